package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchRecord;
import g.h.a.a.f.a.db.DaoSession;

import j.a.b.a.c_2;
import j.a.b.a_2;
import j.a.b.g_2;

/**
 * DAO for table "PUNCH_ENTITY".
*/
public class PunchEntityDao extends a_2<PunchRecord, Long> {

    public static final String TABLENAME = "PUNCH_ENTITY";

    /**
     * Column properties of table "PUNCH_ENTITY".
     */
    public static class Properties {
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 PunchType = new g_2(1, int.class, "punchType", false, "PUNCH_TYPE");
        public final static g_2 PunchTime = new g_2(2, long.class, "punchTime", false, "PUNCH_TIME");
        public final static g_2 PunchStatus = new g_2(3, int.class, "punchStatus", false, "PUNCH_STATUS");
        public final static g_2 PunchAward = new g_2(4, int.class, "punchAward", false, "PUNCH_AWARD");
    };


    public PunchEntityDao(j.a.b.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(j.a.b.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.g("CREATE TABLE " + constraint + "\"PUNCH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PUNCH_TYPE\" INTEGER NOT NULL ," + // 1: punchType
                "\"PUNCH_TIME\" INTEGER NOT NULL ," + // 2: punchTime
                "\"PUNCH_STATUS\" INTEGER NOT NULL ," + // 3: punchStatus
                "\"PUNCH_AWARD\" INTEGER NOT NULL );"); // 4: punchAward
    }

    /** Drops the underlying database table. */
    public static void dropTable(j.a.b.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_ENTITY\"";
        db.g(sql);
    }
    
    /** @inheritdoc */
    @Override
    public final void a(c_2 stmt, PunchRecord entity) {
        stmt.b();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getPunchType());
        stmt.a(3, entity.getPunchTime());
        stmt.a(4, entity.getPunchStatus());
        stmt.a(5, entity.getPunchAward());
    }

    /** @inheritdoc */
    @Override
    public final void a(SQLiteStatement stmt, PunchRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPunchType());
        stmt.bindLong(3, entity.getPunchTime());
        stmt.bindLong(4, entity.getPunchStatus());
        stmt.bindLong(5, entity.getPunchAward());
    }

    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchRecord a(Cursor cursor, int offset) {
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
    public final Long a(PunchRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
}
