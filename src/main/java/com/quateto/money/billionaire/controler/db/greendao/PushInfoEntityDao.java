package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchTask;
import g.h.a.a.f.a.db.DaoSession;

import j.a.b.a.c_2;
import j.a.b.a_2;
import j.a.b.g_2;

/**
 * pushInfoEntity.
 * DAO for table "PUSH_INFO_ENTITY".
*/
public class PushInfoEntityDao extends a_2<PunchTask, Long> {

    public static final String TABLENAME = "PUSH_INFO_ENTITY";

    /**
     * Column properties of table "PUSH_INFO_ENTITY".
     */
    public static class Properties {
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 Content = new g_2(1, String.class, "content", false, "CONTENT");
        public final static g_2 Start_time = new g_2(2, String.class, "start_time", false, "START_TIME");
        public final static g_2 End_time = new g_2(3, String.class, "end_time", false, "END_TIME");
        public final static g_2 Time = new g_2(4, String.class, "time", false, "TIME");
        public final static g_2 IsShow = new g_2(5, boolean.class, "isShow", false, "IS_SHOW");
    };


    public PushInfoEntityDao(j.a.b.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(j.a.b.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.g("CREATE TABLE " + constraint + "\"PUSH_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"START_TIME\" TEXT," + // 2: start_time
                "\"END_TIME\" TEXT," + // 3: end_time
                "\"TIME\" TEXT," + // 4: time
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 5: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(j.a.b.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_INFO_ENTITY\"";
        db.g(sql);
    }
    
    /** @inheritdoc */
    @Override
    public final void a(c_2 stmt, PunchTask entity) {
        stmt.b();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.a(2, content);
        }
 
        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.a(3, start_time);
        }
 
        String end_time = entity.getEndTime();
        if (end_time != null) {
            stmt.a(4, end_time);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.a(5, time);
        }
        stmt.a(6, entity.isShow() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void a(SQLiteStatement stmt, PunchTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String start_time = entity.getStartTime();
        if (start_time != null) {
            stmt.bindString(3, start_time);
        }
 
        String end_time = entity.getEndTime();
        if (end_time != null) {
            stmt.bindString(4, end_time);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.isShow() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchTask a(Cursor cursor, int offset) {
        PunchTask entity = new PunchTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // start_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // end_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getShort(offset + 5) != 0 // isShow
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long a(PunchTask entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
}
