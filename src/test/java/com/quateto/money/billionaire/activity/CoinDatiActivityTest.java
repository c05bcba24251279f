package com.quateto.money.billionaire.activity;

import static com.quateto.money.billionaire.activity.DatiActivityTest.later;
import static com.quateto.money.billionaire.activity.DatiActivityTest.shown;
import static com.quateto.money.billionaire.activity.DatiActivityTest.tap;
import static com.quateto.money.billionaire.activity.DatiActivityTest.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.view.dialog.CoinAnswerDialog;
import com.quateto.money.billionaire.view.dialog.CoinResultDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.unit.AdUnitManager;
import app.api.model.UserProfileStore;
import app.util.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class CoinDatiActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        DatiActivityTest.server();
    }

    @Before
    public void freshDevice() throws Exception {
        new DatiActivityTest().freshDeviceAndSounds();
    }

    static CoinDatiActivity build() throws InterruptedException {
        CoinDatiActivity c = Robolectric.buildActivity(CoinDatiActivity.class).setup().get();
        Wait.until("the coin round to load its questions", () -> c.answerAdapter != null);
        later(10);
        return c;
    }

    @Test
    public void allFiveRightPaysEachAnswerAndEndsWithTheFullResult() throws Exception {
        DatiActivityTest.login();
        CoinDatiActivity c = build();
        assertEquals("第1题,共5题", c.mTip.getText().toString());
        int coin = UserProfileStore.getCoin();
        for (int i = 0; i < 5; i++) {
            tap(c.mRecyclerView, c.questions.get(c.currentQuestionIndex), true);
            later(1000);
            CoinAnswerDialog d = shown(CoinAnswerDialog.class);
            d.mClose.performClick();
            coin += CoinAnswerDialog.getCoinAward(d);
            int expected = coin;
            Wait.until("the coin round's coins", () -> UserProfileStore.getCoin() == expected);
            later(200);
        }
        assertEquals(5, c.correctCount);
        assertEquals("太棒啦！您已完成挑战。", shown(CoinResultDialog.class).mTip1.getText().toString());
    }

    @Test
    public void wrongAnswerScoresNothingAndItsDialogMovesOn() throws Exception {
        CoinDatiActivity c = build();
        tap(c.mRecyclerView, c.questions.get(0), false);
        shown(CoinAnswerDialog.class).mClose.performClick();
        later(100);
        assertEquals(0, c.correctCount);
        assertEquals("第2题,共5题", c.mTip.getText().toString());
    }

    @Test
    public void tipVideoMakesTheRightAnswerBlink() throws Exception {
        CoinDatiActivity c = build();
        Wait.until("the coin round's tip video to load", () -> AdLoader.isLoaded(AdUnitManager.adUnit.getTipVideoAdId()));
        c.mQuestionTip.performClick();
        watchVideo();
        assertTrue(c.answerAdapter.blinking);
        assertEquals(c.questions.get(0).answer.charAt(0) - 'A', c.answerAdapter.blinkIndex);
    }
}
