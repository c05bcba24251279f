/*
 * Maps PunchTask objects onto the PUSH_INFO_ENTITY table with greenDAO, using taskId as the Long
 * key. Fields go to columns with other names: title to CONTENT, description to START_TIME, time to
 * END_TIME, remark to TIME and the done flag to IS_SHOW. Both readEntity methods undo exactly that
 * mapping. greenDAO drives the order: bindValues fills an insert or update statement,
 * updateKeyAfterInsert stores the row id SQLite generated, and readKey and readEntity rebuild
 * entities from query cursors.
 */
package com.quateto.money.billionaire.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.punch.model.PunchTask;
import g.h.a.a.f.a.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * pushInfoEntity.
 * DAO for table "PUSH_INFO_ENTITY".
*/
public class PushInfoEntityDao extends AbstractDao<PunchTask, Long> {

    public static final String TABLENAME = "PUSH_INFO_ENTITY";

    /**
     * Column properties of table "PUSH_INFO_ENTITY".
     */
    public static class Properties {
        /**
         * Start_time, End_time and Time are declared as String, so no time parsing happens in this
         * DAO; IsShow is a primitive boolean kept in an INTEGER column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Start_time = new Property(2, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(3, String.class, "end_time", false, "END_TIME");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property IsShow = new Property(5, boolean.class, "isShow", false, "IS_SHOW");
    };


    public PushInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so IS_SHOW is an INTEGER NOT NULL holding 1 or 0, while the
        // four text columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"START_TIME\" TEXT," + // 2: start_time
                "\"END_TIME\" TEXT," + // 3: end_time
                "\"TIME\" TEXT," + // 4: time
                "\"IS_SHOW\" INTEGER NOT NULL );"); // 5: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_INFO_ENTITY\"";
        db.execSQL(sql);
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PunchTask entity) {
        // Clearing resets every parameter to NULL, which each skipped null string below relies on
        // when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getTitle();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String start_time = entity.getDescription();
        if (start_time != null) {
            stmt.bindString(3, start_time);
        }
 
        String end_time = entity.getTime();
        if (end_time != null) {
            stmt.bindString(4, end_time);
        }
 
        String time = entity.getRemark();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // done is written as 1L for true and 0L for false, the encoding both readEntity methods
        // decode.
        stmt.bindLong(6, entity.isDone() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PunchTask entity) {
        // Same binding as the DatabaseStatement overload for a native SQLiteStatement; the indices
        // and the boolean encoding must match.
        stmt.clearBindings();
 
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getTitle();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String start_time = entity.getDescription();
        if (start_time != null) {
            stmt.bindString(3, start_time);
        }
 
        String end_time = entity.getTime();
        if (end_time != null) {
            stmt.bindString(4, end_time);
        }
 
        String time = entity.getRemark();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.isDone() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, otherwise the row id at this entity's starting
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchTask readEntity(Cursor cursor, int offset) {
        // IS_SHOW is decoded with getShort(...) != 0, so any nonzero integer reads as true; a
        // stored 1 gives true and 0 gives false.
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
    protected final Long updateKeyAfterInsert(PunchTask entity, long rowId) {
        // Stores the rowid from the insert in taskId so the entity can be found by key afterwards.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, PunchTask entity, int offset) {
        // Refills an existing PunchTask from the cursor using the same column order as the
        // constructor path.
        entity.taskId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.description = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.time = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.remark = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // Same nonzero test as the constructor path, so both read paths agree on the flag.
        entity.done = cursor.getShort(offset + 5) != 0;
    }

    @Override
    public Long getKey(PunchTask entity) {
        // Returns null for a null entity or one that has not been inserted yet.
        return entity != null ? entity.getTaskId() : null;
    }

    @Override
    public boolean hasKey(PunchTask entity) {
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
