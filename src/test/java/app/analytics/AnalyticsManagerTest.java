package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.util.DateUtil;
import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    private static long reported(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.matches("retention_report .*day\\W+2\\W*")).count();
    }

    @Test
    public void retentionIsReportedOnceToEveryAnalyticsSdk() {
        PrefsStore.putString("sp_first_launched_time", DateUtil.formatDate(DateUtil.shiftDate(DateUtil.now(), -2, 86400000), ""));
        Robolectric.buildActivity(Activity.class).setup().stop();
        Robolectric.buildActivity(Activity.class).setup();
        for (String tag : new String[]{"Umeng", "AppsFlyer", "TCAgent", "SensorsData"}) {
            assertEquals(tag, 1, reported(tag));
        }
    }
}
