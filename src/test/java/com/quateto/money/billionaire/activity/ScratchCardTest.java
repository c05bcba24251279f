package com.quateto.money.billionaire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.view.ScratchView;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;

import app.ad.data.CardConfig;
import app.api.model.UserProfileStore;
import app.dialog.callback.AwardCoinDarkCallback;
import app.dialog.callback.AwardCoinDarkClickListener;
import app.ui.adapter.ScratchCardAdapter;
import app.util.JsonUtils;
import app.util.PrefsStore;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static MainActivity startApp() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until("the login", () -> UserProfileStore.getUser() != null);
        return main;
    }

    static void stroke(ScratchView v, float toX) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, y, 0));
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = tasks.getCompletedTaskCount();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
        Wait.until("the scratch reveal task", () -> tasks.getCompletedTaskCount() > done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void scratch(ScratchView v) throws InterruptedException {
        stroke(v, v.getWidth());
        Wait.until("the card to be scratched off", () -> ScratchView.isCompleted(v));
    }

    static ScratchCardActivity openCard(CardConfig.CardItem card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity.class);
        intent.putExtra("card_obj", JsonUtils.toJson(card));
        return Robolectric.buildActivity(ScratchCardActivity.class, intent).setup().get();
    }

    static int cardsShown(ScratchCardListActivity list) {
        int n = 0;
        for (ScratchCardAdapter.ScratchItem item : list.adapter.getData()) {
            n += item.getCardData() != null ? 1 : 0;
        }
        return n;
    }

    static AwardCoinDarkDialog awardAfter(Dialog previous) throws InterruptedException {
        Wait.until("a new award dialog", () -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog && ShadowDialog.getLatestDialog() != previous);
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void userScratchesACardFromTheTaskTabWinsAndTheListDropsIt() throws Exception {
        MainActivity main = startApp();
        main.mainViewPagerLayouts[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TaskFragment) main.fragments.get(1)).dailyFunCardTv.performClick();
        ActivityController<ScratchCardListActivity> lc = Robolectric.buildActivity(ScratchCardListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ScratchCardListActivity list = lc.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, cardsShown(list));

        list.scratchRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toCard = shadowOf(list).getNextStartedActivity();
        ScratchCardActivity card = Robolectric.buildActivity(ScratchCardActivity.class, toCard).setup().get();
        int coin = UserProfileStore.getCoin();
        Dialog before = ShadowDialog.getLatestDialog();
        scratch(card.mScratchTopView);
        assertFalse(card.isFinishing());
        scratch(card.mScratchBottomView);
        AwardCoinDarkDialog won = awardAfter(before);

        int win = Integer.parseInt(card.bottomWinTv.getText().toString());
        assertTrue(win >= 10 && win <= 40);
        assertEquals("恭喜获得+" + win + "金币", won.messageTv.getText().toString());
        assertEquals(coin + win, UserProfileStore.getCoin());
        assertEquals(1, PrefsStore.getInt2("sp_scratch_card_times", 0));
        won.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.isFinishing());

        lc.pause().resume();
        assertEquals(19, cardsShown(list));
    }

    @Test
    public void aNewDayRestoresTheCardsAndTheScratchCount() {
        PrefsStore.putString("sp_scratch_card_date", "2000-01-01");
        PrefsStore.putString("sp_scratch_card_info", "{\"cardInfo\":[{\"isScratch\":true,\"isCash\":false,\"count\":100}]}");
        PrefsStore.putInt("sp_scratch_card_times", 20);
        ScratchCardListActivity list = Robolectric.buildActivity(ScratchCardListActivity.class).setup().get();
        assertEquals(20, cardsShown(list));
        assertEquals(0, PrefsStore.getInt2("sp_scratch_card_times", -1));
        assertEquals(View.GONE, list.tipTv.getVisibility());
    }

    @Test
    public void aCardKeepsTheUserUntilBothLayersAreScratchedAndEveryFourthStartsWithAVideo() throws Exception {
        PrefsStore.putInt("sp_scratch_card_times", 4);
        ScratchCardActivity card = openCard(new CardConfig.CardItem());
        assertEquals("视频正在加载中, 请稍等", ShadowToast.getTextOfLatestToast());

        stroke(card.mScratchTopView, 10);
        assertFalse(ScratchView.isCompleted(card.mScratchTopView));
        card.onBackPressed();
        assertFalse(card.isFinishing());
        assertEquals("刮完这张卡～现金奖励等着你哟!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFourthCardScratchedTodayIsABigPrizeClaimedAfterTheVideo() throws Exception {
        startApp();
        CardConfig day = JsonUtils.fromJson(RuntimeEnvironment.getApplication().getString(R.string.card_json), CardConfig.class);
        for (int i = 0; i < 4; i++) {
            day.cardInfos.get(i).scratch = true;
        }
        PrefsStore.putString("sp_scratch_card_info", JsonUtils.toJson(day));
        ScratchCardActivity card = openCard(day.cardInfos.get(3));
        int coin = UserProfileStore.getCoin();
        scratch(card.mScratchTopView);
        scratch(card.mScratchBottomView);

        int win = Integer.parseInt(card.bottomWinTv.getText().toString());
        assertTrue(win >= 100 && win <= 300);
        AwardCoinDarkDialog claim = awardAfter(null);
        assertEquals("看视频领取" + win + "金币", claim.watchAwardTv.getText().toString());
        new AwardCoinDarkCallback(new AwardCoinDarkClickListener(claim)).onSkip();
        assertEquals("恭喜获得+" + win + "金币", awardAfter(claim).messageTv.getText().toString());
        assertEquals(coin + win, UserProfileStore.getCoin());
    }
}
