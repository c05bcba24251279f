package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchItem;
import g.h.a.a.f.a.db.DaoSession;

import j.a.b.a.c_2;
import j.a.b.a_2;
import j.a.b.g_2;

public class CoinEntityDao extends a_2<PunchItem, Long> {

    public static final String TABLENAME = "COIN_ENTITY";

    /**
     * Column properties of table "COIN_ENTITY".
     */
    public static class Properties {
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 FromTask = new g_2(1, String.class, "fromTask", false, "FROM_TASK");
        public final static g_2 Desc = new g_2(2, String.class, "desc", false, "DESC");
        public final static g_2 Amount = new g_2(3, int.class, "amount", false, "AMOUNT");
        public final static g_2 CreateTime = new g_2(4, String.class, "createTime", false, "CREATE_TIME");
    }



    public CoinEntityDao(j.a.b.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(j.a.b.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.g("CREATE TABLE " + constraint + "\"COIN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_TASK\" TEXT," + // 1: fromTask
                "\"DESC\" TEXT," + // 2: desc
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(j.a.b.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_ENTITY\"";
        db.g(sql);
    }

    /** @inheritdoc */
    @Override
    public final void a(c_2 stmt, PunchItem entity) {
        stmt.b();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String fromTask = entity.getFromTask();
        if (fromTask != null) {
            stmt.a(2, fromTask);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(3, desc);
        }
        stmt.a(4, entity.getAmount());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.a(5, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public final void a(SQLiteStatement stmt, PunchItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fromTask = entity.getFromTask();
        if (fromTask != null) {
            stmt.bindString(2, fromTask);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
        stmt.bindLong(4, entity.getAmount());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchItem a(Cursor cursor, int offset) {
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
    public final Long a(PunchItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

}
