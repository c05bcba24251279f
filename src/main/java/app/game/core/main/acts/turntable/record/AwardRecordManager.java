/*
 * Stores and reads AwardRecord rows through a greenDAO DAO taken from the shared AppDatabase
 * session, and exposes one lazily created instance for the whole process.
 */
package app.game.core.main.acts.turntable.record;

import com.quateto.money.billionaire.controler.db.greendao.TurntableAwardRecordDao;

import app.punch.db.AppDatabase;
import g.h.a.a.f.a.db.DaoSession;

import java.util.List;

public class AwardRecordManager {

    /**
     * The session and the DAO are resolved once, when the singleton is constructed, and are reused
     * for every insert and query.
     */
    public DaoSession helper = AppDatabase.getInstance().getSession();

    public TurntableAwardRecordDao dao = helper.getTurntableAwardRecordDao();

    public volatile static AwardRecordManager instance;

    /**
     * Double-checked locking: the volatile field makes the unlocked first read see a fully built
     * manager, and the second check inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static AwardRecordManager getInstance() {

        if (instance == null) {

            synchronized (AwardRecordManager.class) {

                if (instance == null) {

                    instance = new AwardRecordManager();

                }

            }

        }

        return instance;

    }

    public void insertRecord(int type, int count, String name ,int value,String actId) {

        AwardRecord history = new AwardRecord();

        history.time = System.currentTimeMillis();

        history.type = type;

        history.count = count;

        history.name = name;

        history.value = value;

        history.actId = actId;

        dao.insert(history);

    }



    public List<AwardRecord> queryByActId(String actId ){

        // The actId is passed as a bound argument, not spliced into the WHERE text.
        return dao.queryRaw("WHERE ACT_ID=?", new String[]{actId});

    }


}
