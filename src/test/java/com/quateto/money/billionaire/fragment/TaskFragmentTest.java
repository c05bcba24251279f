package com.quateto.money.billionaire.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.activity.DatiActivityTest;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.billionaire.view.dialog.TimedRedpacketDialog;

import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads.nativeview.AdConfigHelper;
import app.api.model.UserProfileStore;
import app.util.DateUtil;
import app.util.PrefsStore;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static String day(int offset) {
        return DateUtil.formatDate(new Date(System.currentTimeMillis() + offset * 86400000L), DateUtil.DAY_PATTERN);
    }

    public static MainActivity openTab(int tab) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until("the login", () -> UserProfileStore.getUser() != null);
        activity.mainViewPagerLayouts[tab].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String latestAwardText() {
        return ((AwardCoinDarkDialog) ShadowDialog.getLatestDialog()).messageTv.getText().toString();
    }

    static TaskFragment openTaskTab() throws InterruptedException {
        return (TaskFragment) openTab(1).fragments.get(1);
    }

    @Test
    public void signInTodayPaysTheDayAndContinuesYesterdaysStreak() throws Exception {
        PrefsStore.putString("sp_sign_in_date", day(-1));
        PrefsStore.putInt("sp_sign_in_continue_days", 2);
        TaskFragment f = openTaskTab();
        assertEquals("已连续签到2天", f.continueDaysTv.getText().toString());
        int coin = AdConfigHelper.getSignInListOrDefault()[2];

        f.signInTv.performClick();
        Wait.until("the sign-in date", () -> day(0).equals(PrefsStore.getString2("sp_sign_in_date", "")));

        assertEquals(3, PrefsStore.getInt2("sp_sign_in_continue_days", 0));
        assertEquals("已签到", f.signInTv.getText().toString());
        assertEquals("已连续签到3天", f.continueDaysTv.getText().toString());
        assertEquals("签到第3天+" + coin + "金币", latestAwardText());
    }

    @Test
    public void signInRewardIsDoubledAfterTheVideo() throws Exception {
        TaskFragment f = openTaskTab();
        f.signInTv.performClick();
        Wait.until("the sign-in award dialog", () -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        AwardCoinDarkDialog dialog = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        int coin = AdConfigHelper.getSignInListOrDefault()[0];
        int before = UserProfileStore.getCoin();

        DatiActivityTest.doubleByVideo(dialog);
        Wait.until("the sign-in status", () -> PrefsStore.getInt2("sp_sign_in_status", 0) == 2);

        assertEquals("恭喜获取 " + coin + " 金币", latestAwardText());
        assertEquals(before + coin, UserProfileStore.getCoin());
        assertEquals(View.GONE, f.signInDoubleTv.getVisibility());
    }

    @Test
    public void streakRestartsAfterAMissedDayOrAFullWeek() {
        PrefsStore.putInt("sp_sign_in_continue_days", 5);
        PrefsStore.putString("sp_sign_in_date", day(-2));
        assertEquals(0, TaskFragment.streakDays());
        PrefsStore.putString("sp_sign_in_date", day(-1));
        assertEquals(5, TaskFragment.streakDays());
        PrefsStore.putInt("sp_sign_in_continue_days", 7);
        assertEquals(0, TaskFragment.streakDays());
        PrefsStore.putString("sp_sign_in_date", day(0));
        assertEquals(7, TaskFragment.streakDays());
    }

    @Test
    public void dueRedPacketOpensPaysAndRestartsTheCountdown() throws Exception {
        PrefsStore.putString("timed_box_next_time", DateUtil.formatDate(new Date(System.currentTimeMillis() - 1000)));
        TaskFragment f = openTaskTab();
        assertEquals("开红包", f.countDownTv.getText().toString());
        int coin = f.boxCoin;

        f.viewClick(f.getView().findViewById(com.quateto.money.billionaire.R.id.timed_box_layout));
        Wait.until("the award dialog", () -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        AwardCoinDarkDialog award = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("定时红包奖励+" + coin + "金币", latestAwardText());
        int paid = UserProfileStore.getCoin();
        DatiActivityTest.doubleByVideo(award);
        Wait.until("the doubled red packet", () -> UserProfileStore.getCoin() == paid + coin);
        assertFalse(award.isShowing());

        assertTrue(DateUtil.parseDate(PrefsStore.getString2("timed_box_next_time", "")).getTime() > System.currentTimeMillis());
        f.viewClick(f.getView().findViewById(com.quateto.money.billionaire.R.id.timed_box_layout));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimedRedpacketDialog);
    }

    @Test
    public void aRunningRedPacketCountdownKeepsItsTimeWhenTheTabOpensAgain() throws Exception {
        String next = DateUtil.formatDate(new Date(System.currentTimeMillis() + 60000));
        PrefsStore.putString("timed_box_next_time", next);
        openTaskTab();
        assertEquals(next, PrefsStore.getString2("timed_box_next_time", ""));
    }

    @Test
    public void newUserWelfareRowPaysOnceAndHides() throws Exception {
        TaskFragment f = openTaskTab();
        f.newUserWelfareTv.performClick();
        Wait.until("the welfare task status", () -> PrefsStore.getInt2("SP_task_user_welfare", 0) == 2);

        assertEquals(View.GONE, f.newUserWelfareLayout.getVisibility());
        assertEquals("恭喜获得新人红包+" + AdConfigHelper.getNewComerCountOrDefault() + "金币", latestAwardText());
    }
}
