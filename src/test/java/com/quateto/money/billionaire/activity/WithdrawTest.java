package com.quateto.money.billionaire.activity;

import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.acts.turntable.TurntableActivityTest;
import com.quateto.money.billionaire.fragment.MineFragment;
import com.quateto.money.billionaire.fragment.TaskFragmentTest;
import com.quateto.money.billionaire.view.dialog.InvalidInviteDialog;
import com.quateto.money.billionaire.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import ads.nativeview.ApiClient;
import ads.nativeview.ApiRequests;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.api.response.CoinCashResponse;
import app.api.response.EmptyResponse;
import app.api.response.RewardClaimResponse;
import cn.smssdk.SMSSDK;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the device in at the stand-in backend and stores the user as the app does. */
    static UserProfile login(String device, int coin) throws InterruptedException {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        UserProfile user = call(cb -> ApiRequests.login(null, false, coin, System.currentTimeMillis(), false, cb));
        UserProfileStore.saveUser(user);
        return user;
    }

    /** A WeChat-bound user with the given coins who invited {@code invites} friends, {@code valid} of them active. */
    static UserProfile wechatUser(int coin, int invites, int valid) throws InterruptedException {
        String device = "dev-" + System.nanoTime();
        UserProfile user = login(device, coin);
        for (int i = 0; i < invites; i++) {
            login("dev-" + System.nanoTime(), 0);
            TurntableActivityTest.<EmptyResponse>call(cb -> ApiRequests.getInvitationRecords(null, false, user.invitationCode, cb));
            if (i < valid) {
                TurntableActivityTest.<RewardClaimResponse>call(cb -> ApiRequests.submitTask(null, false, "daily_ling_coin", 88, 0, "", cb));
            }
        }
        login(device, 0);
        return call(cb -> ApiRequests.bindWechat(null, false, "wx", "auth-" + device, cb));
    }

    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawNeedsAgreementCoinsAndFiveValidInvites() throws Exception {
        wechatUser(1500000, 5, 4);
        WithdrawActivity a = open(WithdrawActivity.class, null);
        assertEquals("¥151.50", text(a, R.id.withdraw_total_money));
        click(a, R.id.with_draw_draw);
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", ShadowToast.getTextOfLatestToast());
        click(a, R.id.read);
        click(a, R.id.withDraw_50);
        click(a, R.id.with_draw_draw);
        assertEquals("金币余额不足，无法提现", ShadowToast.getTextOfLatestToast());
        click(a, R.id.withDraw_20);
        click(a, R.id.with_draw_draw);
        Wait.until("the invalid-invite dialog", () -> ShadowDialog.getLatestDialog() instanceof InvalidInviteDialog);
        InvalidInviteDialog dialog = (InvalidInviteDialog) ShadowDialog.getLatestDialog();
        assertEquals("已邀请好友: 5/5", dialog.totalCountTv.getText().toString());
        assertEquals("有效邀请好友: 4/5", dialog.validCountTv.getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void withdrawWithFiveValidInvitesGoesToRealNameCheck() throws Exception {
        wechatUser(3000000, 5, 5);
        WithdrawActivity a = open(WithdrawActivity.class, null);
        click(a, R.id.read);
        click(a, R.id.withDraw_100);
        click(a, R.id.with_draw_draw);
        Intent[] next = new Intent[1];
        Wait.until("the next screen to start", () -> (next[0] = nextStarted()) != null);
        assertEquals(WithDrawCheckActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("no_limit_300", next[0].getStringExtra("param_key_use_withdraw_task_id"));
    }

    @Test
    public void withdrawWithoutWeChatClosesAndSaysWhy() throws Exception {
        login("dev-" + System.nanoTime(), 1500000);
        WithdrawActivity a = open(WithdrawActivity.class, null);
        assertTrue(a.isFinishing());
        assertEquals("您还未绑定微信, 请先去绑定微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatBoundOnTheMineTabThenRealNameCheckAuthorizesValidatesAndWithdraws() throws Exception {
        login("dev-" + System.nanoTime(), 1500000);
        installWeChat();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MineFragment mine = (MineFragment) TaskFragmentTest.openTab(2).fragments.get(2);
        mine.mineBindWechatTv.performClick();
        open(WXEntryActivity.class, nextStarted());
        Wait.until("the WeChat bind", () -> mine.mineBindWechatTv.getVisibility() == View.GONE);
        WithDrawCheckActivity.start(open(Activity.class, null), "no_limit_100", 100);
        WithDrawCheckActivity a = open(WithDrawCheckActivity.class, nextStarted());
        assertEquals("￥100", text(a, R.id.withdraw_check_real_money));
        click(a, R.id.withdraw_check_done_btn);
        assertEquals("请先去微信授权", ShadowToast.getTextOfLatestToast());

        click(a, R.id.withdraw_check_check_weChat_action_layout);
        open(WXEntryActivity.class, nextStarted());
        Wait.until("the WeChat authorization", () -> a.wxAuthorized);
        assertEquals("已授权", text(a, R.id.withdraw_check_check_weChat_action));

        type(a, R.id.withdraw_check_name_input, "张 三");
        type(a, R.id.withdraw_check_idcard_input, "110105194912310021");
        click(a, R.id.withdraw_check_done_btn);
        assertEquals("请输入有效的身份证号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.withdraw_check_idcard_input, "11010519491231002X");
        type(a, R.id.withdraw_check_phone_input, "12800138000");
        click(a, R.id.withdraw_check_send_phone_code_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(a, R.id.withdraw_check_phone_input, "13800138000");
        click(a, R.id.withdraw_check_send_phone_code_btn);
        String sms = SMSSDK.inbox.get("8613800138000");
        assertFalse(a.findViewById(R.id.withdraw_check_send_phone_code_btn).isClickable());
        type(a, R.id.withdraw_check_phone_code_input, sms.equals("0000") ? "1111" : "0000");
        click(a, R.id.withdraw_check_done_btn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("验证码验证失败"));

        type(a, R.id.withdraw_check_phone_code_input, sms);
        click(a, R.id.withdraw_check_done_btn);
        Wait.until("the withdraw to take the coins", () -> UserProfileStore.getCoin() == 500000);
        assertEquals("提现申请成功!", dialogText(R.id.message_title_tv));
        assertFalse(ShadowToast.showedToast("已绑定该微信"));
    }

    @Test
    public void withdrawRecordsListStatusesOrEmptyRowOrError() throws Exception {
        wechatUser(1500000, 0, 0);
        TurntableActivityTest.<CoinCashResponse>call(cb -> ApiClient.getInstance().submitRealName(app(), "no_limit_100", "张三", "11010519491231002X", "13800138000", "无门槛红包提现", cb));
        WithdrawRecordsActivity a = open(WithdrawRecordsActivity.class, null);
        RecyclerView list = a.findViewById(R.id.withdraw_record_list);
        Wait.until("a withdraw record row", () -> list.findViewById(R.id.withdraw_record_item_status) != null);
        assertEquals("现金提现 +100.0", ((TextView) list.findViewById(R.id.withdraw_record_item_title)).getText().toString());
        assertEquals("等待审核", ((TextView) list.findViewById(R.id.withdraw_record_item_status)).getText().toString());

        login("dev-" + System.nanoTime(), 0);
        RecyclerView empty = open(WithdrawRecordsActivity.class, null).findViewById(R.id.withdraw_record_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无记录", ((TextView) empty.getChildAt(0)).getText().toString());

        String userId = ApiClient.getInstance().userId;
        ApiClient.getInstance().userId = "no-such-user";
        WithdrawRecordsActivity failed = open(WithdrawRecordsActivity.class, null);
        Dialog[] shown = new Dialog[1];
        Wait.until("the records error dialog", () -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && shown[0].findViewById(R.id.message_title_tv) != null);
        ApiClient.getInstance().userId = userId;
        assertEquals("未能获取到提现记录, 请稍后再试", dialogText(R.id.message_content_tv));
        shown[0].findViewById(R.id.message_done_tv).performClick();
        assertTrue(failed.isFinishing());
    }
}
