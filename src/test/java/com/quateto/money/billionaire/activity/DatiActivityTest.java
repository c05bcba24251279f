package com.quateto.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.provider.Settings;
import android.view.View;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.billionaire.view.dialog.CoinActDialog;
import com.quateto.money.billionaire.view.dialog.CorrectDialog;
import com.quateto.money.billionaire.view.dialog.DatiOrLevelFinishDialog;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;
import com.quateto.money.billionaire.view.dialog.ExpDoubleDialog;
import com.quateto.money.billionaire.view.dialog.ExtraExpDialog;
import com.quateto.money.billionaire.view.dialog.UpgradeDialog;
import com.quateto.money.billionaire.view.dialog.XianshiAnswerDialog;
import com.quateto.money.billionaire.view.dialog.XianshiDialog;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.tornerel.ads.core.api.TorneRelAdLoader;

import app.ad.unit.AdUnitManager;
import ads.nativeview.ApiClient;
import app.api.model.UserProfileStore;
import app.api.response.QuizListResponse;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DatiActivityTest {
    static final int MAX = AppConstants.defaultTili;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Before
    public void freshDeviceAndSounds() throws Exception {
        // The stand-in server keeps its users for the whole run: each test is a new device in a fresh process.
        ApiClient.getInstance().setUserId(null);
        for (Field cache : new Field[]{TorneRelAdLoader.class.getDeclaredField("rewardedVideos"), AdLoader.class.getDeclaredField("interstitials")}) {
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    // plays the rewarded video that the last tap started to its end and closes it
    public static void watchVideo() {
        later(16000);
        ShadowDialog.getLatestDialog().dismiss();
        later(10);
    }

    // waits for an award dialog's double button (shown once its video has loaded), taps it and watches the video
    public static void doubleByVideo(AwardCoinDarkDialog award) throws InterruptedException {
        Wait.until("the double button", () -> award.watchAwardTv.getVisibility() == View.VISIBLE);
        award.getActionButton().performClick();
        watchVideo();
    }

    // Countdowns tick a little late under Robolectric: a tick that sets a text asks for a frame, and that
    // moves the clock on by a frame delay before the next tick is posted. So time passes tick by tick.
    static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            later(1000);
        }
    }

    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (T) dialogs.get(i);
            }
        }
        return null;
    }

    static void tap(RecyclerView list, QuizListResponse.QuizQuestion q, boolean right) {
        int r = q.answer.charAt(0) - 'A';
        list.findViewHolderForAdapterPosition(right ? r : (r + 1) % 4).itemView.performClick();
    }

    static DatiActivity build() throws InterruptedException {
        DatiActivity a = Robolectric.buildActivity(DatiActivity.class).setup().get();
        Wait.until("the quiz to load its questions", () -> a.answerAdapter != null && a.wrongQuestions.size() > 0);
        later(10);
        // Lottie 2.7 moves its frames by the real clock while each frame moves Robolectric's clock on:
        // a quick coin animation keeps that from eating the double-experience period
        a.mCoinAnim.setSpeed(100);
        return a;
    }

    public static MainActivity login() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until("the login and the first-level flag", () -> UserProfileStore.getUser() != null && !PrefsStore.getBoolean2("is_first_get_level", true));
        return main;
    }

    // From the app's start: the main screen logs in, the quiz tab's start button opens the quiz.
    static DatiActivity open() throws InterruptedException {
        MainActivity main = login();
        main.findViewById(R.id.start).performClick();
        assertEquals(DatiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return build();
    }

    static void answer(DatiActivity a, boolean right) {
        tap(a.mRecyclerView, a.timeLimited ? a.wrongQuestions.get(a.tipUseCount) : a.questionList.get(a.currentIndex), right);
    }

    // Right answer: the coin animation ends in the correct dialog, whose button claims the reward.
    static CorrectDialog answerRight(DatiActivity a) {
        answer(a, true);
        later(1000);
        CorrectDialog d = shown(CorrectDialog.class);
        d.mClose.performClick();
        return d;
    }

    @Test
    public void openingTheQuizShowsTheServersFirstQuestion() throws Exception {
        DatiActivity a = open();
        assertEquals("第1题", a.mTip.getText().toString());
        assertEquals("10 + 3 = ?", a.mQuestion.getText().toString());
        assertEquals(4, a.answerAdapter.getItemCount());
        assertEquals(MAX + "/" + MAX, a.mTili.getText().toString());
        assertEquals("Lv.1", a.mLevel.getText().toString());
    }

    @Test
    public void rightAnswerPaysServerCoinsAddsExperienceAndMovesOn() throws Exception {
        DatiActivity a = open();
        int coin = UserProfileStore.getCoin();
        CorrectDialog d = answerRight(a);
        Wait.until("the right answer's coins", () -> UserProfileStore.getCoin() == coin + d.coinCount);
        assertEquals("10/100", a.mJingyan.getText().toString());
        assertEquals(1, PrefsStore.getInt2("dati_correct_num", 0));
        assertEquals((MAX - 1) + "/" + MAX, a.mTili.getText().toString());
        later(200);
        assertEquals("第2题", a.mTip.getText().toString());
    }

    @Test
    public void wrongAnswerResetsTheStreaksAndShowsTheNextQuestionAfterASecond() throws Exception {
        DatiActivity a = build();
        PrefsStore.putInt("corrent_num_jingyan", 2);
        PrefsStore.putInt("corrent_num_jinbi", 7);
        answer(a, false);
        assertEquals(0, PrefsStore.getInt2("corrent_num_jingyan", -1));
        assertEquals(0, PrefsStore.getInt2("corrent_num_jinbi", -1));
        later(900);
        assertEquals("第1题", a.mTip.getText().toString());
        later(100);
        assertEquals("第2题", a.mTip.getText().toString());
    }

    @Test
    public void levelUpShowsTheUpgradeDialogAndItsVideoDoublesTheServerReward() throws Exception {
        DatiActivity a = open();
        PrefsStore.putFloat2("jingyan", 95);
        int coin = UserProfileStore.getCoin();
        CorrectDialog d = answerRight(a);
        UpgradeDialog up = shown(UpgradeDialog.class);
        assertEquals("Lv.2", a.mLevel.getText().toString());
        assertEquals("0/200", a.mJingyan.getText().toString());
        Wait.until("the right answer's coins", () -> UserProfileStore.getCoin() == coin + d.coinCount);
        Wait.until("the upgrade video to load", () -> AdLoader.isRewardReady(AdUnitManager.adUnit.getRewardUnit()));
        up.mDoubleAward.performClick();
        later(16000);
        Wait.until("the upgrade's double reward", () -> UserProfileStore.getCoin() == coin + d.coinCount + 2 * up.coins);
        assertFalse(up.isShowing());
    }

    @Test
    public void tipVideoMakesTheRightAnswerBlink() throws Exception {
        DatiActivity a = build();
        Wait.until("the tip video to load", () -> AdLoader.isRewardedVideoReady(AdUnitManager.adUnit.getTipVideoId()));
        a.mQuestionTip.performClick();
        watchVideo();
        assertTrue(a.answerAdapter.blinking);
        assertEquals(a.questionList.get(0).answer.charAt(0) - 'A', a.answerAdapter.blinkIndex);
    }

    @Test
    public void redPacketVideoStartsTheCoinRound() throws Exception {
        DatiActivity a = build();
        a.findViewById(R.id.act_layout).performClick();
        CoinActDialog d = shown(CoinActDialog.class);
        d.mStart.performClick();
        Wait.until("the red packet video to load", () -> AdLoader.isRewardedReady(AdUnitManager.adUnit.getCoinRewardedUnitId()));
        d.mStart.performClick();
        watchVideo();
        assertEquals(CoinDatiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals((AppConstants.dailyCoinNum - 1) + "/" + AppConstants.dailyCoinNum, a.mRedNumTv.getText().toString());
    }

    @Test
    public void energyComesBackByTheElapsedTimeAndThenEveryPeriod() throws Exception {
        PrefsStore.putInt("tili", 2);
        PrefsStore.putLong("tili_time", System.currentTimeMillis() - 12 * 60 * 1000 + 30_000);
        DatiActivity a = build();
        assertEquals("4/" + MAX, a.mTili.getText().toString());
        assertTrue(a.mTiliTime.getText().toString().matches("03:[0-3]\\d"));
        later(a.tiliRemainMillis);
        assertEquals("5/" + MAX, a.mTili.getText().toString());
        assertEquals("05:00", a.mTiliTime.getText().toString());
    }

    @Test
    public void lastEnergyPointLeadsToTheEnergyDialogWhoseVideoGivesThreeMore() throws Exception {
        PrefsStore.putInt("tili", 1);
        DatiActivity a = open();
        answer(a, false);
        assertEquals("0/" + MAX, a.mTili.getText().toString());
        later(1000);
        EnergyDialog e = shown(EnergyDialog.class);
        assertEquals("第1题", a.mTip.getText().toString());
        Wait.until("the energy video to load", () -> AdLoader.isRewardedAdReady(AdUnitManager.AwardTexts.getEnergyRewardedAdId()));
        e.mEnergy.performClick();
        watchVideo();
        assertEquals("3/" + MAX, a.mTili.getText().toString());
        later(100);
        assertEquals("第2题", a.mTip.getText().toString());
    }

    @Test
    public void doubleExperienceVideoDoublesTheExperienceOfRightAnswersForItsPeriod() throws Exception {
        DatiActivity a = build();
        Wait.until("the double-experience button", () -> a.mExpDouble.getVisibility() == View.VISIBLE);
        a.mExpDouble.performClick();
        ExpDoubleDialog x = shown(ExpDoubleDialog.class);
        later(10);
        x.mBoost.performClick();
        watchVideo();
        assertTrue(a.doubleExpActive);
        answerRight(a);
        assertEquals("20/100", a.mJingyan.getText().toString());
        later(a.doubleExpDuration);
        assertFalse(a.doubleExpActive);
    }

    @Test
    public void thirdRightAnswerInARowOffersExtraExperience() throws Exception {
        DatiActivity a = build();
        PrefsStore.putInt("corrent_num_jingyan", 2);
        answerRight(a);
        ExtraExpDialog e = shown(ExtraExpDialog.class);
        e.mClose.performClick();
        assertFalse(e.isShowing());
        assertEquals(0, PrefsStore.getInt2("corrent_num_jingyan", -1));
        assertTrue(PrefsStore.getFloat2("jingyan", 0) > 10);
    }

    @Test
    public void coinStreakOpensATimedQuestionWithATenSecondCountdown() throws Exception {
        DatiActivity a = build();
        PrefsStore.putInt("corrent_num_jinbi", 9);
        answerRight(a);
        XianshiDialog x = shown(XianshiDialog.class);
        seconds(3);
        assertEquals(View.VISIBLE, x.mClose.getVisibility());
        x.mClose.performClick();
        later(100);
        assertEquals("限时题", a.mTip.getText().toString());
        assertEquals(a.wrongQuestions.get(0).question, a.mQuestion.getText().toString());
        assertEquals("10s", a.mTimeTv.getText().toString());
        seconds(9);
        assertEquals("1s", a.mTimeTv.getText().toString());
        assertNull(shown(XianshiAnswerDialog.class));
        seconds(1);
        assertFalse(a.answerAdapter.clickable);
        assertNotNull(shown(XianshiAnswerDialog.class));
    }

    @Test
    public void hundredthRightAnswerAfterTheFirstQuizTaskOffersTheNextOneByVideo() throws Exception {
        DatiActivity a = open();
        PrefsStore.putInt("dati_renwu_finish_num", 1);
        PrefsStore.putInt("dati_correct_num", 98);
        int start = UserProfileStore.getCoin();
        CorrectDialog d1 = answerRight(a);
        // the app keeps the total of the server's latest answer: one award at a time keeps the totals in order
        Wait.until("the first answer's coins", () -> UserProfileStore.getCoin() == start + d1.coinCount);
        later(200);
        assertNull(shown(DatiOrLevelFinishDialog.class));
        CorrectDialog d2 = answerRight(a);
        later(200);
        DatiOrLevelFinishDialog f = shown(DatiOrLevelFinishDialog.class);
        int coin = start + d1.coinCount + d2.coinCount;
        Wait.until("the quiz-count task video to load", () -> UserProfileStore.getCoin() == coin && AdLoader.isAdReady(AdUnitManager.adUnit.getDatiRewardUnitId()));
        f.mLingqu.performClick();
        watchVideo();
        Wait.until("the quiz-count task's coins", () -> UserProfileStore.getCoin() == coin + 888);
        assertEquals(2, PrefsStore.getInt2("dati_renwu_finish_num", 0));
    }

    @Test
    public void reachingLevelFiveOffersTheFirstLevelTaskByVideo() throws Exception {
        DatiActivity a = open();
        PrefsStore.putInt("level", 4);
        PrefsStore.putFloat2("jingyan", 395);
        int start = UserProfileStore.getCoin();
        CorrectDialog d = answerRight(a);
        UpgradeDialog up = shown(UpgradeDialog.class);
        assertEquals("Lv.5", a.mLevel.getText().toString());
        Wait.until("the right answer's coins", () -> UserProfileStore.getCoin() == start + d.coinCount);
        seconds(3);
        up.mClose.performClick();
        int coin = start + d.coinCount + up.coins;
        Wait.until("the coins before the level task", () -> UserProfileStore.getCoin() == coin);
        later(200);
        DatiOrLevelFinishDialog f = shown(DatiOrLevelFinishDialog.class);
        Wait.until("the level task video to load", () -> AdLoader.isAdReady(AdUnitManager.adUnit.getUpgradeRewardUnitId()));
        f.mLingqu.performClick();
        watchVideo();
        Wait.until("the level task's coins", () -> UserProfileStore.getCoin() == coin + 888);
        assertEquals(1, PrefsStore.getInt2("upgrade_renwu_finish_num", 0));
    }
}
