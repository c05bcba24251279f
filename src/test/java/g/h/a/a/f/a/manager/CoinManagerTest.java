package g.h.a.a.f.a.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.punch.db.AppDatabase;
import app.punch.model.PunchItem;
import app.util.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {

    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
        CoinManager.instance = null;
    }

    @Test
    public void coinRecordsAreSummedByDayAndListedForTheLastSevenDays() {
        CoinManager manager = CoinManager.getInstance();
        manager.addCoin(30, "sign_in_task", "签到奖励");
        manager.addCoin(20, "punch_task", "打卡奖励");
        manager.addCoin(-10, "exchange", "活动兑换奖品消耗");
        manager.coinDao.insert(new PunchItem(null, "punch_task", "两天前", 5, DateUtil.formatOffsetDate(-2, 86400000)));
        manager.coinDao.insert(new PunchItem(null, "punch_task", "八天前", 99, DateUtil.formatOffsetDate(-8, 86400000)));

        String today = DateUtil.formatDate(DateUtil.DATE_FORMAT);
        assertEquals(50, manager.getSumByDate(today, true));
        assertEquals(40, manager.getSumByDate(today, false));
        assertEquals(144, manager.getTotalCoin());

        List<PunchItem> recent = manager.getRecentRecords(7);
        assertEquals(4, recent.size());
        assertTrue(recent.get(0).description.startsWith(today));
        assertEquals("两天前", recent.get(3).time);
    }
}
