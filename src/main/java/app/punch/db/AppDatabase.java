/*
 * Holds one lazily created greenDAO session over the app's SQLite database. The first call to
 * getInstance opens the writable "WALKFUN_DB" file through DbOpenHelper, which may run a
 * migration. Every caller then shares the same DaoSession.
 */
package app.punch.db;

import android.database.sqlite.SQLiteDatabase;

import com.quateto.money.billionaire.App;

import g.h.a.a.f.a.db.DaoMaster;
import g.h.a.a.f.a.db.DaoSession;

public class AppDatabase {

    public static volatile AppDatabase instance;
    public DaoMaster dao;
    public DaoSession session;
    public SQLiteDatabase database;

    public static AppDatabase getInstance(){
        if(null == instance){
            // Double-checked locking on the volatile field means only one thread ever runs the
            // constructor.
            synchronized (AppDatabase.class){
                if(null == instance){
                    instance = new AppDatabase();
                }
            }
        }
        return instance;
    }

    public AppDatabase(){
        DbOpenHelper helper = new DbOpenHelper(App.getAppInstance().getApplicationContext(),"WALKFUN_DB",null);
        database = helper.getWritableDatabase();
        dao = new DaoMaster(database);
        session = dao.newSession();
    }

    public DaoSession getSession() {
        return session;
    }
}
