/*
 * Registers the two entity DAOs, for shopping-cart items and food history, with greenDAO at schema
 * version 1 and creates sessions over them. createAllTables and dropAllTables touch both tables,
 * so each database file opened through ShopCartOpenHelper gets both.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class ShopCartDaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes an existing database run ShopCartUpgradeHelper.onUpgrade, which drops
     * both tables and their rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ShopCartItemDao.createTable(db, ifNotExists);
        FoodHistoryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ShopCartItemDao.dropTable(db, ifExists);
        FoodHistoryDao.dropTable(db, ifExists);
    }

    public ShopCartDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ShopCartItemDao.class);
        registerDaoClass(FoodHistoryDao.class);
    }
    
    @Override
    public ShopCartDaoSession newSession() {
        // The default session uses a session-scoped identity cache.
        return new ShopCartDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public ShopCartDaoSession newSession(IdentityScopeType type) {
        return new ShopCartDaoSession(db, type, daoConfigMap);
    }

}
