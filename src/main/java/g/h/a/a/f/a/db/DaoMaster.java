package g.h.a.a.f.a.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quateto.money.billionaire.controler.db.greendao.CoinEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PunchEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PushInfoEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.TurntableAwardRecordDao;

import j.a.b.a.d_2;

public class DaoMaster extends j.a.b.b_2 {
    public DaoMaster(SQLiteDatabase db) {
        this(new d_2(db));
    }

    public DaoMaster(j.a.b.a.a_2 db) {
        super(db, 1);
        a(TurntableAwardRecordDao.class);
        a(CoinEntityDao.class);
        a(PunchEntityDao.class);
        a(PushInfoEntityDao.class);
    }

    @Override
    public DaoSession a() {
        return new DaoSession(a, j.a.b.b.d_2.Session, c);
    }

    public abstract static class DevOpenHelper extends j.a.b.a.b_2 {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void a(j.a.b.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            DaoMaster.createAllTables(db, false);
        }
    }

    public static void createAllTables(j.a.b.a.a_2 db, boolean ifNotExists) {
        TurntableAwardRecordDao.createTable(db, ifNotExists);
        CoinEntityDao.createTable(db, ifNotExists);
        PunchEntityDao.createTable(db, ifNotExists);
        PushInfoEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(j.a.b.a.a_2 db, boolean ifExists) {
        TurntableAwardRecordDao.dropTable(db, ifExists);
        CoinEntityDao.dropTable(db, ifExists);
        PunchEntityDao.dropTable(db, ifExists);
        PushInfoEntityDao.dropTable(db, ifExists);
    }
}
