/*
 * Maps CollBookBean, a locally kept book with the reader's position, to an eight-column table
 * keyed by the book's string id. Booleans are stored as INTEGER 1 or 0 and the page as INTEGER,
 * all four NOT NULL, while the text columns may hold NULL. Writes go through the two bindValues
 * overloads and reads through readKey and the two readEntity forms. Each of these follows
 * createTable's column order, so adding a column means editing all of them together. The key comes
 * from the entity, never from SQLite.
 */
package com.zalmelin.lipstick.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmelin.lipstick.read.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLL_BOOK_BEAN".
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * boolean.class properties map to INTEGER NOT NULL columns, since a primitive boolean can
         * never be null.
         */
        public final static Property HasShelf = new Property(2, boolean.class, "hasShelf", false, "HAS_SHELF");
        public final static Property IsUpdate = new Property(3, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property IsLocal = new Property(4, boolean.class, "isLocal", false, "IS_LOCAL");
        public final static Property LastReadChapterId = new Property(5, String.class, "lastReadChapterId", false, "LAST_READ_CHAPTER_ID");
        /**
         * Ordinal 6 must match cursor offset+6 in readEntity and parameter index 7 in bindValues.
         */
        public final static Property LastReadPage = new Property(6, int.class, "lastReadPage", false, "LAST_READ_PAGE");
        public final static Property LastRead = new Property(7, String.class, "lastRead", false, "LAST_READ");
    }

    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL flag and page columns are always filled, because bindValues binds them
        // without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" +
                "\"_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: _id
                "\"TITLE\" TEXT," + // 1: title
                "\"HAS_SHELF\" INTEGER NOT NULL," + // 2: hasShelf
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 3: isUpdate
                "\"IS_LOCAL\" INTEGER NOT NULL," + // 4: isLocal
                "\"LAST_READ_CHAPTER_ID\" TEXT," + // 5: lastReadChapterId
                "\"LAST_READ_PAGE\" INTEGER NOT NULL," + // 6: lastReadPage
                "\"LAST_READ\" TEXT);"); // 7: lastRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        stmt.clearBindings();
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Each boolean binds as 1 or 0; for example, a shelved book binds 1 at index 3, and
        // readEntity reads any non-zero value back as true.
        stmt.bindLong(3, entity.isHasShelf() ? 1L : 0L);
        stmt.bindLong(4, entity.isUpdate() ? 1L : 0L);
        stmt.bindLong(5, entity.isLocal() ? 1L : 0L);
        String lastReadChapterId = entity.getLastReadChapterId();
        if (lastReadChapterId != null) {
            stmt.bindString(6, lastReadChapterId);
        }
        // The int page binds directly as a long; there is no null case for it.
        stmt.bindLong(7, entity.getLastReadPage());
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(8, lastRead);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the Android statement type; any change to one
     * must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        stmt.clearBindings();
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.isHasShelf() ? 1L : 0L);
        stmt.bindLong(4, entity.isUpdate() ? 1L : 0L);
        stmt.bindLong(5, entity.isLocal() ? 1L : 0L);
        String lastReadChapterId = entity.getLastReadChapterId();
        if (lastReadChapterId != null) {
            stmt.bindString(6, lastReadChapterId);
        }
        stmt.bindLong(7, entity.getLastReadPage());
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(8, lastRead);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; the flags decode with getShort(...) != 0,
        // so a stored 1 becomes true and 0 false.
        CollBookBean entity = new CollBookBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.getShort(offset + 2) != 0, // hasShelf
                cursor.getShort(offset + 3) != 0, // isUpdate
                cursor.getShort(offset + 4) != 0, // isLocal
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastReadChapterId
                cursor.getInt(offset + 6), // lastReadPage
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // lastRead
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // setAddShelf receives the HAS_SHELF column at offset 2.
        entity.setAddShelf(cursor.getShort(offset + 2) != 0);
        entity.setIsUpdate(cursor.getShort(offset + 3) != 0);
        entity.setIsLocal(cursor.getShort(offset + 4) != 0);
        entity.setLastReadChapterId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No null branch here: the page column is NOT NULL.
        entity.setLastReadPage(cursor.getInt(offset + 6));
        entity.setLastRead(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The insert's rowId is discarded and the entity's own string id stays the key.
        return entity.get_id();
    }

    @Override
    public String getKey(CollBookBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
