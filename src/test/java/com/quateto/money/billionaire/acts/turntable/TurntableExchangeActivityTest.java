package com.quateto.money.billionaire.acts.turntable;

import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.call;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.configureAct;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.day;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.everyDrawGives;
import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.openWheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.nativeview.ApiClient;
import ads.nativeview.ApiRequests;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.turntable.cache.CacheKeys;
import app.turntable.dialog.ExchangeSubmitDialog;
import app.util.PrefsStore;
import app.turntable.config.CloudConfigHelper;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TurntableExchangeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @After
    public void clearRemoteConfig() {
        CloudConfigHelper.getInstance().cloudActivities = null;
    }

    /** Ten chips of the award collected, WeChat bound, the exchange screen opened from the chip's button on the wheel screen. */
    static TurntableExchangeActivity openExchange(String actId, String awardId, int position) throws Exception {
        TurntableActivity wheel = openWheel(1000);
        UserProfileStore.saveUser(TurntableActivityTest.<UserProfile>call(cb -> ApiRequests.bindWechat(null, false, "wx", "auth-" + System.nanoTime(), cb)));
        PrefsStore.putInt(CacheKeys.getChipsCountKey(awardId, actId), 10);
        wheel.rewardAdapter.refresh();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = wheel.recyclerView.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.tv_exchange).performClick();
        TurntableExchangeActivity activity = Robolectric.buildActivity(TurntableExchangeActivity.class, shadowOf(wheel).getNextStartedActivity()).setup().get();
        ImageView button = activity.llAwards.getChildAt(1).findViewById(R.id.iv_ex_1);
        Wait.until("the exchange button to turn on", TurntableActivityTest.WHEEL_TIME, () -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.mipmap.turntable_ex_yes);
        return activity;
    }

    @Test
    public void tenChipsOfACoinPrizeAreExchangedOnce() throws Exception {
        String actId = configureAct(everyDrawGives("a3"), day(0, "00:00:00"));
        TurntableExchangeActivity activity = openExchange(actId, "a2", 1);
        assertEquals("a2", activity.llAwards.getChildAt(1).getTag());

        activity.llAwards.getChildAt(1).findViewById(R.id.iv_ex_1).performClick();
        Wait.until("the exchange toast", TurntableActivityTest.WHEEL_TIME, () -> "您已成功兑换碎片2".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1000 - 100 + 300, UserProfileStore.getCoin());
        assertFalse(activity.llAwards.getChildAt(1).findViewById(R.id.iv_ex_1).isClickable());
    }

    @Test
    public void goodsAskForTheAddressAndKeepIt() throws Exception {
        String actId = configureAct(everyDrawGives("a3"), day(0, "00:00:00"));
        TurntableExchangeActivity activity = openExchange(actId, "a3", 2);

        activity.llAwards.getChildAt(1).findViewById(R.id.iv_ex_1).performClick();
        Wait.until("the address form", TurntableActivityTest.WHEEL_TIME, () -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        ExchangeSubmitDialog form = (ExchangeSubmitDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) form.getView().findViewById(R.id.et_receive_person)).setText("张三");
        ((EditText) form.getView().findViewById(R.id.et_address)).setText("北京");
        ((EditText) form.getView().findViewById(R.id.et_phone)).setText("13800000000");
        form.getView().findViewById(R.id.tv_submit).performClick();
        Wait.until("the submit toast", TurntableActivityTest.WHEEL_TIME, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        String saved = call(cb -> ApiClient.getInstance().queryUserData(activity, CacheKeys.getExchangeCacheKey(actId), cb));
        assertTrue(saved, saved.contains("北京") && saved.contains("碎片3"));
        assertEquals(900, UserProfileStore.getCoin());
    }

    @Test
    public void exchangeWaitsForItsDay() throws Exception {
        String actId = configureAct(everyDrawGives("a3"), day(1, "00:00:00"));
        TurntableExchangeActivity activity = openExchange(actId, "a2", 1);
        activity.llAwards.getChildAt(1).findViewById(R.id.iv_ex_1).performClick();
        assertEquals("兑换时间还没到", ShadowToast.getTextOfLatestToast());
    }
}
