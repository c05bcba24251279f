/*
 * Persists AwardRecord objects in the TURNTABLE_AWARD_RECORD table through greenDAO, keyed by the
 * record's id. bindValues writes time, type, count, name, value and actId into DATELONG, DAYS,
 * TIMES, AWARDS_NAME, TYPE and ACT_ID. readEntity with an existing instance reads those columns
 * back into the same fields, and updateKeyAfterInsert stores the generated row id. Properties
 * ordinals, column order, 1-based bind indices and 0-based cursor offsets all follow one
 * seven-column sequence, so adding or reordering a column means changing every one of them
 * together.
 */
package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.game.core.main.acts.turntable.record.AwardRecord;
import g.h.a.a.f.a.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 转盘奖励模型
 * DAO for table "TURNTABLE_AWARD_RECORD".
*/
public class TurntableAwardRecordDao extends AbstractDao<AwardRecord, Long> {

    public static final String TABLENAME = "TURNTABLE_AWARD_RECORD";

    /**
     * Column properties of table "TURNTABLE_AWARD_RECORD".
     */
    public static class Properties {
        /**
         * Datelong is a primitive long and Days, Times and Type are ints; only Id, AwardsName and
         * ActId can be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Datelong = new Property(1, long.class, "datelong", false, "DATELONG");
        public final static Property Days = new Property(2, int.class, "days", false, "DAYS");
        public final static Property Times = new Property(3, int.class, "times", false, "TIMES");
        public final static Property AwardsName = new Property(4, String.class, "awardsName", false, "AWARDS_NAME");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property ActId = new Property(6, String.class, "actId", false, "ACT_ID");
    };


    public TurntableAwardRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AWARDS_NAME and ACT_ID are the only nullable data columns, matching the two String
        // fields that bindValues binds only when they are non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"TURNTABLE_AWARD_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATELONG\" INTEGER NOT NULL ," + // 1: datelong
                "\"DAYS\" INTEGER NOT NULL ," + // 2: days
                "\"TIMES\" INTEGER NOT NULL ," + // 3: times
                "\"AWARDS_NAME\" TEXT," + // 4: awardsName
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"ACT_ID\" TEXT);"); // 6: actId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TURNTABLE_AWARD_RECORD\"";
        db.execSQL(sql);
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AwardRecord entity) {
        // Resets every parameter to NULL so a null id, name or actId skipped below does not
        // inherit a previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The field-to-column mapping does not follow the names: getType goes to DAYS at index 3
        // and getValue goes to TYPE at index 6.
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getCount());
 
        // A null name leaves parameter 5 as NULL after clearBindings.
        String awardsName = entity.getName();
        if (awardsName != null) {
            stmt.bindString(5, awardsName);
        }
        stmt.bindLong(6, entity.getValue());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AwardRecord entity) {
        // Mirrors the DatabaseStatement overload for a native SQLiteStatement; both must bind the
        // same fields at the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getCount());
 
        String awardsName = entity.getName();
        if (awardsName != null) {
            stmt.bindString(5, awardsName);
        }
        stmt.bindLong(6, entity.getValue());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL; offset points at this entity's first column in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AwardRecord readEntity(Cursor cursor, int offset) {
        // Columns are passed to the constructor in table order; DATELONG is read with getLong so
        // the full 64-bit value survives, while the three int columns use getInt.
        AwardRecord entity = new AwardRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // datelong
            cursor.getInt(offset + 2), // days
            cursor.getInt(offset + 3), // times
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // awardsName
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // actId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AwardRecord entity, long rowId) {
        // setId stores the rowid from the insert, so getKey and hasKey see the record as persisted
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, AwardRecord entity, int offset) {
        // Reads each column into the field that bindValues wrote it from: DAYS at offset+2 goes
        // back into type and TYPE at offset+5 into value, so a write followed by this read returns
        // the same field values.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.time = cursor.getLong(offset + 1);
        entity.type = cursor.getInt(offset + 2);
        entity.count = cursor.getInt(offset + 3);
        entity.name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.value = cursor.getInt(offset + 5);
        entity.actId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    public Long getKey(AwardRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AwardRecord entity) {
        // A record with a null id is treated as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
