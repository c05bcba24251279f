/*
 * Defines greenDAO schema version 1 with four entity DAOs. The DaoMaster constructor registers
 * each DAO class, which fills the config map that every new DaoSession copies. The static helpers
 * create or drop the four tables in one fixed order. DevOpenHelper calls createAllTables when the
 * database is first created, so the registrations and the table helpers must stay in step when a
 * DAO is added or removed.
 */
package g.h.a.a.f.a.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quateto.money.billionaire.controler.db.greendao.CoinEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PunchEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PushInfoEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.TurntableAwardRecordDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase, so both constructors share one
     * registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Schema version 1 here must match the version that DevOpenHelper passes when it opens the
        // database.
        super(db, 1);
        registerDaoClass(TurntableAwardRecordDao.class);
        registerDaoClass(CoinEntityDao.class);
        registerDaoClass(PunchEntityDao.class);
        registerDaoClass(PushInfoEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Declared abstract, so it is used only through a subclass. It opens the database at version 1
     * and builds every table when the database is first created.
     */
    public abstract static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            DaoMaster.createAllTables(db, false);
        }
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        TurntableAwardRecordDao.createTable(db, ifNotExists);
        CoinEntityDao.createTable(db, ifNotExists);
        PunchEntityDao.createTable(db, ifNotExists);
        PushInfoEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        TurntableAwardRecordDao.dropTable(db, ifExists);
        CoinEntityDao.dropTable(db, ifExists);
        PunchEntityDao.dropTable(db, ifExists);
        PushInfoEntityDao.dropTable(db, ifExists);
    }
}
