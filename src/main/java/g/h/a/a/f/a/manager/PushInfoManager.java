/*
 * Saves PunchTask rows through the push-info DAO of the shared session, behind a lazily created
 * singleton.
 */
package g.h.a.a.f.a.manager;

import com.quateto.money.billionaire.controler.db.greendao.PushInfoEntityDao;

import app.punch.db.AppDatabase;
import app.punch.model.PunchTask;
import g.h.a.a.f.a.db.DaoSession;

public class PushInfoManager {

    public static volatile PushInfoManager instance;
    public DaoSession daoSession;
    public PushInfoEntityDao pushInfoDao;

    public static PushInfoManager getInstance() {
        if (instance == null) {
            synchronized (PushInfoManager.class) {
                if (instance == null) {
                    instance = new PushInfoManager();
                }
            }
        }
        return instance;
    }

    public PushInfoManager() {
        daoSession = AppDatabase.getInstance().getSession();
        pushInfoDao = daoSession.getPushInfoEntityDao();
    }

    public void savePushInfo(PunchTask record) {
        // insertOrReplace overwrites a stored row with the same primary key instead of failing, so
        // saving the same record twice keeps one row.
        pushInfoDao.insertOrReplace(record);
    }
}
