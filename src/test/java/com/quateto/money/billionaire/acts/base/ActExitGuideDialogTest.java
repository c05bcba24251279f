package com.quateto.money.billionaire.acts.base;

import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.configureAct;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.day;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.everyDrawGives;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.openWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.activity.ScratchCardListActivity;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.turntable.config.CloudConfigHelper;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ActExitGuideDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    /** Leaving the prize wheel: only the daily wheel is left to guide to. */
    @Before
    public void onlyTheDailyWheelIsOpen() {
        DailyTurntableActivity.hasPlayedToday = false;
        ScratchCardListActivity.needRefresh = true;
        configureAct(everyDrawGives("a3"), day(2, "10:00:00"));
    }

    @After
    public void clearRemoteConfig() {
        CloudConfigHelper.getInstance().cloudActivities = null;
    }

    /** Leaves the wheel; the button's endless pulse is stopped so the looper can be idled (attach, click debouncer). */
    static ActExitGuideDialog leave(TurntableActivity wheel) {
        wheel.finish();
        ActExitGuideDialog guide = (ActExitGuideDialog) ShadowDialog.getLatestDialog();
        guide.ivBtn.clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    static void click(ActExitGuideDialog guide, int id) {
        guide.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideOpensTheDailyWheel() throws Exception {
        TurntableActivity wheel = openWheel(0);
        ActExitGuideDialog guide = leave(wheel);
        assertEquals("幸运大转盘", guide.tvTitle.getText().toString());

        click(guide, R.id.iv_btn);

        Intent next = shadowOf(wheel).getNextStartedActivity();
        assertEquals(DailyTurntableActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ActExitGuideDialog.class.getCanonicalName(), next.getStringExtra("LAUNCH_FROM_NAME"));
    }

    @Test
    public void noThanksCountsTheCancelAndGoesHome() throws Exception {
        TurntableActivity wheel = openWheel(0);
        click(leave(wheel), R.id.tv_no_3ks);

        Intent next = shadowOf(wheel).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(1, ActExitGuideDialog.getCancelTimesToday());
    }
}
