package g.h.a.a.f.a.manager;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.punch.db.AppDatabase;
import app.punch.model.PunchTask;

@RunWith(RobolectricTestRunner.class)
public class PushInfoManagerTest {

    @Test
    public void pushInfoIsSavedInItsColumns() {
        AppDatabase.instance = null;
        PushInfoManager.instance = null;
        PushInfoManager.getInstance().savePushInfo(new PunchTask(null, "早起打卡", "06:30", "08:00", "2024-05-01 06:00:00", true));

        Cursor c = AppDatabase.getInstance().database.rawQuery(
                "SELECT CONTENT, START_TIME, END_TIME, TIME, IS_SHOW FROM PUSH_INFO_ENTITY", null);
        c.moveToFirst();
        assertEquals("早起打卡|06:30|08:00|2024-05-01 06:00:00|1",
                c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getInt(4));
        c.close();
    }
}
