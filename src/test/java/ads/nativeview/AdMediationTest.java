package ads.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerListener;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ad.unit.AdUnitManager;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Test
    public void splashShowsInItsContainer() throws Exception {
        activity.setContentView(container);
        boolean[] shown = {false};
        AdManager.getInstance().loadSplash(activity, AdUnitManager.adUnit.getSplashUnitId(), container, new AdManager.SplashCallback() {
            public void onShown() { shown[0] = true; }
            public void onFailed() {}
            public void onClick() {}
            public void onClose() {}
        });
        Wait.until("the splash to show", () -> shown[0]);
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().startsWith("Baidu splash"));
    }

    @Test
    public void interstitialShowsAndTrackerSeesShowAndClick() throws Exception {
        List<String> events = new ArrayList<>();
        TorneRelAdsTracker.getInstance().registerListener((TrackerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TrackerListener.class}, (p, m, a) -> m.getName().equals("equals") ? p == a[0] : events.add(m.getName())));
        AdManager.InterstitialWrapper wrapper = AdManager.getInstance().loadInterstitial(activity, AdUnitManager.adUnit.getInterstitialUnitId());
        Wait.until("the interstitial to load", wrapper::isReady);
        assertTrue(wrapper.show(activity));
        Wait.until("the interstitial dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        Wait.until("the shown and clicked events", () -> events.contains("onAdShown") && events.contains("onAdClicked"));
    }

    @Test
    public void rewardedVideoRewardsTheUnitReward() throws Exception {
        String unit = AdUnitManager.adUnit.getRewardUnitId();
        RewardedVideoAd ad = TorneRelAdLoader.getRewardedVideo(activity, unit);
        RewardedVideoAd.RewardItem[] reward = {null};
        ad.setAdListener(new RewardVideoHelper.RewardVideoListener(unit) {
            @Override
            public void onRewarded(RewardedVideoAd.RewardItem item) { reward[0] = item; }
        });
        boolean[] loaded = {false};
        RewardVideoHelper.loadRewardVideo(ad, unit, new RewardVideoHelper.LoadCallback() {
            @Override
            public void onComplete() { loaded[0] = true; }
        });
        Wait.until("the rewarded video to load", () -> loaded[0]);
        RewardVideoHelper.showRewardVideo(ad, unit, activity, new RewardVideoHelper.ShowCallback());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Wait.until("the reward", () -> reward[0] != null);
        assertEquals("coin", reward[0].getLabel());
        assertEquals(1, reward[0].getAmount());
    }

    @Test
    public void feedListRendersItsFeedIntoTheLayout() throws Exception {
        String unit = AdUnitManager.adUnit.getNativeAdUnit();
        AdManager.FeedListWrapper wrapper = AdManager.getInstance().loadFeedList(activity, unit, AdConfigHelper2.buildFeedConfig(activity, unit));
        Wait.until("the feeds to load", wrapper::hasFeeds);
        activity.setContentView(container);
        assertTrue(wrapper.render(container));
        assertTrue(((TextView) container.findViewById(R.id.textview_title)).getText().length() > 0);
        boolean[] clicked = {false};
        wrapper.setClickCallback(() -> clicked[0] = true);
        container.getChildAt(0).performClick();
        Wait.until("the feed click", () -> clicked[0]);
    }

    @Test
    public void unitWithoutLineItemReportsFailure() throws Exception {
        AdManager.InterstitialWrapper wrapper = AdManager.getInstance().loadInterstitial(activity, "COMMON_AD_UNIT_ID_UNKNOWN");
        Wait.until("the feed load to fail", wrapper::hasLoadFailed);
    }
}
