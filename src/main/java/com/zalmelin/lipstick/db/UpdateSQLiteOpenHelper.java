/*
 * Any upgrade, whatever the two version numbers, drops both tables with IF EXISTS, so a missing
 * table is no error, and then rebuilds them through onCreate.
 */
package com.zalmelin.lipstick.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; a newer schema drops the old tables and makes them anew (they hold
 * only what the server can send again and reading positions).
 */
public class UpdateSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public UpdateSQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
