package com.quateto.money.billionaire.activity;

import static com.quateto.money.billionaire.activity.WithdrawTest.click;
import static com.quateto.money.billionaire.activity.WithdrawTest.nextStarted;
import static com.quateto.money.billionaire.activity.WithdrawTest.open;
import static com.quateto.money.billionaire.activity.WithdrawTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.view.dialog.LogoutDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.model.UserProfile;
import android.os.Looper;
import app.api.model.UserProfileStore;
import g.h.a.a.f.a.manager.CoinManager;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Test
    public void settingShowsVersionSecurityRowAndOpensRows() throws Exception {
        WithdrawTest.wechatUser(0, 0, 0);
        SettingActivity a = open(SettingActivity.class, null);
        assertEquals("v1.0.6", text(a, R.id.setting_current_version));
        assertEquals(View.VISIBLE, a.findViewById(R.id.setting_safe_layout).getVisibility());
        click(a, R.id.setting_check_layout);
        assertEquals("已经是最新版了", ShadowToast.getTextOfLatestToast());
        click(a, R.id.setting_proxy_layout);
        assertEquals(CommonWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a, R.id.setting_safe_layout);
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersion() {
        assertEquals("1.0.6", text(open(AboutActivity.class, null), R.id.about_version_tv));
    }

    @Test
    public void userInfoShowsNameAndLogoutClearsTheUser() throws Exception {
        UserProfile user = WithdrawTest.wechatUser(0, 0, 0);
        UserInfoActivity a = open(UserInfoActivity.class, null);
        assertEquals(user.name, text(a, R.id.info_user_name_tv));
        click(a, R.id.login_out_tv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UserProfileStore.getUser());
        assertTrue(a.isFinishing());
    }

    @Test
    public void coinRaidersBackCloses() {
        CoinRaidersActivity a = open(CoinRaidersActivity.class, null);
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void qaLoadsItsPageFromTheConfigHostAndItsCloseLinkClosesIt() throws Exception {
        QaActivity a = open(QaActivity.class, null);
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(R.id.container)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(System.getProperty("backend.url") + "/remoteconf_files/qa/qa.html", url);

        // the page's close link, run as the WebView runs it: a @JavascriptInterface method of the object it names
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher link = Pattern.compile("href=\"javascript:(\\w+)\\.(\\w+)\\(\\)\"").matcher(page);
        assertTrue(link.find());
        Object js = shadowOf(web).getJavascriptInterface(link.group(1));
        Method close = js.getClass().getMethod(link.group(2));
        assertTrue(close.isAnnotationPresent(JavascriptInterface.class));
        close.invoke(js);
        assertTrue(a.isFinishing());
    }

    @Test
    public void friendListShowsInviteesAndSharesInviteCard() throws Exception {
        WithdrawTest.wechatUser(0, 2, 1);
        FriendListActivity a = open(FriendListActivity.class, null);
        Wait.until("the friend count", () -> text(a, R.id.friend_list_count_tv).length() > 0);
        assertEquals("2", text(a, R.id.friend_list_count_tv));
        assertEquals("6000", text(a, R.id.friend_list_coin_total_tv));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        WithdrawTest.installWeChat();
        click(a, R.id.friend_list_goto_invite_tv);
        assertEquals("com.tencent.mm", nextStarted().getPackage());
    }

    @Test
    public void coinRecordShowsTotalAndTodaysIncomeFromRecords() throws Exception {
        WithdrawTest.login("dev-" + System.nanoTime(), 1234);
        CoinManager.getInstance().addCoin(88, "每日奖励", "签到");
        CoinManager.getInstance().addCoin(12, "答题", "答对");
        CoinManager.getInstance().addCoin(-30, "转盘", "消耗");
        CoinRecordActivity a = open(CoinRecordActivity.class, null);
        assertEquals("1234", text(a, R.id.record_total_coin_tv));
        assertEquals("100", text(a, R.id.record_today_coin_tv));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.record_recycleView)).getAdapter().getItemCount());
        click(a, R.id.record_with_draw_tv);
        assertEquals(WithdrawActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
