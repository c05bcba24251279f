package com.quateto.money.billionaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.KeyEvent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fanjun.keeplive.service.JobHandlerService;
import com.quateto.money.billionaire.activity.CommonWebActivity;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.activity.SplashActivity;
import com.quateto.money.billionaire.view.dialog.PrivacyDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.nativeview.AdManager;
import app.api.model.UserProfileStore;
import app.dati.money.ads.AdRequest;
import app.dialog.callback.LoadingDialog;
import app.dialog.callback.PrivacyPolicyClickListener;
import app.events.AppConfig;
import app.util.PrefsStore;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    @Before
    public void playSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appStartRunsItsInits() {
        assertSame(app(), App.getAppInstance());
        assertEquals("local", AppConfig.channel);
        assertFalse(PrefsStore.getString("sp_first_launched_time", "").isEmpty());
        assertNotNull(App.getWxApi());
        assertEquals(JobHandlerService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void freshInstallShowsPrivacyDialogThenMainScreen() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.agree_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsStore.getBoolean2("sp_is_agree_privacy", false));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyLinkOpensWebPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) dialog.contentTv.getText();
        text.getSpans(0, text.length(), PrivacyPolicyClickListener.class)[0].onClick(dialog.contentTv);
        Intent next = shadowOf(splash).getNextStartedActivity();
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, next).setup().get();
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.web_title_tv)).getText().toString());
        web.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void mainScreenHasThreeTabsAndTabSwitchesPage() {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.main_tab_tx_1).isSelected());
        main.findViewById(R.id.main_tab_ll_3).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tab_tx_3).isSelected());
        assertFalse(main.findViewById(R.id.main_tab_tx_1).isSelected());
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(l -> l.msg.equals("resume MainActivity")));
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(l -> l.msg.equals("home_tab {tab=我的}")));
    }

    @Test
    public void firstStartLogsInWithLoadingDialog() throws Exception {
        MainActivity main = main();
        Wait.until("the login", () -> UserProfileStore.getUser() != null);
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof LoadingDialog);
        assertNull(main.loadingDialog);
    }

    @Test
    public void exitInterstitialLoadsAndShowsOnAdRequests() throws Exception {
        MainActivity main = main();
        String slot = MainActivity.class.getCanonicalName();
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.LOAD_AD, slot));
        AdManager.InterstitialWrapper ad = main.exitAd;
        Wait.until("the splash ad to load", ad::isReady);
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.SHOW_AD, slot));
        assertNull(main.exitAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isReady());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backTwiceExitsAndStartsExitReport() {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(App.getExitHandler(app()).hasMessages(0));
    }

    @Test
    public void homeKeyStartsExitReport() {
        main();
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getExitHandler(app()).hasMessages(0));
    }

    @Test
    public void leavingTheAppReportsUsageTime() {
        ActivityController<CommonWebActivity> web = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent().putExtra("title", "t").putExtra("url", "about:blank")).setup();
        assertFalse(PrefsStore.getBoolean2("has_record_first_use_time", false));
        web.pause().stop();
        assertTrue(PrefsStore.getBoolean2("has_record_first_use_time", false));
    }
}
