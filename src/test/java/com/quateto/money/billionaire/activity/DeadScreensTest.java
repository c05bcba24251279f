package com.quateto.money.billionaire.activity;

import static com.quateto.money.billionaire.activity.WithdrawTest.click;
import static com.quateto.money.billionaire.activity.WithdrawTest.nextStarted;
import static com.quateto.money.billionaire.activity.WithdrawTest.open;
import static com.quateto.money.billionaire.activity.WithdrawTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.view.DragView;
import com.quateto.money.billionaire.view.dialog.MoneyChanceDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.api.model.UserProfile;
import app.util.DeviceUtil;
import app.util.PrefsStore;
import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;
import standin.backend.BackendServer;
import unnamed.LevelUpDialog;

@RunWith(RobolectricTestRunner.class)
public class DeadScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void drag(DragView view, PointF from, PointF to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to.x, to.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to.x, to.y, 0));
    }

    @Test
    public void zmjdBuysTwoItemsAndMergesThemIntoTheNextLevel() throws Exception {
        WithdrawTest.login("dev-zmjd", 0);
        ZmjdActivity a = open(ZmjdActivity.class, null);
        idleFor(10);
        click(a, R.id.buy);
        click(a, R.id.buy);
        assertEquals("5.79K", text(a, R.id.upper_fill_limit));
        assertEquals(1, a.dragSlot2.getLevel());

        drag(a.dragSlot2, a.slot2Spawn, a.slot1Spawn);
        idleFor(300);
        assertNull(a.dragSlot2);
        assertEquals(2, a.dragSlot1.getLevel());
        assertEquals(2, PrefsStore.getInt("jd_level", 1));
        assertEquals("当前等级：Lv2 长工", text(a, R.id.tv_zmjd_level));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LevelUpDialog);

        click(a, R.id.iv_zmjd_fhsz);
        assertEquals(FhszActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void zmjdKeepsTwoTopLevelItemsApart() throws Exception {
        WithdrawTest.login("dev-zmjd-top", 0);
        PrefsStore.putInt("jd_level", 50);
        PrefsStore.putString("jd_jiading_info", "1,50;2,50");
        ZmjdActivity a = open(ZmjdActivity.class, null);
        idleFor(10);

        drag(a.dragSlot2, a.slot2Spawn, a.slot1Spawn);
        idleFor(300);
        assertEquals(50, a.dragSlot1.getLevel());
        assertEquals(50, a.dragSlot2.getLevel());
        assertEquals(50, PrefsStore.getInt("jd_level", 1));
    }

    @Test
    public void fhszShowsTheSavedLevelWithItsIcon() {
        PrefsStore.putInt("jd_level", 12);
        FhszActivity a = open(FhszActivity.class, null);
        assertEquals("Lv.12", text(a, R.id.level_tv));
        assertEquals("距离获得分红使者还有28级", text(a, R.id.textView51));
        ColorDrawable icon = (ColorDrawable) a.findViewById(R.id.iv_fhsz_jd).getBackground();
        assertEquals(((ColorDrawable) a.getDrawable(R.drawable.ic_level_12)).getColor(), icon.getColor());
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lotteryFirstDrawWinsSlotOneThenAsksForAChance() throws Exception {
        WithdrawTest.login("dev-lottery", 0);
        PrefsStore.putInt("money_own_lottery_time", 1);
        LotteryMoneyActivity a = open(LotteryMoneyActivity.class, null);
        assertEquals("1", text(a, R.id.tv_huodejinbishu));
        assertEquals("5", text(a, R.id.tv_shengyujinbishu));

        click(a, R.id.iv_kaishichoujiang);
        assertFalse(a.mStartLottery.isClickable());
        idleFor(6000);
        Wait.until("the lottery result toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("恭喜获得666金币", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PrefsStore.getInt("money_used_lottery_time", 0));
        assertEquals("0", text(a, R.id.tv_huodejinbishu));
        assertEquals("4", text(a, R.id.tv_shengyujinbishu));

        click(a, R.id.iv_kaishichoujiang);
        MoneyChanceDialog chance = (MoneyChanceDialog) ShadowDialog.getLatestDialog();
        assertEquals("4", ((TextView) chance.findViewById(R.id.tv_money_num)).getText().toString());
        assertEquals(View.GONE, chance.findViewById(R.id.iv_btn_again).getVisibility());
    }

    @Test
    public void feedbackStartsUdeskOnceAndEntersTheChatAsTheUser() throws Exception {
        UserProfile user = WithdrawTest.login("dev-udesk", 0);
        UdeskFeedbackActivity a = open(UdeskFeedbackActivity.class, null);
        UdeskFeedbackActivity.start(a, "udesk.example", "app-1", "key-1");
        assertEquals("key-1", UdeskSDKManager.getInstance().appKey);
        assertEquals("app-1", UdeskSDKManager.getInstance().appId);
        assertEquals(UdeskFeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(a, R.id.ll_custom_service);
        String token = DeviceUtil.getDeviceId(a);
        assertEquals(token, UdeskSDKManager.getInstance().chatTokens.get(0));
        UdeskConfig config = UdeskSDKManager.getInstance().chatConfigs.get(0);
        assertEquals(a.getAppLabel() + "_" + user.userId, config.defaultUserInfo.get("nick_name"));
        assertFalse(config.useVoice);
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
