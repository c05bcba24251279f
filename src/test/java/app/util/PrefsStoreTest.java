package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quateto.money.billionaire.App;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    @Test
    public void secondFormReadsWhatThePlainFormWrote() {
        PrefsStore.putInt("level", 3);
        PrefsStore.putLong("tili_time", 42L);
        PrefsStore.putString("sp_task_daily_jiangli_date", DateUtil.formatDate(DateUtil.DAY_PATTERN));
        PrefsStore.putBoolean("sp_is_agree_privacy", true);
        PrefsStore.putFloat2("jingyan", 12.5f);
        assertEquals(3, PrefsStore.getInt2("level", 1));
        assertEquals(42L, PrefsStore.getLong2("tili_time", 0L));
        assertEquals(DateUtil.getNowString(DateUtil.DATE_FORMAT), PrefsStore.getString2("sp_task_daily_jiangli_date", ""));
        assertTrue(PrefsStore.getBoolean2("sp_is_agree_privacy", false));
        assertEquals(12.5f, PrefsStore.getFloat2("jingyan", 0f), 0f);
        PrefsStore.remove("sp_is_agree_privacy");
        assertFalse(PrefsStore.getBoolean("sp_is_agree_privacy", false));
    }

    @Test
    public void deviceIdStaysTheSameForTheInstall() {
        String id = DeviceUtil.getDeviceId(App.getAppInstance());
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceUtil.getDeviceId(App.getAppInstance()));
    }
}
