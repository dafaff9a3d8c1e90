/*
 * Opens a shopping-cart database file at ShopCartDaoMaster.SCHEMA_VERSION and creates both entity
 * tables when SQLiteOpenHelper finds the file new; subclasses must supply onUpgrade.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class ShopCartOpenHelper
        extends SQLiteOpenHelper {

    public ShopCartOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory, ShopCartDaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + ShopCartDaoMaster.SCHEMA_VERSION);
        // The file is new, so the tables cannot exist yet.
        ShopCartDaoMaster.createAllTables(db, false);
    }
}
