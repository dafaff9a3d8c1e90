/*
 * Holds one DAO per entity for a single session, built from the DAO configurations the master
 * registered.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class ShopCartDaoSession extends AbstractDaoSession {

    private final DaoConfig shopCartItemConfig;
    private final DaoConfig foodHistoryConfig;

    private final ShopCartItemDao shopCartItemDao;
    private final FoodHistoryDao foodHistoryDao;

    public ShopCartDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so sessions created from the
        // same master keep separate entity caches.
        shopCartItemConfig = daoConfigMap.get(ShopCartItemDao.class).clone();
        shopCartItemConfig.initIdentityScope(type);

        foodHistoryConfig = daoConfigMap.get(FoodHistoryDao.class).clone();
        foodHistoryConfig.initIdentityScope(type);

        shopCartItemDao = new ShopCartItemDao(shopCartItemConfig, this);
        foodHistoryDao = new FoodHistoryDao(foodHistoryConfig, this);

        // Registering by entity class lets the base session route generic insert, update and
        // delete calls to the matching DAO.
        registerDao(ShopCartItem.class, shopCartItemDao);
        registerDao(FoodHistory.class, foodHistoryDao);
    }

    public ShopCartItemDao getShopCartItemDao() {
        return shopCartItemDao;
    }

    public FoodHistoryDao getFoodHistoryDao() {
        return foodHistoryDao;
    }

}
