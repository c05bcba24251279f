package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.game.core.main.acts.turntable.record.AwardRecord;
import g.h.a.a.f.a.db.DaoSession;

import j.a.b.a.c_2;
import j.a.b.a_2;
import j.a.b.g_2;

/**
 * 转盘奖励模型
 * DAO for table "TURNTABLE_AWARD_RECORD".
*/
public class TurntableAwardRecordDao extends a_2<AwardRecord, Long> {

    public static final String TABLENAME = "TURNTABLE_AWARD_RECORD";

    /**
     * Column properties of table "TURNTABLE_AWARD_RECORD".
     */
    public static class Properties {
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 Datelong = new g_2(1, long.class, "datelong", false, "DATELONG");
        public final static g_2 Days = new g_2(2, int.class, "days", false, "DAYS");
        public final static g_2 Times = new g_2(3, int.class, "times", false, "TIMES");
        public final static g_2 AwardsName = new g_2(4, String.class, "awardsName", false, "AWARDS_NAME");
        public final static g_2 Type = new g_2(5, int.class, "type", false, "TYPE");
        public final static g_2 ActId = new g_2(6, String.class, "actId", false, "ACT_ID");
    };


    public TurntableAwardRecordDao(j.a.b.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(j.a.b.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.g("CREATE TABLE " + constraint + "\"TURNTABLE_AWARD_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATELONG\" INTEGER NOT NULL ," + // 1: datelong
                "\"DAYS\" INTEGER NOT NULL ," + // 2: days
                "\"TIMES\" INTEGER NOT NULL ," + // 3: times
                "\"AWARDS_NAME\" TEXT," + // 4: awardsName
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"ACT_ID\" TEXT);"); // 6: actId
    }

    /** Drops the underlying database table. */
    public static void dropTable(j.a.b.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TURNTABLE_AWARD_RECORD\"";
        db.g(sql);
    }
    
    /** @inheritdoc */
    @Override
    public final void a(c_2 stmt, AwardRecord entity) {
        stmt.b();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getDatelong());
        stmt.a(3, entity.getDays());
        stmt.a(4, entity.getTimes());
 
        String awardsName = entity.getAwardsName();
        if (awardsName != null) {
            stmt.a(5, awardsName);
        }
        stmt.a(6, entity.getType());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.a(7, actId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void a(SQLiteStatement stmt, AwardRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDatelong());
        stmt.bindLong(3, entity.getDays());
        stmt.bindLong(4, entity.getTimes());
 
        String awardsName = entity.getAwardsName();
        if (awardsName != null) {
            stmt.bindString(5, awardsName);
        }
        stmt.bindLong(6, entity.getType());
 
        String actId = entity.getActId();
        if (actId != null) {
            stmt.bindString(7, actId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AwardRecord a(Cursor cursor, int offset) {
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
    public final Long a(AwardRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
}
