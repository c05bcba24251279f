/*
 * Lists turntable activities that are still running in a one-column list and can show an
 * interstitial on exit. getActiveActs reads the cloud activity list and returns only the first one
 * whose end date has not passed. Ad events for this screen arrive through onReceiveAdEvent: a load
 * event prepares exitAd, and a show event displays it once and drops it. ButterKnife binding in
 * onCreate must come before initRecyclerView, and every finish sets result code 2.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity._BaseActivity;
import app.dati.money.ads.AdRequest;
import app.turntable.adapter.ExchangeActsAdapter;
import app.turntable.config.CloudActivity;
import app.turntable.config.CloudConfigHelper;
import ads.nativeview.AdManager;
import app.ad.unit.AdUnitManager;
import turntable.callbacks.ActsEntryClickListener;
import turntable.callbacks.ActsSpaceDecoration;
import app.util.DateUtils;
import app.util.DebugLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class TurntableActsActivity extends _BaseActivity {

    public RecyclerView recyclerView;
    public ExchangeActsAdapter adapter;
    public AdManager.InterstitialWrapper exitAd;
    public AdManager.InterstitialWrapper pendingAd;
    public Unbinder unbinder;

    /**
     * Returns the first active act whose title, which holds the actId, differs from the given id.
     * Because getActiveActs yields at most one item, the result is either that item or null when
     * its id matches.
     */
    public static ExchangeActsAdapter.ActItem getOtherAct(String actId) {
        List<ExchangeActsAdapter.ActItem> acts = getActiveActs();
        if (acts == null || acts.isEmpty()) {
            return null;
        }
        for (ExchangeActsAdapter.ActItem item : acts) {
            if (!TextUtils.equals(item.title, actId)) {
                return item;
            }
        }
        return null;
    }

    // Only the first activity that has not yet expired is returned.
    public static List<ExchangeActsAdapter.ActItem> getActiveActs() {
        List<ExchangeActsAdapter.ActItem> list = new ArrayList<ExchangeActsAdapter.ActItem>();
        List<CloudActivity> turntables = CloudConfigHelper.getInstance().getCloudActivities();
        if (turntables != null && !turntables.isEmpty()) {
            for (CloudActivity activity : turntables) {
                try {
                    // A date that fails to parse, or any other error here, is logged and skipped;
                    // the loop goes on to the next activity.
                    Date end = CloudActivity.dateFormat.parse(activity.endDate);
                    if (DateUtils.isNotExpired(DateUtils.now(), end)) {
                        DebugLog.log("正在兑奖的活动Id = " + activity.actId);
                        ExchangeActsAdapter.ActItem item = new ExchangeActsAdapter.ActItem();
                        item.title = activity.actId;
                        item.data = activity;
                        item.type = ExchangeActsAdapter.ActivityType.TURNTABLE;
                        list.add(item);
                        return list;
                    }
                } catch (Exception e) {
                    Log.d("=devlog=", "(MainActivity.showActsDialogIfNeed): error= " + e.getLocalizedMessage());
                }
            }
        }
        return list;
    }

    /**
     * Keeps the ad in pendingAd and shows it only when it reports ready; it returns false when the
     * activity is finishing, the ad is null or it is not ready yet.
     */
    public final boolean showExitAd(AdManager.InterstitialWrapper pendingAd) {
        if (isFinishing()) {
            return false;
        }
        this.pendingAd = pendingAd;
        if (this.pendingAd != null && this.pendingAd.isReady()) {
            return this.pendingAd.show(TurntableActsActivity.this);
        }
        return false;
    }

    public void clickBack(View view) {
        finish();
    }


    @Override
    public void finish() {
        // Set on every finish, the back button included.
        setResult(2);
        super.finish();
    }

    public final void initRecyclerView() {
        List<ExchangeActsAdapter.ActItem> list = getActiveActs();
        GridLayoutManager manager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new ExchangeActsAdapter(this, list, new ActsEntryClickListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ActsSpaceDecoration(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_activity_acts);
        // Binding fills recyclerView, so it has to come before initRecyclerView uses it.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAdEvent(AdRequest request) {

        if (request == null) {
            return;
        }
        // Only events whose slot equals this class's canonical name are handled; all others are
        // ignored.
        if (TextUtils.equals(request.slot, TurntableActsActivity.class.getCanonicalName())) {
            if (request.type == AdRequest.AdAction.LOAD_AD) {
                DebugLog.log("加载退出插屏");
                // A new load starts only when there is no ad yet or the last one failed, so
                // repeated load events do not replace an ad that is still loading or ready.
                if (exitAd == null || exitAd.hasLoadFailed()) {
                    exitAd = AdManager.getInstance().loadInterstitial(this, AdUnitManager.AwardTexts.exitInterstitialId());
                }
            } else if (request.type == AdRequest.AdAction.SHOW_AD) {
                DebugLog.log("显示退出插屏");
                if (isFinishing()) {
                    return;
                }
                showExitAd(exitAd);
                // Cleared whether or not it was shown, so the next load event always requests a
                // fresh interstitial.
                exitAd = null;
            }
        }
    }
}
