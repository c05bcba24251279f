/*
 * Hosts the home screen. It has a three-page ViewPager with a tab strip, a user and reward refresh
 * through ApiRequests, a double-back exit, and an exit interstitial ad. onCreate binds views,
 * builds the pages, wires the tabs and refreshes the user, then listens for system-dialog close
 * broadcasts. Later refreshes happen in onRestart once needsRefresh has been set through
 * setNeedsRefresh. Ad requests arrive as AdRequest events: LOAD_AD fills exitAd, and SHOW_AD hands
 * it to showExitAd and clears it.
 */
package com.quateto.money.billionaire.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.base.ActExitGuideDialog;
import com.quateto.money.billionaire.fragment.DatiFragment;
import com.quateto.money.billionaire.fragment.MineFragment;
import com.quateto.money.billionaire.fragment.PunchFragment;
import com.quateto.money.billionaire.fragment.TaskFragment;

import app.dati.money.ads.AdRequest;
import app.analytics.AnalyticsManager;
import app.ui.callback.HomeKeyReceiver;
import app.ui.callback.MainPageChangeListener;
import app.ui.callback.MainUserInfoCallback;
import app.ui.callback.MainUserInfoSilentCallback;
import app.ad.unit.AdUnitManager;
import app.quiz.client.core.data.event.AppExitEvent;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import g.h.a.a.f.a.manager.CoinManager;
import ads.nativeview.AdManager;
import ads.nativeview.ApiClient;
import ads.nativeview.ApiRequests;
import app.util.AppInfo;
import app.util.DebugLog;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends _BaseActivity {

    /**
     * Set in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    public ViewPager mainViewPager;
    public ImageView[] mainViewPagerButtons;
    public TextView[] mainViewPagerTexts;
    public LinearLayout[] mainViewPagerLayouts;

    /**
     * Page order here is the tab order: 0 is DatiFragment, 1 is TaskFragment and 2 is
     * MineFragment.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public final void initFragments() {
        fragments.add(new DatiFragment());
        fragments.add(new TaskFragment());
        fragments.add(new MineFragment());
        // A limit of 3 with only three pages keeps every page alive, so the pager never destroys
        // an off-screen page.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
    }

    public final void initTabs() {
        for (int i = 0; i < mainViewPagerLayouts.length; ++i) {
            // Copied to a final local so that each listener captures its own index rather than the
            // loop counter.
            final int tabIndex = i;
            mainViewPagerLayouts[i].setOnClickListener(v -> {
                Map<String, String> map = new HashMap<>();
                String tab = "";
                String event = "";
                // Maps the index to the analytics labels. Both events are sent before the page
                // changes.
                if (tabIndex == 0) {
                    tab = "答题";
                    event = "home_tab_dati";
                } else if (tabIndex == 1) {
                    tab = "任务";
                    event = "home_tab_renwu";
                } else if (tabIndex == 2) {
                    tab = "我的";
                    event = "home_tab_my";
                }
                map.put("tab", tab);
                AnalyticsManager.getInstance().trackUmengEvent("home_tab", map);
                AnalyticsManager.getInstance().trackAppsFlyerEvent(event);
                mainViewPager.setCurrentItem(tabIndex);
            });
        }
        // The page listener is attached before the first setCurrentItem. The first button and text
        // are marked selected directly.
        mainViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        mainViewPagerButtons[0].setSelected(true);
        mainViewPager.setCurrentItem(0);
        mainViewPagerTexts[0].setSelected(true);
    }

    public boolean needsRefresh = false;

    public final void refreshReward() {
        UserProfile user = UserProfileStore.getUser();
        // A stored user only needs its id set on the client and a silent info update. Without one,
        // the app logs in with a coin estimate.
        if (user != null) {
            ApiClient.getInstance().setUserId(user.userId);
            fetchRewardInfo();
            return;
        }
        long installTime = AppInfo.getInstallTime();
        // Days since install, as a float. For example, 12 hours gives 43,200,000 / 86,400,000 =
        // 0.5.
        float passed = (float) ((System.currentTimeMillis() - AppInfo.getInstallTime()) / (float) (1000 * 60 * 60 * 24)); //过了几天
        // Ten thousand per day, so 0.5 days gives 5000.
        int guess = (int) (passed * 10000);
        int max = CoinManager.getInstance().getTotalCoin();
        // The estimate is capped by the local coin total. With guess 5000 and max 3000, coin is
        // 3000 and the flag max > guess is false. With max 8000, coin is 5000 and the flag is
        // true.
        int coin = Math.min(guess, max);

        // A negative estimate, which happens when the clock is earlier than the install time, is
        // sent as 0.
        ApiRequests.login(this, coin > 0 ? coin : 0, installTime,
                max > guess, new MainUserInfoCallback(this));
    }

    public final void fetchRewardInfo() {
        // Passes false and reports to MainUserInfoSilentCallback, unlike the login path.
        ApiRequests.updateUserInfo(this, false, new MainUserInfoSilentCallback(this));
    }

    public BroadcastReceiver closeDialogReceiver = new HomeKeyReceiver(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_layout);
        // Binding must come first because initFragments and initTabs use the bound pager and tab
        // arrays. initTabs in turn needs the adapter that initFragments sets.
        unbinder = ButterKnife.bind(this);

        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        AnalyticsManager.getInstance().trackEvent("app_open");
        initFragments();
        initTabs();
        refreshReward();

        // A failure to register is printed and ignored, so the screen still opens.
        try {
            IntentFilter mCloseFilter = new IntentFilter();
            mCloseFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(closeDialogReceiver, mCloseFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        // Called on the same instance as the b(this) call in onCreate.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Runs after super.onDestroy, so the view fields are cleared last.
        unbinder.unbind();
    }

    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A press more than 2000 ms after the last recorded one only shows a hint and
                // records the time. For example, a press at 10000 ms shows the hint, a press at
                // 11500 exits, and a press at 12500 would show the hint again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(this, "再按一次返回键退出.", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                }
                // A second press within the window logs exit_time, posts an AppExitEvent and
                // finishes.
                HashMap<String, String> map = new HashMap<>();
                map.put("time", "time_0");
                AnalyticsManager.getInstance().trackEventWithParams("exit_time", map);
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppExitEvent());
                finish();
        }

        return super.onKeyUp(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAdEvent(AdRequest event) {
        // Events for other slots are ignored. Only this activity's slot name and
        // ActExitGuideDialog's slot name pass.
        if (event == null) {
            return;
        }
        if (!TextUtils.equals(event.slot, MainActivity.class.getCanonicalName())
                && !TextUtils.equals(event.slot, ActExitGuideDialog.class.getCanonicalName())) {
            return;
        }
        if (event.type == AdRequest.AdAction.LOAD_AD) {
            DebugLog.log("加载退出插屏");
            // An existing ad is reused unless its load failed, so repeated LOAD_AD events do not
            // start duplicate loads.
            if (exitAd == null || exitAd.hasLoadFailed()) {
                exitAd = AdManager.getInstance().loadInterstitial(this, AdUnitManager.AwardTexts.exitInterstitialId());
            }
        } else if (event.type == AdRequest.AdAction.SHOW_AD) {
            DebugLog.log("显示退出插屏");
            // Once the activity is finishing, the ad is neither shown nor cleared.
            if (!isFinishing()) {
                showExitAd(exitAd);
                // Cleared after the attempt whether or not it showed, so the next LOAD_AD starts a
                // fresh load.
                exitAd = null;
            }
        }
    }

    /**
     * Filled by LOAD_AD and consumed by SHOW_AD.
     */
    public AdManager.InterstitialWrapper exitAd;
    /**
     * Holds the last ad passed to showExitAd, even one that was not ready.
     */
    public AdManager.InterstitialWrapper pendingExitAd;

    @Override
    public void onRestart() {
        super.onRestart();
        // Reset after refreshing, so each time the flag is set it yields a single refresh.
        if (needsRefresh) {
            refreshReward();
            needsRefresh = false;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public final boolean showExitAd(AdManager.InterstitialWrapper ad) {
        if (isFinishing()) {
            return false;
        }
        pendingExitAd = ad;
        // Returns the result of show only when the ad is ready. A null or unready ad, or a
        // finishing activity, yields false.
        if (pendingExitAd != null && pendingExitAd.isReady()) {
            return pendingExitAd.show(this);
        }
        return false;
    }

    public static PunchFragment getPunchFragment(MainActivity activity) {
        return activity.punchFragment;
    }

    /**
     * Static setter that returns the value it stored. onRestart reads the flag.
     */
    public static boolean setNeedsRefresh(MainActivity activity, boolean needsRefresh) {
        activity.needsRefresh = needsRefresh;
        return needsRefresh;
    }

    public PunchFragment punchFragment;
    /**
     * Serves the shared fragments list, and getCount follows that list's size.
     */
    private static class MainPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
