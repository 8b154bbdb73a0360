/*
 * Keeps one greenDAO connection for the process: init opens a writable database through
 * UpdateSQLiteOpenHelper, wraps it in a DaoMaster and opens the DaoSession that getDao and clear
 * use. init must run before getDao, which otherwise throws on the null session; close drops the
 * session and then closes the helper.
 */
package com.zalmelin.lipstick.db

import android.content.Context
import org.greenrobot.greendao.AbstractDao

class DbHelper private constructor() {

    /**
     * Set together by init and nulled by close.
     */
    private var mHelper: UpdateSQLiteOpenHelper? = null
    private var mDaoMaster: DaoMaster? = null
    private var mDaoSession: DaoSession? = null

    /**
     * 初始化greenDao，这个操作建议在Application初始化的时候添加
     */
    fun init(context: Context) {
        mHelper = UpdateSQLiteOpenHelper(context, DB_NAME)
        mDaoMaster = DaoMaster(mHelper!!.writableDatabase)
        mDaoSession = mDaoMaster!!.newSession()
    }

    fun init(context: Context, dbName: String) {
        mHelper = UpdateSQLiteOpenHelper(context, dbName)
        mDaoMaster = DaoMaster(mHelper!!.writableDatabase)
        mDaoSession = mDaoMaster!!.newSession()
    }

    /**
     * 清除所有实体类与数据库表的映射关系
     */
    fun clear() {
        if (mDaoSession != null) {
            mDaoSession!!.clear()
            // After this, getDao throws until init runs again.
            mDaoSession = null
        }
    }

    /**
     * detachAll只是实体类对象与数据库解绑,并没有clear数据库实体映射表
     * 支持单表的解除
     */
    fun clear(daoClass: Class<*>) {
        if (mDaoSession != null) {
            // Detaches only the cached entities of this one DAO; the session stays open.
            mDaoSession!!.getDao(daoClass).detachAll()
        }
    }

    fun getDao(entityClass: Class<out Any>): AbstractDao<*, *> {
        return mDaoSession!!.getDao(entityClass)
    }

    /**
     * 关闭数据库连接
     */
    fun close() {
        // The session is dropped before the database closes, so getDao cannot return DAOs over a
        // closed database.
        clear()
        if (mHelper != null) {
            mHelper!!.close()
            mHelper = null
        }
    }

    /**
     * The lazy instance is created once, even under concurrent first access, but its fields stay
     * null until init runs.
     */
    companion object {

        private val DB_NAME = "pure.db"

        // 线程安全的懒加载单例
        val instance: DbHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DbHelper() }
    }
}
