package com.quateto.money.billionaire.acts.dailyturntable;

import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import android.view.View;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.activity.DatiActivityTest;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.CloudPolicyManager;
import app.ad.data.RuleConfig;
import app.api.model.UserProfileStore;
import app.util.PrefsStore;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DailyTurntableActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    /** The wheel section of the rule config: a slice always pays 30 coins, a box 80. */
    @Before
    public void fixedWheelRewards() {
        RuleConfig rules = CloudPolicyManager.getInstance().getDefaultCoinRulePolicy();
        for (RuleConfig.RuleItem item : rules.rules) {
            item.rule.wheel.coinRate = 100;
            item.rule.wheel.coins = Arrays.asList(30, 30);
            item.rule.wheel.coinsForRedpack = Arrays.asList(80, 80);
        }
        AdConfigHelper.currentConfig = rules;
    }

    @After
    public void restoreRules() {
        AdConfigHelper.currentConfig = null;
    }

    static DailyTurntableActivity openWheel() throws InterruptedException {
        MainActivity main = startApp(0);
        DailyTurntableActivity.launch(main, "每日任务", MainActivity.class.getCanonicalName());
        return Robolectric.buildActivity(DailyTurntableActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String latestAwardText() {
        return ((AwardCoinDarkDialog) ShadowDialog.getLatestDialog()).messageTv.getText().toString();
    }

    @Test
    public void spinStopsOnACoinSliceAndPaysIt() throws Exception {
        DailyTurntableActivity activity = openWheel();
        int limit = AdConfigHelper.getLimitCountOrDefault();
        assertEquals("" + limit, activity.leftTimesTv.getText().toString());

        activity.goIv.performClick();
        Wait.until("the wheel's award dialog", () -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);

        assertEquals("恭喜获得 30 金币", latestAwardText());
        assertEquals("" + (limit - 1), activity.leftTimesTv.getText().toString());
        DailyTurntableWheelSurfPanView pan = activity.dailyTurntableWheelSurfView.panView;
        float slice = 360f / pan.slotCount;
        assertEquals("金币", pan.labels[(int) (((720 - pan.getRotation() % 360) % 360) / slice)]);
        int paid = UserProfileStore.getCoin();
        DatiActivityTest.doubleByVideo((AwardCoinDarkDialog) ShadowDialog.getLatestDialog());
        Wait.until("the doubled spin", () -> UserProfileStore.getCoin() == paid + 30);

        PrefsStore.putInt("sp_lottery_turntable_used_times", limit);
        activity.spinning = false;
        activity.goIv.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("次数已用完"));
    }

    @Test
    public void tenthSpinOpensTheBoxesAndTheFirstPickPays() throws Exception {
        DailyTurntableActivity activity = openWheel();
        PrefsStore.putInt("sp_lottery_turntable_used_times", 9);
        PrefsStore.putInt("sp_lottery_turntable_preshowrv_times", 9);

        activity.goIv.performClick();
        Wait.until("the box coin dialog", () -> ShadowDialog.getLatestDialog() instanceof DailyTurntableBoxCoinDialog);
        DailyTurntableBoxCoinDialog box = (DailyTurntableBoxCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, PrefsStore.getInt2("sp_lottery_turntable_used_times", 0));

        box.findViewById(R.id.box_1_iv).performClick();
        Wait.until("the box's award dialog", () -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);

        assertEquals("恭喜获得 80 金币", latestAwardText());
        assertEquals(View.INVISIBLE, box.boxIvList[0].getVisibility());
        assertEquals(4, box.leftCount);
    }
}
