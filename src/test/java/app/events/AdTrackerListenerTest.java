package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.qq.e.ads.PortraitADActivity;
import com.quateto.money.billionaire.Wait;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.zalmelia.insight.RewardedVideoAdDataHelper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.config2.AdFormat;
import app.config2.AdUnitConfig;
import app.config2.LineItem;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerListenerTest {

    private static List<String> reports() {
        return ShadowLog.getLogsForTag("SensorsData").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("shusuo_tracker")).distinct().collect(Collectors.toList());
    }

    private static LineItem lineItem(Network network) {
        LineItem item = new LineItem();
        item.network = network;
        item.adUnit = new AdUnitConfig();
        item.adUnit.adType = AdFormat.RewardedVideo;
        return item;
    }

    @Test
    public void targetNetworkShowAndClickAreReportedWithTheAdvertiserReadFromTheAdScreen() {
        // The tracker still holds the listeners of earlier tests' Apps (hence distinct reports): this App's activities drive the helper.
        RewardedVideoAdDataHelper.getInstance().init(RuntimeEnvironment.getApplication());
        TorneRelAdsTracker.getInstance().trackAdCallShow(lineItem(Network.GDT), "r1", null);
        assertEquals(0, reports().size());

        ActivityController<PortraitADActivity> ad = Robolectric.buildActivity(PortraitADActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TorneRelAdsTracker.getInstance().trackAdClicked(lineItem(Network.GDT), "r1", null);
        ad.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AdContentInfo baidu = new AdContentInfo();
        baidu.setAdvertiser("Baidu Mall");
        TorneRelAdsTracker.getInstance().trackAdClicked(lineItem(Network.BAIDU), "r2", baidu);

        List<String> r = reports();
        assertEquals(3, r.size());
        assertTrue(r.get(0), r.get(0).startsWith("shusuo_tracker_ad_info_show") && r.get(0).contains("\"advertiser\":\"Acme Games\""));
        assertTrue(r.get(1), r.get(1).startsWith("shusuo_tracker_ad_info_click") && r.get(1).contains("\"advertiser\":\"Acme Games\""));
        assertTrue(r.get(2), r.get(2).startsWith("shusuo_tracker_ad_info_click") && r.get(2).contains("\"advertiser\":\"Baidu Mall\""));
    }

    @Test
    public void anAdScreenIsTimedUntilItStopsThoughTheNextScreenStartsFirst() throws InterruptedException {
        ActivityController<TTRewardVideoActivity> ad = Robolectric.buildActivity(TTRewardVideoActivity.class).setup();
        long shown = System.currentTimeMillis();
        Wait.until("the ad to be on screen for a second", () -> System.currentTimeMillis() - shown >= 1000);
        ad.pause();
        Robolectric.buildActivity(Activity.class).setup();
        ad.stop();
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(l -> l.msg.matches("toutiao_award_video_show_time .*time=[1-9].*")));
    }
}
