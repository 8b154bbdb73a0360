/*
 * Holds one session's DAOs, each built from its own copy of the master's config so the session
 * gets a separate identity scope. The constructor clones each config, initialises its scope,
 * builds the DAO and registers it by entity class, in that order. clear empties both scopes
 * without touching the database.
 */
package com.zalmelin.lipstick.db;

import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one session, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookChapterBeanDaoConfig;
    private final DaoConfig collBookBeanDaoConfig;

    private final BookChapterBeanDao bookChapterBeanDao;
    private final CollBookBeanDao collBookBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null, and this line throws, if DaoMaster did not register the DAO class;
        // clone keeps this session's cache apart from other sessions.
        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        bookChapterBeanDaoConfig.initIdentityScope(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);

        // Registering by entity class lets the session's generic methods find the DAO for a given
        // object.
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(CollBookBean.class, collBookBeanDao);
    }

    /**
     * Only the cached objects are dropped, so later loads read the rows again; the rows themselves
     * are unchanged.
     */
    public void clear() {
        bookChapterBeanDaoConfig.clearIdentityScope();
        collBookBeanDaoConfig.clearIdentityScope();
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }
}
