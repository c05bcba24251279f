package com.quateto.money.billionaire.fragment;

import static com.quateto.money.billionaire.activity.DatiActivityTest.shown;
import static com.quateto.money.billionaire.activity.DatiActivityTest.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.activity.DatiActivityTest;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.view.dialog.CoinActDialog;
import com.quateto.money.billionaire.view.dialog.DailyAwardDialog;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.unit.AdUnitManager;
import app.api.model.UserProfileStore;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class DatiFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        DatiActivityTest.server();
    }

    @Before
    public void freshDevice() throws Exception {
        new DatiActivityTest().freshDeviceAndSounds();
    }

    @Test
    public void redPacketOnTheQuizTabPlaysAVideoAndOpensTheCoinRound() throws Exception {
        MainActivity main = DatiActivityTest.login();
        Wait.until("the red packet video to load", () -> AdLoader.isReady(AdUnitManager.INSTANCE.getRewardUnitId()));
        main.findViewById(R.id.red_package_layout).performClick();
        shown(CoinActDialog.class).mStart.performClick();
        watchVideo();
        assertEquals(CoinDatiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        DatiFragment f = (DatiFragment) main.fragments.get(0);
        assertEquals((AppConstants.dailyCoinNum - 1) + "/" + AppConstants.dailyCoinNum, f.mRedNumTv.getText().toString());
    }

    @Test
    public void dailyAwardOnANewDayIsPaidByTheServerAfterTheVideo() throws Exception {
        PrefsStore.putString("app_open_date", "2000-01-01");
        MainActivity main = DatiActivityTest.login();
        DailyAwardDialog d = shown(DailyAwardDialog.class);
        int coin = UserProfileStore.getCoin();
        // the first tap starts loading the video, the next one plays it
        d.mLingqu.performClick();
        Wait.until("the daily award video to load", () -> AdLoader.isReady(AdUnitManager.adUnit.getUnitId()));
        d.mLingqu.performClick();
        watchVideo();
        Wait.until("the daily award's coins", () -> UserProfileStore.getCoin() == coin + 88);
        assertFalse(d.isShowing());
    }

    @Test
    public void startWithNoEnergyOffersAVideoThatGivesThreePoints() throws Exception {
        PrefsStore.putInt("tili", 0);
        MainActivity main = DatiActivityTest.login();
        main.findViewById(R.id.start).performClick();
        EnergyDialog e = shown(EnergyDialog.class);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        Wait.until("the energy video to load", () -> AdLoader.isReady(AdUnitManager.AwardTexts.getEnergyRewardedAdId()));
        e.mEnergy.performClick();
        watchVideo();
        assertEquals(3, PrefsStore.getInt2("tili", 0));
        assertFalse(e.isShowing());
    }
}
