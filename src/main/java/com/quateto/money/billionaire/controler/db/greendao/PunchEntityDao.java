/*
 * Stores PunchRecord objects in the PUNCH_ENTITY table via greenDAO, keyed by the record's taskId.
 * Writes go through bindValues, which maps status, timestamp, makeUpCount and maxCount onto
 * PUNCH_TYPE, PUNCH_TIME, PUNCH_STATUS and PUNCH_AWARD in that order. Reads go through readEntity,
 * which applies the reverse mapping, and updateKeyAfterInsert copies the generated row id back
 * after an insert. The Properties ordinals, table columns, bind indices and cursor offsets share
 * one five-column order.
 */
package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchRecord;
import g.h.a.a.f.a.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUNCH_ENTITY".
*/
public class PunchEntityDao extends AbstractDao<PunchRecord, Long> {

    public static final String TABLENAME = "PUNCH_ENTITY";

    /**
     * Column properties of table "PUNCH_ENTITY".
     */
    public static class Properties {
        /**
         * Ordinals 1 to 4 use primitive Java types, matching the NOT NULL columns created below;
         * only Id is nullable, so a new record can be inserted before it has a key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PunchType = new Property(1, int.class, "punchType", false, "PUNCH_TYPE");
        public final static Property PunchTime = new Property(2, long.class, "punchTime", false, "PUNCH_TIME");
        public final static Property PunchStatus = new Property(3, int.class, "punchStatus", false, "PUNCH_STATUS");
        public final static Property PunchAward = new Property(4, int.class, "punchAward", false, "PUNCH_AWARD");
    };


    public PunchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column is NOT NULL, so bindValues must bind all four of them on each call; a
        // parameter left unbound after clearBindings would be NULL and the insert would fail.
        db.execSQL("CREATE TABLE " + constraint + "\"PUNCH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PUNCH_TYPE\" INTEGER NOT NULL ," + // 1: punchType
                "\"PUNCH_TIME\" INTEGER NOT NULL ," + // 2: punchTime
                "\"PUNCH_STATUS\" INTEGER NOT NULL ," + // 3: punchStatus
                "\"PUNCH_AWARD\" INTEGER NOT NULL );"); // 4: punchAward
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_ENTITY\"";
        db.execSQL(sql);
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PunchRecord entity) {
        // Only the id can be skipped here, which leaves parameter 1 NULL after clearing and lets
        // AUTOINCREMENT choose the id.
        stmt.clearBindings();
 
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
        // timestamp is a long and the other three values are ints widened to long, so every value
        // is stored exactly.
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.getMakeUpCount());
        stmt.bindLong(5, entity.getMaxCount());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PunchRecord entity) {
        // Mirrors the DatabaseStatement overload for a native SQLiteStatement; both must bind the
        // same values at the same indices.
        stmt.clearBindings();
 
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getTimestamp());
        stmt.bindLong(4, entity.getMakeUpCount());
        stmt.bindLong(5, entity.getMaxCount());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchRecord readEntity(Cursor cursor, int offset) {
        // No isNull checks beyond the id because the schema guarantees the other four columns hold
        // values; getLong on PUNCH_TIME keeps the full 64-bit value.
        PunchRecord entity = new PunchRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // punchType
            cursor.getLong(offset + 2), // punchTime
            cursor.getInt(offset + 3), // punchStatus
            cursor.getInt(offset + 4) // punchAward
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PunchRecord entity, long rowId) {
        // rowId is the key SQLite generated; storing it in taskId makes hasKey return true from
        // then on.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, PunchRecord entity, int offset) {
        // Overwrites every mapped field of an existing record, so a refreshed instance matches its
        // row exactly.
        entity.taskId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.status = cursor.getInt(offset + 1);
        entity.timestamp = cursor.getLong(offset + 2);
        entity.makeUpCount = cursor.getInt(offset + 3);
        entity.maxCount = cursor.getInt(offset + 4);
    }

    @Override
    public Long getKey(PunchRecord entity) {
        return entity != null ? entity.getTaskId() : null;
    }

    @Override
    public boolean hasKey(PunchRecord entity) {
        // An entity whose taskId is null is treated as not yet inserted.
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
