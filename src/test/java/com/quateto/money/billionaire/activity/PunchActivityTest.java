package com.quateto.money.billionaire.activity;

import static com.quateto.money.billionaire.acts.turntable.TurntableActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.Wait;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.billionaire.view.dialog.BoxSixDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiRequests;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.punch.db.AppDatabase;
import app.punch.model.PunchStatus;
import g.h.a.a.f.a.manager.PunchCallback;
import g.h.a.a.f.a.manager.PunchManager;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PunchActivityTest {
    static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + BackendServer.start());
    }

    /** Moves the default time zone so that the local clock reads hour:minute now. */
    static void localTime(int hour, int minute) {
        long offset = Math.floorMod((hour * 60 + minute) * 60000L - System.currentTimeMillis(), 86400000L);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 43200000L ? offset - 86400000L : offset), "local"));
    }

    static void login() throws InterruptedException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-" + System.nanoTime());
        UserProfileStore.saveUser(call((ads.nativeview.ApiCallback<UserProfile> cb) -> ApiRequests.login(null, false, 0, System.currentTimeMillis(), false, cb)));
    }

    static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        Wait.until("a dialog of the given type", () -> ShadowDialog.getShownDialogs().stream().anyMatch(type::isInstance));
        return type.cast(ShadowDialog.getShownDialogs().stream().filter(type::isInstance).reduce((a, b) -> b).get());
    }

    @Before
    public void noonWithAFreshUser() throws Exception {
        localTime(12, 10);
        AppDatabase.instance = null;
        PunchManager.instance = null;
        login();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    PunchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PunchActivity.class);
        return Robolectric.buildActivity(PunchActivity.class, intent).setup().get();
    }

    static View slot(PunchActivity a, int position, int id) {
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    int punch(PunchActivity a, int position) throws InterruptedException {
        int coin = UserProfileStore.getCoin();
        slot(a, position, R.id.punch_bg_iv).performClick();
        AwardCoinDarkDialog award = shown(AwardCoinDarkDialog.class);
        int won = UserProfileStore.getCoin() - coin;
        assertTrue(won > 0);
        assertEquals("恭喜获得 " + won + " 金币", award.messageTv.getText().toString());
        return won;
    }

    @Test
    public void theOpenSlotIsPunchedAtTheServerAndKeptInTheLocalRecords() throws Exception {
        PunchActivity a = open();
        assertEquals("立即打卡", ((TextView) slot(a, 7, R.id.punch_type_tv)).getText().toString());
        assertEquals("0/20", a.progressNumTv.getText().toString());

        punch(a, 7);
        assertEquals(PunchStatus.completed.getCode(), PunchManager.getInstance().getPunchStatus(7));
        assertEquals(View.VISIBLE, slot(a, 7, R.id.punch_succ_iv).getVisibility());
        assertEquals("1/20", a.progressNumTv.getText().toString());
    }

    @Test
    public void theDoubleVideoDoublesThePunchCoins() throws Exception {
        PunchActivity a = open();
        int won = punch(a, 7);
        int coin = UserProfileStore.getCoin();
        AwardCoinDarkDialog award = shown(AwardCoinDarkDialog.class);

        DatiActivityTest.doubleByVideo(award);
        Wait.until("the punch award's coins", () -> UserProfileStore.getCoin() == coin + won);
        AwardCoinDarkDialog doubled = shown(AwardCoinDarkDialog.class);
        assertTrue(doubled != award && !award.isShowing());
        assertEquals("恭喜获得 " + won + " 金币", doubled.messageTv.getText().toString());
    }

    @Test
    public void aMissedSlotIsMadeUp() throws Exception {
        PunchActivity a = open();
        assertEquals(View.VISIBLE, slot(a, 0, R.id.punch_makeup_tv).getVisibility());

        punch(a, 0);
        assertEquals(PunchStatus.makeUpCard.getCode(), PunchManager.getInstance().getPunchStatus(0));
        assertEquals("1/20", a.progressNumTv.getText().toString());
    }

    @Test
    public void theTwentiethCardOpensTheFinalBox() throws Exception {
        for (int i = 0; i < 20; i++) {
            if (i != 7) {
                new PunchCallback(PunchManager.getInstance(), i, PunchStatus.completed.getCode(), null).onSuccess(null);
            }
        }
        PunchActivity a = open();
        assertEquals("19/20", a.progressNumTv.getText().toString());
        punch(a, 7);
        int coin = UserProfileStore.getCoin();
        shown(AwardCoinDarkDialog.class).dismiss();

        BoxSixDialog box = shown(BoxSixDialog.class);
        assertEquals(AdConfigHelper.getPunchValueOrDefault(), box.awardCoin);
        assertEquals(coin + box.awardCoin, UserProfileStore.getCoin());
        assertEquals(View.INVISIBLE, a.boxTipIv.getVisibility());
    }

    @Test
    public void aSlotNotYetOpenIsRefused() {
        PunchActivity a = open();
        slot(a, 8, R.id.punch_bg_iv).performClick();
        assertEquals("打卡时间还未到哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(PunchStatus.Pending.getCode(), PunchManager.getInstance().getPunchStatus(8));
    }
}
