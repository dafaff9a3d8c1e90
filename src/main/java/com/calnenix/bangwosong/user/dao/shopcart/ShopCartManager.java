/*
 * Keeps the shopping cart in the SQLite file shopcartitem-db, using ShopCartItemDao plus raw SQL
 * for sums and store names. Rows are identified by findItem, which matches food id and both
 * garnish strings. saveItem, mergeItem, addItem, decrementItem and deleteItem all go through that
 * lookup, while totals and counts come from SQL aggregates. The constructor lazily creates one
 * helper shared by every instance, and getShopCartItemDao builds a fresh master, session and DAO
 * on that helper for each call.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnenix.bangwosong.util.NumberUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartManager {
    
    private static volatile ShopCartUpgradeHelper dbHelper;

    /**
     * data/data/packageName/databases/
     * @param context
     */
    public ShopCartManager(Context context) {
        
        // Only the application context reaches the static helper.
        Context appContext = context.getApplicationContext();
        
        if (dbHelper == null) {
            
            synchronized (ShopCartManager.class) {

                // Checked again under the lock so that concurrent first calls create a single
                // helper.
                if (dbHelper == null) {
                    dbHelper = new ShopCartUpgradeHelper(appContext, "shopcartitem-db", null);
                }
            }
        }

    }

    /**
     * 按门店来查询所有项
     * @return
     */
    public List queryByStoreName(String storeName) {
        ShopCartItemDao shopCartItemDao = getShopCartItemDao();

        QueryBuilder<ShopCartItem> queryBuilder = shopCartItemDao.queryBuilder();

        queryBuilder.where(ShopCartItemDao.Properties.storeName.eq(storeName));

        return queryBuilder.list();
    }

    public void clearCart() {

        List<ShopCartItem> allItems = loadAllItems();
        if (allItems != null) {

            for (ShopCartItem item : allItems) {
                getShopCartItemDao().delete(item);
            }
        }
    }

    /**
     * 添加单项
     * @param item
     */
    public void addItem(ShopCartItem item) {

        item.setPrice(NumberUtils.roundOneDecimalValue(item.getPrice()));
        item.setUnitPrice(NumberUtils.roundOneDecimalValue(item.getUnitPrice()));

        // The count is raised on the given object, and saveItem then writes that value over any
        // matching row: count 2 becomes 3, and the stored row is set to 3 whatever its own count
        // was.
        item.setCount(item.getCount() + 1);

        saveItem(item);
    }

    public ShopCartItemDao getShopCartItemDao() {

        // Because each call creates a new session, entities loaded through one call are not cached
        // for the next.
        ShopCartDaoMaster daoMaster = new ShopCartDaoMaster(dbHelper.getWritableDatabase());
        ShopCartDaoSession daoSession = daoMaster.newSession();
        return daoSession.getShopCartItemDao();
    }

    public Double calculateStoreTotal(String storeName) {
        double returnValue = 0.0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Adds up price times count for one store, e.g. 12.5 × 2 + 3.0 × 1 = 28.0; storeName is
        // passed as a bind argument rather than joined into the SQL.
        String sql = "select sum(" + ShopCartItemDao.Properties.price.columnName + " * " + ShopCartItemDao.Properties.count.columnName + ") from " + ShopCartItemDao.TABLENAME + " where " + ShopCartItemDao.Properties.storeName.columnName + " =?";

        Cursor cursor = db.rawQuery(sql, new String[]{storeName});
        if (cursor.moveToFirst()) {
            returnValue = cursor.getDouble(0);
        }

        cursor.close();
        db.close();

        return NumberUtils.roundOneDecimalValue(returnValue);
    }

    /**
     * 数量减一
     * @param item
     */
    public void decrementItem(ShopCartItem item) {
        // At count 0 nothing is saved; at count 1 the decrement reaches 0 and saveItem deletes the
        // row.
        if (item.getCount() != 0) {
            item.setCount(item.getCount() - 1);
            saveItem(item);
        }
    }

    public List<ShopCartItem> loadAllItems() {

        ShopCartItemDao dao = getShopCartItemDao();

        QueryBuilder qb = dao.queryBuilder();

        return qb.list();
    }


    /**
     * 如果数量为 0 则当不存在处理!
     * 如果存在就累加, 否则是insert!
     * @param item
     */
    public void mergeItem(ShopCartItem item) {

        // Unlike saveItem, this adds to an existing row's count, e.g. stored 2 plus merged 3 gives
        // 5; counts of 0 or less are ignored rather than deleting anything.
        if (item.getCount() > 0) {

            ShopCartItem exist = findItem(item);

            if (exist == null) {
                getShopCartItemDao().insert(item);
            } else {
                exist.setCount(item.getCount() + exist.getCount());
                getShopCartItemDao().update(exist);
            }
        }
    }

    public List<String> listStoreNames() {
        List<String> returnValue = null;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // GROUP BY yields one row per distinct store name.
        String sql = "select " + ShopCartItemDao.Properties.storeName.columnName + " from " + ShopCartItemDao.TABLENAME + " Group by " + ShopCartItemDao.Properties.storeName.columnName;

        Cursor cursor = db.rawQuery(sql, null);

        returnValue = new ArrayList<String>();
        while (cursor.moveToNext()) {

            String storeName = cursor.getString(cursor.getColumnIndex(ShopCartItemDao.Properties.storeName.columnName));
            returnValue.add(storeName);
        }

        cursor.close();
        db.close();

        return returnValue;
    }

    /**
     * 找到一个相等的, 如果存在就将数量覆盖!
     * 如果不存在就insert! 如果数量小于等于 0 则是delete掉!
     * @param item
     */
    public void saveItem(ShopCartItem item) {

        // A count of 0 or less removes the matching row; otherwise the stored row's count is
        // overwritten, not added to, and only count changes on an existing row.
        if (item.getCount() <= 0) {
            deleteItem(item);
        } else {
            ShopCartItem exist = findItem(item);

            if (exist == null) {
                getShopCartItemDao().insert(item);
            } else {
                exist.setCount(item.getCount());
                getShopCartItemDao().update(exist);
            }
        }
    }

    public Double calculateTotal() {
        double returnValue = 0.0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Same sum as calculateStoreTotal but over every store; with no rows the aggregate still
        // returns one row, whose SUM is NULL.
        String sql = "select sum(" + ShopCartItemDao.Properties.price.columnName + " * " + ShopCartItemDao.Properties.count.columnName + ") from " + ShopCartItemDao.TABLENAME;

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            returnValue = cursor.getDouble(0);
        }

        cursor.close();
        db.close();

        return NumberUtils.roundOneDecimalValue(returnValue);
    }

    /**
     * 删除第一个相等的项
     * @param item
     */
    public void deleteItem(ShopCartItem item) {
        ShopCartItem exist = findItem(item);

        if (exist != null) {
            getShopCartItemDao().delete(exist);
        }
    }

    public int getItemCount(ShopCartItem itemTemplate) {
        int returnValue = 0;

        ShopCartItem item = findItem(itemTemplate);
        if (item != null) {
            returnValue = item.getCount();
        }

        return returnValue;
    }

    public Long sumCount() {
        long returnValue = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Total quantity across all lines, not the number of distinct lines.
        String sql = "select sum( " + ShopCartItemDao.Properties.count.columnName + " )from " + ShopCartItemDao.TABLENAME;

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            returnValue = cursor.getLong(0);
        }

        cursor.close();
        db.close();

        return returnValue;
    }

    public ShopCartItem findItem(ShopCartItem item) {
        ShopCartItem returnValue = null;

        ShopCartItemDao shopCartItemDao = getShopCartItemDao();

        QueryBuilder qb = shopCartItemDao.queryBuilder();

        // The three conditions are ANDed; storeId and storeName are not compared, and if several
        // rows match, the first one is returned.
        qb.where(ShopCartItemDao.Properties.foodId.eq(item.getFoodId()), ShopCartItemDao.Properties.chargeGarnish.eq(item.getChargeGarnish()), ShopCartItemDao.Properties.freeGarnish.eq(item.getFreeGarnish()));

        List result = qb.list();

        if (result != null && !result.isEmpty()) {
            returnValue = (ShopCartItem) result.get(0);
        }

        return returnValue;
    }
}
