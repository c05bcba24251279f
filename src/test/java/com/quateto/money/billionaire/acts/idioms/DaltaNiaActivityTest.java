package com.quateto.money.billionaire.acts.idioms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.tornerel.ads.core.api.TorneRelAdLoader;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.api.model.UserProfileStore;
import app.daltania.ActionTexts;
import app.daltania.DaltaNiaAdapter;
import app.util.PrefsStore;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DaltaNiaActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static DaltaNiaActivity openGame() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until("the login", () -> UserProfileStore.getUser() != null);
        main.mainViewPagerLayouts[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TaskFragment) main.fragments.get(1)).dailyChengyuTv.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DaltaNiaActivity.class, intent).setup().get();
    }

    static TextView choice(DaltaNiaView v, boolean right) {
        for (TextView tv : new TextView[]{v.tvAnswer1, v.tvAnswer2, v.tvAnswer3, v.tvAnswer4,
                v.tvAnswer5, v.tvAnswer6, v.tvAnswer7, v.tvAnswer8}) {
            if (tv.getText().toString().equals(v.getCurCorrectKey()) == right) return tv;
        }
        throw new AssertionError();
    }

    // taps a choice past the 500 ms double-tap guard (it reads the real clock, which idleFor does not move)
    static void tap(DaltaNiaActivity a, boolean right) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        while (System.currentTimeMillis() <= DaltaNiaActivity.lastClickTime + 500) Thread.yield();
        choice(a.daltaNiaView, right).performClick();
    }

    // taps a choice and returns the dialog that answers it
    static Dialog answer(DaltaNiaActivity a, boolean right) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(a, right);
        Wait.until("an award or lucky box dialog", () -> ShadowDialog.getLatestDialog() != before && (ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog
                || ShadowDialog.getLatestDialog() instanceof DaltaNiaLuckyBoxDialog));
        return ShadowDialog.getLatestDialog();
    }

    static String text(Object dialog) {
        return ((AwardCoinDarkDialog) dialog).messageTv.getText().toString();
    }

    static String leaves(DaltaNiaActivity a) {
        return a.tvLeave1.getText().toString() + a.tvLeave2.getText();
    }

    static String editCell(DaltaNiaActivity a) {
        for (DaltaNiaAdapter.AnswerItem item : a.daltaNiaView.adapter.items) {
            if (item.type == 2) return item.text;
        }
        throw new AssertionError();
    }

    // back key: the close button's debounced click stays disabled once its dialog is gone (butterknife 8.8.1)
    static void close(Dialog d) {
        d.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // waits for the reward video, starts it with tap, plays it to the end and closes it
    static void watchVideo(DaltaNiaActivity a, Runnable tap) throws InterruptedException {
        Wait.until("the idiom video to load", () -> TorneRelAdLoader.getRewardedVideo(a, ActionTexts.getQuinaryLabel()).isReady());
        Dialog before = ShadowDialog.getLatestDialog();
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotSame(before, video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userPlaysIdiomsRightAndWrongAndOpensALuckyBox() throws Exception {
        DaltaNiaActivity a = openGame();
        assertEquals("30", leaves(a));
        String key = a.daltaNiaView.getCurCorrectKey();

        Dialog wrong = answer(a, false);
        assertEquals("回答错误, 继续努力!", text(wrong));
        close(wrong);
        assertEquals(key, a.daltaNiaView.getCurCorrectKey());
        assertEquals("", editCell(a));
        assertEquals("30", leaves(a));

        for (int i = 1; i <= 2; i++) {
            Dialog award = answer(a, true);
            assertTrue(text(award).matches("恭喜获你获得\\d+金币"));
            assertEquals("连续答对：" + i + "题", a.tvContinueCorrectTimes.getText().toString());
            close(award);
        }
        DaltaNiaLuckyBoxDialog box = (DaltaNiaLuckyBoxDialog) answer(a, true);
        assertEquals("连续答对：3题", a.tvContinueCorrectTimes.getText().toString());
        assertEquals("27", leaves(a));

        box.boxIvList[2].performClick();
        Wait.until("the award dialog", () -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        assertFalse(box.isShowing());
        Dialog boxAward = ShadowDialog.getLatestDialog();
        String coin = text(boxAward).replaceAll("\\D", "");

        watchVideo(a, () -> ((AwardCoinDarkDialog) boxAward).getActionButton().performClick());
        Wait.until("a second award dialog", () -> ShadowDialog.getLatestDialog() != boxAward && ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        assertEquals("恭喜获取 " + coin + " 金币", text(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void watchingTheVideoAfterAWrongAnswerRevealsTheAnswer() throws Exception {
        DaltaNiaActivity a = openGame();
        Dialog wrong = answer(a, false);
        watchVideo(a, () -> ((AwardCoinDarkDialog) wrong).getActionButton().performClick());
        assertEquals("本题正确答案: " + a.daltaNiaView.getCurCorrectKey(), text(wrong));
    }

    @Test
    public void noChancesLeftShowsTheTipAndANewDayRestoresThem() throws Exception {
        DaltaNiaActivity a = openGame();
        PrefsStore.putInt("sp_game_leave_times", 0);
        PrefsStore.putInt("guess_idiom_preshowrv_times", 30);
        Dialog tip = answer(a, true);
        assertEquals("很抱歉,您今天的游戏机会已全部用完,\n请明天再来~", text(tip));
        assertEquals("", editCell(a));

        PrefsStore.putString("guess_idiom_dateand_time", "" + (System.currentTimeMillis() - 2 * 86400000L));
        a.updateLeaveViews();
        assertEquals("30", leaves(a));
    }

    @Test
    public void streakCountsTheUnbrokenRunOfAnsweredChances() {
        DaltaNiaActivity a = Robolectric.buildActivity(DaltaNiaActivity.class).setup().get();
        PrefsStore.putString("guess_idiom_correct_times", "29,28,26,25");
        assertEquals(2, a.countContinueCorrect(28));
        assertEquals(2, a.countContinueCorrect(25));
        assertEquals(0, a.countContinueCorrect(27));
    }

    @Test
    public void everyFifthAnswerPlaysAVideoBeforeItCounts() throws Exception {
        DaltaNiaActivity a = openGame();
        PrefsStore.putInt("sp_game_leave_times", 25);
        watchVideo(a, () -> tap(a, true));
        assertEquals(5, PrefsStore.getInt2("guess_idiom_preshowrv_times", 0));
        assertEquals(5, PrefsStore.getInt2("guess_idiom_needshowrv_times", 0));
        Wait.until("the award dialog", () -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog);
        assertEquals("24", leaves(a));
    }
}
