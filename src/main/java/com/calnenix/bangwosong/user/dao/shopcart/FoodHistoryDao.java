/*
 * Maps FoodHistory entities to rows of an SQLite table through greenDAO. createTable and dropTable
 * manage the table, bindValues writes an entity into the statement the base class prepares for
 * insert or update, and the two readEntity methods build or refill an entity from a cursor row
 * starting at a given column offset. After an insert, the new row id is written back into the
 * entity as its key.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps FoodHistory (one searched keyword) to FOOD_HISTORY. The column order in createTable, the
 * Property ordinals, the bind indexes and the cursor offsets must stay aligned.
 */
public class FoodHistoryDao extends AbstractDao<FoodHistory, Long> {

    public static final String TABLENAME = "FOOD_HISTORY";

    /**
     * Properties of entity FoodHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
    }

    public FoodHistoryDao(DaoConfig config, ShopCartDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so creating the
        // table a second time does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOOD_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COUNT\" INTEGER NOT NULL ," + // 1: count
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FoodHistory entity) {
        // Clearing first means a null id or name that is skipped below stays SQL NULL instead of
        // keeping the previous entity's value; a null id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // count is a primitive int and the column is NOT NULL, so it is always bound.
        stmt.bindLong(2, entity.getCount());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FoodHistory readEntity(Cursor cursor, int offset) {
        // count is read without a null check because its column is NOT NULL; id and name may be
        // null.
        FoodHistory entity = new FoodHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // count
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FoodHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FoodHistory entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so the entity now
        // carries its stored key for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FoodHistory entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
