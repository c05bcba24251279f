package com.quateto.money.billionaire.acts.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.gson.Gson;
import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableCoolingDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiRequests;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.game.core.main.acts.turntable.record.AwardRecordManager;
import app.turntable.TurntableHelper;
import app.turntable.cache.CacheKeys;
import app.turntable.config.CloudActivity;
import app.turntable.config.CloudAward;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;
import app.util.PrefsStore;
import app.util.rand.RandomUtils;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TurntableActivityTest {
    /** The wheel's spin and the screens' timers run on the main looper's clock: waits move it on by this each round. */
    public static final Duration WHEEL_TIME = Duration.ofMillis(100);

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @After
    public void clearRemoteConfig() {
        CloudConfigHelper.getInstance().cloudActivities = null;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i].toString(), kv[i + 1]);
        }
        return m;
    }

    public static String day(int offset, String time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L)) + " " + time;
    }

    /** Puts one running act in the remote config: day 1 is today; a2 (a coin prize) and a3 (goods) are exchangeable. */
    public static String configureAct(Object lotteryConfigs, String exchangeStart) {
        String actId = "act" + System.nanoTime();
        List<Object> awards = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            awards.add(map("id", "a" + i, "name", "碎片" + i, "rmbValue", i + "元", "count", 10, "consume", 100, "reward", i == 2 ? 300 : 0,
                    "isCanShowInExchange", i == 2 || i == 3, "isHaveChip", true));
        }
        Map<String, Object> config = map("cloudAwards", awards, "lotteryDays", map("1", day(0, "00:00:01"), "2", day(1, "00:00:01")),
                "validLotteryDays", Arrays.asList("1", "2"), "lotteryConfigs", lotteryConfigs, "luckyUserScrollBg", "#FFEEEE",
                "chipCollectBgStartColor", "#FFFFFF", "chipCollectBgEndColor", "#EEEEEE", "lotteryCoolingTime", 600000,
                "defaultAwardId", "a8", "exchangeStart", exchangeStart, "exchangeEnd", day(3, "23:00:00"), "lotteryRule", "规则");
        CloudActivity act = new Gson().fromJson(new Gson().toJson(map("id", actId, "type", "1", "name", "测试活动", "status", "1",
                "configJsonString", new Gson().toJson(config), "startDate", day(-1, "00:00:00"), "endDate", day(4, "00:00:00"))), CloudActivity.class);
        CloudConfigHelper.getInstance().cloudActivities = new ArrayList<>(Collections.singletonList(act));
        return actId;
    }

    public static Object everyDrawGives(String awardId) {
        Map<String, Object> buckets = new HashMap<>();
        for (int bucket : new int[]{3, 6, 9, 12}) {
            buckets.put("" + bucket, Collections.singletonList(map("awardsId", awardId, "defaultAwardsId", "a8", "percent", 100, "percentHasPreWin", 100)));
        }
        return map("0", map("1", buckets));
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<ApiCallback<T>> request) throws InterruptedException {
        Object[] box = new Object[2];
        request.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                box[0] = result;
                box[1] = "";
            }

            @Override
            public void onError(int code, String msg) {
                box[1] = msg;
            }
        });
        Wait.until("the backend's answer", () -> box[1] != null);
        return (T) box[0];
    }

    /** A fresh device logged in at the stand-in backend with the given coins, from which the task tab's entry runs. */
    public static MainActivity startApp(int coins) throws InterruptedException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-" + System.nanoTime());
        UserProfileStore.saveUser(TurntableActivityTest.<UserProfile>call(cb -> ApiRequests.login(null, false, coins, System.currentTimeMillis(), false, cb)));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static TurntableActivity openWheel(int coins) throws InterruptedException {
        MainActivity main = startApp(coins);
        TurntableActivity.openNearestAct(main, "每日任务", MainActivity.class.getCanonicalName());
        Intent intent = shadowOf(main).getNextStartedActivity();
        TurntableActivity activity = Robolectric.buildActivity(TurntableActivity.class, intent).setup().get();
        Wait.until("the wheel to load its act", WHEEL_TIME, () -> activity.vCover.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void spinGivesTheConfiguredChipAndRecordsTheDraw() throws Exception {
        String actId = configureAct(everyDrawGives("a3"), day(2, "10:00:00"));
        TurntableActivity activity = openWheel(0);
        assertEquals("12", activity.summerLotteryChanceTextView.getText().toString());

        activity.findViewById(R.id.nine_wheel_go).performClick();
        Wait.until("the chip award dialog", WHEEL_TIME, () -> ShadowDialog.getLatestDialog() instanceof TurntableAwardChipDialog);

        assertEquals(1, TurntableHelper.getTimesUsed("a3", actId));
        assertEquals(1, TurntableHelper.getTimesToday(actId));
        assertEquals("11", activity.summerLotteryChanceTextView.getText().toString());
        assertEquals(2, activity.CircleLuckyMonkeyPanelView.awardIndex);
        assertEquals("碎片3", AwardRecordManager.getInstance().queryByActId(actId).get(0).getName());
    }

    @Test
    public void fourthDrawCostsFiveHundredCoins() throws Exception {
        String actId = configureAct(everyDrawGives("a5"), day(2, "10:00:00"));
        TurntableActivity activity = openWheel(1000);
        PrefsStore.putInt(CacheKeys.getDayTimesKey(1, actId), 3);

        activity.findViewById(R.id.nine_wheel_go).performClick();
        TurntableGetLotteryCountDialog dialog = (TurntableGetLotteryCountDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.coin_get_iv).getVisibility());
        dialog.findViewById(R.id.coin_get_iv).performClick();
        Wait.until("the coin-bought draw", WHEEL_TIME, () -> TurntableHelper.getTimesUsed("a5", actId) == 1);

        assertEquals(4, TurntableHelper.getTimesToday(actId));
        assertEquals(500, UserProfileStore.getCoin());
    }

    @Test
    public void drawsStopAtTwelveAndWaitOutTheCooldown() throws Exception {
        String actId = configureAct(everyDrawGives("a3"), day(2, "10:00:00"));
        TurntableActivity activity = openWheel(0);
        PrefsStore.putInt(CacheKeys.getDayTimesKey(1, actId), 12);
        activity.findViewById(R.id.nine_wheel_go).performClick();
        assertEquals("今日抽奖次数已达上限,您不能再抽奖了", ShadowToast.getTextOfLatestToast());

        PrefsStore.putInt(CacheKeys.getDayTimesKey(1, actId), 6);
        PrefsStore.putLong("prePlayNineWheelTime", System.currentTimeMillis());
        TurntableActivity.lastClickTime = -1;
        activity.findViewById(R.id.nine_wheel_go).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TurntableCoolingDialog);
    }

    @Test
    public void slotIsPickedByCoinTierDrawBucketAndUser() throws Exception {
        Map<String, Object> day1 = map("1", map("6", Arrays.asList(
                map("awardsId", "a1", "defaultAwardsId", "a8", "percent", 0, "percentHasPreWin", 100),
                map("awardsId", "a2", "defaultAwardsId", "a8", "percent", 0, "percentHasPreWin", 100),
                map("awardsId", "a3", "defaultAwardsId", "a8", "percent", 0, "percentHasPreWin", 100))));
        String actId = configureAct(map("100", map(), "500", day1, "1000", map()), day(2, "10:00:00"));
        TurntableCloudConfig conf = CloudConfigHelper.getInstance().getConfigObject(actId, TurntableCloudConfig.class);
        UserProfile user = new UserProfile();
        user.userId = "10042";
        UserProfileStore.saveUser(user);
        String expected = "a" + (1 + (1 + Math.abs(RandomUtils.crc32Hash("10042"))) % 3);
        CloudAward[] got = new CloudAward[2];

        TurntableHelper.drawAwardFromConfig((award, msg) -> got[0] = award, 300, 1, 5, true, conf, actId);
        TurntableHelper.drawAwardFromConfig((award, msg) -> got[1] = award, 300, 1, 5, false, conf, actId);

        assertEquals(expected, got[0].awardId);
        assertEquals("a8", got[1].awardId);
        TurntableHelper.drawAwardFromConfig((award, msg) -> got[0] = award, 2000, 1, 5, true, conf, actId);
        assertNull(got[0]);
    }
}
