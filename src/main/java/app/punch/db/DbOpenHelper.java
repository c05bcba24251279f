/*
 * Opens the app's greenDAO database and replaces DaoMaster.DevOpenHelper's default upgrade, which
 * drops every table and recreates it. A schema version bump then migrates the four listed entity
 * tables with MigrationHelper.
 */
package app.punch.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.quateto.money.billionaire.controler.db.greendao.CoinEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PunchEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.PushInfoEntityDao;
import com.quateto.money.billionaire.controler.db.greendao.TurntableAwardRecordDao;

import org.greenrobot.greendao.database.Database;

import g.h.a.a.f.a.db.DaoMaster;

public class DbOpenHelper extends DaoMaster.DevOpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        // DbLifecycleListener supplies the drop and create steps MigrationHelper needs. An entity
        // added later must be listed here for its table to be migrated.
        MigrationHelper.migrate(database,new DbLifecycleListener(this), TurntableAwardRecordDao.class, CoinEntityDao.class, PunchEntityDao.class, PushInfoEntityDao.class);
    }
}
