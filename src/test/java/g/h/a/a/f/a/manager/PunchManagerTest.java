package g.h.a.a.f.a.manager;

import static org.junit.Assert.assertEquals;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.punch.db.AppDatabase;
import app.punch.db.DbOpenHelper;
import app.punch.model.PunchRecord;
import app.punch.model.PunchStatus;

@RunWith(RobolectricTestRunner.class)
public class PunchManagerTest {

    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
        PunchManager.instance = null;
    }

    @Test
    public void onlyPunchesOfTheCurrentWindowCount() {
        PunchManager manager = PunchManager.getInstance();
        new PunchCallback(manager, 3, PunchStatus.completed.getCode(), null).onSuccess(null);
        manager.punchDao.insert(new PunchRecord(null, 5, System.currentTimeMillis() - 2 * 86400000L,
                PunchStatus.makeUpCard.getCode(), 0));

        assertEquals(1, manager.getPunchRecords().size());
        assertEquals(3, manager.getPunchRecords().get(0).getStatus());
        assertEquals(PunchStatus.completed.getCode(), manager.getPunchStatus(3));
        assertEquals(PunchStatus.Pending.getCode(), manager.getPunchStatus(5));
    }

    @Test
    public void aSchemaUpgradeKeepsTheStoredPunches() {
        PunchManager manager = PunchManager.getInstance();
        new PunchCallback(manager, 3, PunchStatus.completed.getCode(), null).onSuccess(null);
        new DbOpenHelper(RuntimeEnvironment.getApplication(), "WALKFUN_DB", null)
                .onUpgrade(new StandardDatabase(AppDatabase.getInstance().database), 1, 2);

        assertEquals(PunchStatus.completed.getCode(), manager.getPunchStatus(3));
    }
}
