package com.quateto.money.billionaire.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quateto.money.billionaire.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.util.AppConstants;
import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TaskFragmentTest.startServer();
    }

    @Before
    public void playSounds() {
        new TaskFragmentTest().playSounds();
    }

    @Test
    public void quizTabShowsStaminaLevelAndCoins() throws Exception {
        PrefsStore.putInt("tili", 2);
        PrefsStore.putInt("level", 4);
        PrefsStore.putBoolean("is_first_get_level", false);
        MainActivity activity = TaskFragmentTest.openTab(2);
        activity.mainViewPagerLayouts[0].performClick();
        DatiFragment f = (DatiFragment) activity.fragments.get(0);

        assertEquals("2/" + AppConstants.defaultTili, f.mTili.getText().toString());
        assertEquals("Lv.4", f.mLevel.getText().toString());
        assertEquals(String.valueOf(UserProfileStore.getUser().coin), f.mCoin.getText().toString());
    }

    @Test
    public void mineTabShowsUserCoinsAndCash() throws Exception {
        MainActivity activity = TaskFragmentTest.openTab(2);
        MineFragment f = (MineFragment) activity.fragments.get(2);
        UserProfile user = UserProfileStore.getUser();

        assertEquals(user.name, f.mineUserNameTv.getText().toString());
        assertEquals(String.valueOf(user.coin), f.mineCurrentCoinTv.getText().toString());
        assertEquals(String.format("%.2f", user.coin / 10000f), f.mineCurrentCashTv.getText().toString());
        assertEquals(View.VISIBLE, f.mineBindWechatTv.getVisibility());
    }
}
