package com.quateto.money.billionaire.activity;

import static com.quateto.money.billionaire.activity.PunchActivityTest.localTime;
import static com.quateto.money.billionaire.activity.PunchActivityTest.login;
import static com.quateto.money.billionaire.activity.PunchActivityTest.shown;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.view.dialog.WokenUpAppliedDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;
import app.api.model.UserProfileStore;
import app.api.response.RewardApplyResponse;
import app.util.DateUtil;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WokenUpChallengeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(PunchActivityTest.ZONE);
    }

    /** A fresh user at the given local time, applied for today's challenge (and checked in, if qualified). */
    static WokenUpChallengeActivity openAt(int hour, boolean appliedToday, boolean qualified) throws Exception {
        localTime(hour, 10);
        login();
        String today = DateUtil.formatDate(DateUtil.now(), DateUtil.DATE_PATTERN);
        if (appliedToday) {
            call((ApiCallback<RewardApplyResponse> cb) -> ApiClient.getInstance().submitChallengeWithData(RuntimeEnvironment.getApplication(), "woke_game", today, "", cb));
        }
        if (qualified) {
            call((ApiCallback<RewardApplyResponse> cb) -> ApiClient.getInstance().submitChallengeData(RuntimeEnvironment.getApplication(), "woke_game", today, "", cb));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WokenUpChallengeActivity.class);
        return Robolectric.buildActivity(WokenUpChallengeActivity.class, intent).setup().get();
    }

    static void awaitStatus(WokenUpChallengeActivity a, String text) throws InterruptedException {
        Wait.until("the challenge status " + text, () -> a.wokenUpStatusTv.getText().toString().startsWith(text));
    }

    @Test
    public void applyingForTomorrowPaysTheEntryAwardAndStartsTheCountdown() throws Exception {
        WokenUpChallengeActivity a = openAt(12, false, false);
        awaitStatus(a, "报名明日挑战赛");
        int coin = UserProfileStore.getCoin();

        a.wokenUpStatusTv.performClick();
        shown(WokenUpAppliedDialog.class);
        assertEquals(coin + 20, UserProfileStore.getCoin());
        awaitStatus(a, "打卡倒计时16:49:");
    }

    @Test
    public void anAppliedUserChecksInEarlyAndTheAwardIsSettledLater() throws Exception {
        WokenUpChallengeActivity a = openAt(6, true, false);
        awaitStatus(a, "我起床了");
        assertEquals("结算中", a.wokenUpReceiveTv.getText().toString());

        a.wokenUpStatusTv.performClick();
        awaitStatus(a, "报名明日挑战赛");
        assertEquals("打卡成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("累计早起1天", a.totalWokenUpCountTv.getText().toString());
    }

    @Test
    public void aQualifiedUserClaimsTheSharedPoolOnce() throws Exception {
        WokenUpChallengeActivity a = openAt(9, true, true);
        Wait.until("the receive button to offer the award", () -> "点击领取".equals(a.wokenUpReceiveTv.getText().toString()));
        int award = Integer.parseInt(a.wokenUpAwardTv.getText().toString());
        int coin = UserProfileStore.getCoin();
        assertTrue(award > 0);

        a.wokenUpReceiveTv.performClick();
        Wait.until("the receive button to show the award taken", () -> "已领取".equals(a.wokenUpReceiveTv.getText().toString()));
        assertEquals(coin + award, UserProfileStore.getCoin());
    }

    @Test
    public void beforeFiveTheChallengeHasNotStarted() throws Exception {
        WokenUpChallengeActivity a = openAt(3, false, false);
        awaitStatus(a, "活动未开始");
    }
}
