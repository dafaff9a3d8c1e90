/*
 * Maps ShopCartItem to the SHOP_CART_ITEM table for greenDAO. Properties names each column with
 * its position, and createTable and dropTable manage the table. bindValues writes an entity into
 * an insert or update statement, and the readEntity methods turn a cursor row back into an entity.
 * Column positions must agree in all of them: position n in Properties is cursor offset n and
 * statement index n+1.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ShopCartItemDao extends AbstractDao<ShopCartItem, Long> {
    
    public static final String TABLENAME = "SHOP_CART_ITEM";

    /**
     * Properties of entity ShopCartItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the row; ShopCartManager also reads
         * columnName from these to build its raw SQL.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property foodId = new Property(1, int.class, "foodId", false, "FOOD_ID");
        public final static Property foodName = new Property(2, String.class, "foodName", false, "FOOD_NAME");
        public final static Property price = new Property(3, double.class, "price", false, "PRICE");
        public final static Property unitPrice = new Property(4, double.class, "unitPrice", false, "UNIT_PRICE");
        public final static Property count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property chargeGarnish = new Property(6, String.class, "chargeGarnish", false, "CHARGE_GARNISH");
        public final static Property freeGarnish = new Property(7, String.class, "freeGarnish", false, "FREE_GARNISH");
        public final static Property storeId = new Property(8, int.class, "storeId", false, "STORE_ID");
        public final static Property storeName = new Property(9, String.class, "storeName", false, "STORE_NAME");
        public final static Property addTime = new Property(10, Integer.class, "addTime", false, "ADD_TIME");
    }

    public ShopCartItemDao(DaoConfig config, ShopCartDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes the statement fail; ShopCartOpenHelper
        // passes false because it runs this only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and ADD_TIME is NOT NULL, so the text fields of an entity must
        // be set before insert or update.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FOOD_ID\" INTEGER NOT NULL ," + // 1: foodId
                "\"FOOD_NAME\" TEXT NOT NULL ," + // 2: foodName
                "\"PRICE\" REAL NOT NULL ," + // 3: price
                "\"UNIT_PRICE\" REAL NOT NULL ," + // 4: unitPrice
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"CHARGE_GARNISH\" TEXT NOT NULL ," + // 6: chargeGarnish
                "\"FREE_GARNISH\" TEXT NOT NULL ," + // 7: freeGarnish
                "\"STORE_ID\" INTEGER NOT NULL ," + // 8: storeId
                "\"STORE_NAME\" TEXT NOT NULL ," + // 9: storeName
                "\"ADD_TIME\" INTEGER);"); // 10: addTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShopCartItem entity) {
        // Clearing first matters because the statement is reused: an unbound id or addTime must go
        // in as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays bound as NULL, so SQLite assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement indexes start at 1 while Properties positions start at 0, so column n is bound
        // at n+1; e.g. foodId, at position 1, goes to index 2.
        stmt.bindLong(2, entity.getFoodId());
        stmt.bindString(3, entity.getFoodName());
        stmt.bindDouble(4, entity.getPrice());
        stmt.bindDouble(5, entity.getUnitPrice());
        stmt.bindLong(6, entity.getCount());
        stmt.bindString(7, entity.getChargeGarnish());
        stmt.bindString(8, entity.getFreeGarnish());
        stmt.bindLong(9, entity.getStoreId());
        stmt.bindString(10, entity.getStoreName());
 
        Integer addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(11, addTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, and the key is that first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopCartItem readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they come back as null instead of 0; the
        // rest are read directly in column order.
        ShopCartItem entity = new ShopCartItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // foodId
            cursor.getString(offset + 2), // foodName
            cursor.getDouble(offset + 3), // price
            cursor.getDouble(offset + 4), // unitPrice
            cursor.getInt(offset + 5), // count
            cursor.getString(offset + 6), // chargeGarnish
            cursor.getString(offset + 7), // freeGarnish
            cursor.getInt(offset + 8), // storeId
            cursor.getString(offset + 9), // storeName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // addTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopCartItem entity, int offset) {
        // Fills an existing entity in place, field by field, in the same order as the constructor
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.getInt(offset + 1));
        entity.setFoodName(cursor.getString(offset + 2));
        entity.setPrice(cursor.getDouble(offset + 3));
        entity.setUnitPrice(cursor.getDouble(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setChargeGarnish(cursor.getString(offset + 6));
        entity.setFreeGarnish(cursor.getString(offset + 7));
        entity.setStoreId(cursor.getInt(offset + 8));
        entity.setStoreName(cursor.getString(offset + 9));
        entity.setAddTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ShopCartItem entity, long rowId) {
        // Stores the SQLite row id as the entity's key so that later updates and deletes find the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopCartItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets ShopCartManager call update on loaded entities, as saveItem and
        // mergeItem do.
        return true;
    }
    
}
