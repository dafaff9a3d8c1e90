/*
 * Stores food-name history in its own SQLite file, foodHistory-db, through greenDAO. The
 * constructor lazily creates one helper shared by all instances. Each query method asks
 * getFoodHistoryDao for a fresh master, session and DAO over that helper's writable database.
 * saveFoodHistory updates by id or inserts by name, the two load methods read every row, and
 * clearFoodHistory deletes rows one at a time.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class FoodHistoryManager {

    private static volatile ShopCartUpgradeHelper dbHelper;

    /**
     * data/data/packageName/databases/
     * @param context
     */
    public FoodHistoryManager(Context context) {

        // Only the application context reaches the static helper, so the helper does not keep the
        // caller's activity.
        Context appContext = context.getApplicationContext();

        if (dbHelper == null) {

            synchronized (FoodHistoryManager.class) {

                // Checked again inside the lock so that two threads racing past the first check
                // create only one helper.
                if (dbHelper == null) {
                    dbHelper = new ShopCartUpgradeHelper(appContext, "foodHistory-db", null);
                }
            }
        }

    }

    public long saveFoodHistory(FoodHistory item) {
        long returnValue = -1;

        if (item != null) {

            Long id = item.getId();
            // Example: id 5 updates row 5 only if that row exists and returns the item's count; a
            // null or 0 id inserts only when no row has the same name and returns the new row id;
            // every other path returns -1.
            boolean updateFlag = id != null && id.longValue() > 0;

            if (updateFlag) {
                FoodHistory exist = getFoodHistoryDao().load(id);
                if (exist != null) {
                    getFoodHistoryDao().update(item);

                    returnValue = item.getCount();
                }

            } else {
                FoodHistory exist = findByName(item);
                if (exist == null) {

                    returnValue = getFoodHistoryDao().insert(item);

                    item.setId(returnValue);
                }
            }
        }

        return returnValue;
    }

    public FoodHistoryDao getFoodHistoryDao() {

        ShopCartDaoMaster daoMaster = new ShopCartDaoMaster(dbHelper.getWritableDatabase());
        ShopCartDaoSession daoSession = daoMaster.newSession();
        return daoSession.getFoodHistoryDao();
    }

    public FoodHistory findByName(FoodHistory item) {
        FoodHistory returnValue = null;

        FoodHistoryDao foodHistoryDao = getFoodHistoryDao();

        QueryBuilder qb = foodHistoryDao.queryBuilder();

        qb.where(FoodHistoryDao.Properties.name.eq(item.getName()));

        List result = qb.list();

        if (result != null && !result.isEmpty()) {
            returnValue = (FoodHistory) result.get(0);
        }

        return returnValue;
    }

    public ArrayList<FoodHistory> loadAllFoodHistory() {
        return new ArrayList<FoodHistory>(getFoodHistoryDao().loadAll());
    }

    public void clearFoodHistory() {

        List<FoodHistory> allItems = queryAllFoodHistory();
        if (allItems != null) {

            for (FoodHistory item : allItems) {
                getFoodHistoryDao().delete(item);
            }
        }
    }

    public List<FoodHistory> queryAllFoodHistory() {

        FoodHistoryDao dao = getFoodHistoryDao();

        QueryBuilder qb = dao.queryBuilder();

        return qb.list();
    }
}
