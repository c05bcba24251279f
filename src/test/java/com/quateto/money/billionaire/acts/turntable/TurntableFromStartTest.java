package com.quateto.money.billionaire.acts.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableLotteryTestOfActivity;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;
import com.quateto.money.billionaire.fragment.TaskFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.model.UserProfileStore;
import app.turntable.TurntableHelper;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.LotteryAwardConfig;
import app.turntable.config.TurntableCloudConfig;
import app.util.rand.RandomUtils;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TurntableFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Before
    public void readRemoteConfig() {
        // the helper reads the remote config once per process; read it as a fresh process does
        CloudConfigHelper.getInstance().cloudActivities = new CloudConfigHelper().cloudActivities;
    }

    @Test
    public void taskTabEntryOpensTheServersWheelAndASpinGivesTheUsersSlot() throws Exception {
        MainActivity main = TurntableActivityTest.startApp(0);
        main.mainViewPagerLayouts[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TaskFragment) main.fragments.get(1)).dailyPhoneFragmentTv.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TurntableActivity.class.getName(), intent.getComponent().getClassName());
        TurntableActivity activity = Robolectric.buildActivity(TurntableActivity.class, intent).setup().get();
        Wait.until("the wheel to load its act", TurntableActivityTest.WHEEL_TIME, () -> activity.vCover.getVisibility() == View.GONE);
        String actId = intent.getStringExtra("ACT_ID");
        TurntableCloudConfig conf = CloudConfigHelper.getInstance().getConfigObject(actId, TurntableCloudConfig.class);
        List<LotteryAwardConfig> firstDraws = conf.lotteryConfigs.get(0).get(1).get(3);
        String expected = firstDraws.get(Math.abs(RandomUtils.crc32Hash(UserProfileStore.getUser().userId)) % firstDraws.size()).awardsId;

        activity.findViewById(R.id.nine_wheel_go).performClick();
        Wait.until("the chip award dialog", TurntableActivityTest.WHEEL_TIME, () -> ShadowDialog.getLatestDialog() instanceof TurntableAwardChipDialog);

        assertEquals(1, TurntableHelper.getTimesUsed(expected, actId));
        assertEquals("11", activity.summerLotteryChanceTextView.getText().toString());
        assertEquals(Integer.parseInt(expected.substring(1)) - 1, activity.CircleLuckyMonkeyPanelView.awardIndex);
    }

    @Test
    public void lotteryTestScreenPrintsTheServerEventsDistributionOrRefusesBadInput() throws Exception {
        TurntableActivityTest.startApp(0);
        String actId = CloudConfigHelper.getInstance().cloudActivities.get(0).actId;
        TurntableLotteryTestOfActivity a = Robolectric.buildActivity(TurntableLotteryTestOfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TurntableLotteryTestOfActivity.class)).setup().get();
        a.etTestActid.setText(actId);
        a.etCoin.setText("200000");
        a.etTestTimes.setText("5");
        a.findViewById(R.id.bt_run).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String printed = a.title.getText().toString();
        assertTrue(printed.matches("(\\S+ [1-5] / 5\n)+"));
        assertNull(ShadowToast.getTextOfLatestToast());

        a.etCoin.setText("-1");
        a.findViewById(R.id.bt_run).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("params error", ShadowToast.getTextOfLatestToast());
    }
}
