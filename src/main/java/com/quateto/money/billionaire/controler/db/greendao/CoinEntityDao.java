/*
 * Persists PunchItem objects in the COIN_ENTITY SQLite table through greenDAO's AbstractDao, using
 * PunchItem's taskId as the Long key. createTable and dropTable manage the schema. greenDAO calls
 * bindValues to turn an entity into statement parameters for an insert or update, then
 * updateKeyAfterInsert to store the generated row id. It calls readKey and the two readEntity
 * methods to turn cursor rows back into entities. Column order is the shared contract: the
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indices and the 0-based
 * cursor offsets all follow the same five-column sequence.
 */
package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchItem;
import g.h.a.a.f.a.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CoinEntityDao extends AbstractDao<PunchItem, Long> {

    public static final String TABLENAME = "COIN_ENTITY";

    /**
     * Column properties of table "COIN_ENTITY".
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, whether it is the primary
         * key, and the SQL column name; query builders use these to name columns, so the ordinals
         * must track the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromTask = new Property(1, String.class, "fromTask", false, "FROM_TASK");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Amount = new Property(3, int.class, "amount", false, "AMOUNT");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }



    public CoinEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a NULL id makes SQLite assign a
        // new row id; AMOUNT is the only NOT NULL data column because it is bound from a primitive
        // int.
        db.execSQL("CREATE TABLE " + constraint + "\"COIN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_TASK\" TEXT," + // 1: fromTask
                "\"DESC\" TEXT," + // 2: desc
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PunchItem entity) {
        // Clearing first matters because null fields below are skipped rather than bound: a reused
        // statement would otherwise keep the previous entity's value at that index, while a
        // cleared parameter binds as SQL NULL.
        stmt.clearBindings();
 
        // PunchItem's fields land in differently named columns: taskId to _id, title to FROM_TASK,
        // time to DESC, status to AMOUNT and description to CREATE_TIME; both readEntity methods
        // reverse the same mapping.
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromTask = entity.getTitle();
        if (fromTask != null) {
            stmt.bindString(2, fromTask);
        }
 
        String desc = entity.getTime();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        // status is bound unconditionally because the AMOUNT column is NOT NULL.
        stmt.bindLong(4, entity.getStatus());
 
        String createTime = entity.getDescription();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PunchItem entity) {
        // Same binding as the DatabaseStatement overload, for when greenDAO works with a native
        // Android SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromTask = entity.getTitle();
        if (fromTask != null) {
            stmt.bindString(2, fromTask);
        }
 
        String desc = entity.getTime();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String createTime = entity.getDescription();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column in the cursor, which is nonzero when
        // the row comes from a query that selects other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchItem readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so SQL NULL becomes Java null instead of 0 or
        // an empty value; AMOUNT is read directly since the schema forbids NULL there.
        PunchItem entity = new PunchItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromTask
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.getInt(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PunchItem entity, long rowId) {
        // After an insert with a null id, greenDAO passes the rowid SQLite assigned; writing it
        // into taskId lets hasKey and getKey find the entity for a later update or delete.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, PunchItem entity, int offset) {
        // Refills an existing instance field by field instead of constructing one, using the same
        // column-to-field mapping as bindValues.
        entity.taskId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.time = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.status = cursor.getInt(offset + 3);
        entity.description = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    public Long getKey(PunchItem entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getTaskId() : null;
    }

    @Override
    public boolean hasKey(PunchItem entity) {
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
