/*
 * Lets MigrationHelper drop and recreate every generated table through DaoMaster during an
 * upgrade. The boolean flags are passed through unchanged.
 */
package app.punch.db;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

import g.h.a.a.f.a.db.DaoMaster;

public class DbLifecycleListener implements MigrationHelper.ReCreateAllTableListener {
    public final DbOpenHelper openHelper;
    public DbLifecycleListener(DbOpenHelper openHelper){
        this.openHelper = openHelper;
    }

    @Override
    public void onCreateAllTables(Database database, boolean b) {
        DaoMaster.createAllTables(database,b);
    }

    @Override
    public void onDropAllTables(Database database, boolean b) {
        DaoMaster.dropAllTables(database,b);
    }
}
