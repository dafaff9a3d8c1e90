/*
 * Concrete open helper used by both managers; on a schema version change it discards every table
 * with its rows and rebuilds the current schema.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 更新数据库的时候回调本Helper
 */
public class ShopCartUpgradeHelper extends ShopCartOpenHelper {


    public ShopCartUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        ShopCartDaoMaster.dropAllTables(db, true);
        // Recreates the tables right after dropping them so the database is usable again.
        onCreate(db);
    }
}
