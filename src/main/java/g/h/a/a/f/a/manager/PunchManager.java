/*
 * Records check-ins in the punch table through a lazily created singleton. punch picks the
 * check-in type and time value from the requested status, submits the task to the server and lets
 * PunchCallback save the record. getPunchRecords and getPunchStatus read back only rows whose
 * PunchTime is at or after the start of the current window from CountdownFormatter.
 */
package g.h.a.a.f.a.manager;

import com.quateto.money.billionaire.controler.db.greendao.PunchEntityDao;

import app.punch.callback.ResultHandler;
import app.punch.db.AppDatabase;
import app.punch.model.PunchRecord;
import app.punch.model.PunchSlot;
import app.punch.model.PunchStatus;
import app.util.CountdownFormatter;
import ads.nativeview.ApiRequests;
import g.h.a.a.f.a.db.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class PunchManager {

    public static volatile PunchManager instance;
    public DaoSession daoSession;
    public PunchEntityDao punchDao;

    public static PunchManager getInstance() {
        if (instance == null) {
            synchronized (PunchManager.class) {
                if (instance == null) {
                    instance = new PunchManager();
                }
            }
        }
        return instance;
    }

    public PunchManager() {
        daoSession = AppDatabase.getInstance().getSession();
        punchDao = daoSession.getPunchEntityDao();
    }

    /**
     * Static accessor that lets PunchCallback insert through the same DAO this manager uses.
     */
    public static PunchEntityDao getPunchEntityDao(PunchManager manager) {
        return manager.punchDao;
    }


    public List<PunchRecord> getPunchRecords() {
        Long startId = CountdownFormatter.getCurrentWindow();
        QueryBuilder<PunchRecord> qb = punchDao.queryBuilder();
        qb.where(PunchEntityDao.Properties.PunchTime.ge(startId));
        return qb.list();
    }

    /**
     * 打卡
     */
    public void punch(ApiRequests.ProgressListener task, int day, int status, final ResultHandler listener) {
        // Defaults: a status matching neither code is still submitted, with originTime 0 and type
        // 2.
        int originTime = 0;
        int type = 2;
        if (status == PunchStatus.canPunch.getCode()) {
            // 正常打卡
            originTime = PunchSlot.getSlotLimit(day);
            type = PunchStatus.completed.getCode();
        }

        // A make-up uses the slot window as originTime instead of the slot limit, and stores the
        // make-up code as its type.
        if (status == PunchStatus.canMakeUpCard.getCode()) {
            // 补签
            originTime = PunchSlot.getSlotWindow(day);
            type = PunchStatus.makeUpCard.getCode();
        }

        PunchCallback callback = new PunchCallback(this, day, type, listener);
        ApiRequests.submitTask(task, PunchSlot.getTaskKey(day), originTime, 0, PunchSlot.getLabelByIndex(day), callback);
    }

    /**
     * 查询打卡状态
     *
     * @param status 打卡类型
     */
    public int getPunchStatus(int status) {
        int type = PunchStatus.Pending.getCode();
        Long startId = CountdownFormatter.getCurrentWindow();
        QueryBuilder<PunchRecord> qb = punchDao.queryBuilder();
        qb.where(PunchEntityDao.Properties.PunchTime.ge(startId), PunchEntityDao.Properties.PunchType.eq(Integer.valueOf(status)));
        // greenDAO's unique returns null when nothing matches and throws when more than one row
        // matches, so at most one record per type per window is expected.
        PunchRecord record = qb.unique();
        if (record != null) {
            // makeUpCount holds the type that PunchCallback saved, such as the completed or
            // make-up code. With no record, the result stays Pending.
            type = record.getMakeUpCount();
        }
        return type;
    }
}
