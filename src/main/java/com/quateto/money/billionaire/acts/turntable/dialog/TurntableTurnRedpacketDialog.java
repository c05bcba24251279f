/*
 * Presents six red-packet images to tap, with art loaded from cloud config for the given source
 * key. Construction binds the views, loads the images, posts a runnable to the scroll view and
 * starts loading an interstitial into adLoader. showWithCountDown shows the dialog, loads a second
 * interstitial into shownAdLoader and runs a four-second countdown that swaps the countdown text
 * for the cancel icon. Tapping a packet starts a feed-ad load, and loading blocks further taps.
 * Cancel tries to show adLoader before closing, and dismiss unbinds the views and may then show
 * shownAdLoader.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.view.dialog.FullFLAdDialog;

import com.bumptech.glide.Glide;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;
import app.turntable.dialog.RedpacketAdCallback;
import app.turntable.dialog.RedpacketScrollRunnable;
import app.turntable.cache.CacheKeys;
import app.analytics.AnalyticsManager;
import app.util.ToastUtil;
import app.ad.unit.AdUnitManager;
import ads.nativeview.AdManager;
import ads.nativeview.AdConfigHelper2;

public class TurntableTurnRedpacketDialog extends Dialog {
    public ConstraintLayout rootLayout;

    public TextView turnRedPacketTimesTv;
    public TextView countDownTv;
    public ImageView cancelIv;
    public ImageView turnRedPacketHeaderIv;
    public ImageView gongxiFacaiIv;
    public ImageView dajiDaliIv;
    public ImageView zhaocaiJinbaoIv;
    public ImageView caiyunHengtongIv;
    public ImageView bafangLaicaiIv;
    public ImageView fuguiYouyuIv;
    public ScrollView scrollView;

    public Context context;
    public String source;
    public Unbinder unbinder;

    public int times = 4;
    /**
     * When true, dismiss skips showing shownAdLoader; within this class only setAdClosed changes
     * it.
     */
    public boolean adClosed = false;
    //请求关闭dialog
    public boolean closeRequested = false;
    public boolean adShown = false;

    public FullFLAdDialog fullAdDialog;

    //被点击的红包
    public View clickedView;

    public TurntableTurnRedpacketDialog(Context context, String source) {
        this(context, R.style.turntable_dialogNoBg_dark, source);
    }

    public TurntableTurnRedpacketDialog(Context context, int themeResId, String source) {
        super(context, themeResId);
        this.context = context;
        // Must be stored before initView, which uses source for the cloud config lookup.
        this.source = source;
        initView(context);
    }

    /**
     * These static accessors let code outside the dialog, such as the callback objects that are
     * handed this dialog, read or write single fields; each setter returns the value it stored.
     */
    public static boolean setLoading(TurntableTurnRedpacketDialog dialog, boolean loading) {
        dialog.loading = loading;
        return loading;
    }

    public static Context getHostContext(TurntableTurnRedpacketDialog dialog) {
        return dialog.context;
    }

    public static AdManager.FeedListWrapper getRedPacketTask(TurntableTurnRedpacketDialog dialog) {
        return dialog.redPacketTask;
    }

    public static View getClickedView(TurntableTurnRedpacketDialog dialog) {
        return dialog.clickedView;
    }

    public static int getTimes(TurntableTurnRedpacketDialog dialog) {
        return dialog.times;
    }

    //返回减一之前的次数
    public static int decrementTimes(TurntableTurnRedpacketDialog dialog) {
        // Postfix decrement: with times at 4 this returns 4 and leaves 3.
        return dialog.times--;
    }

    public static FullFLAdDialog getFullAdDialog(TurntableTurnRedpacketDialog dialog) {
        return dialog.fullAdDialog;
    }

    public static boolean setAdClosed(TurntableTurnRedpacketDialog dialog, boolean adClosed) {
        dialog.adClosed = adClosed;
        return adClosed;
    }

    public static FullFLAdDialog setFullAdDialog(TurntableTurnRedpacketDialog dialog, FullFLAdDialog fullAdDialog) {
        dialog.fullAdDialog = fullAdDialog;
        return fullAdDialog;
    }

    //广告数据
    public AdManager.InterstitialWrapper adLoader;

    //单条信息流数据回调
    public AdManager.FeedListWrapper redPacketTask;

    public final void initView(final Context context) {
        View view = View.inflate(context,
                R.layout.turntable_turn_red_packet_layout,
                null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        // Taps outside the window do not close the dialog; the back key still can, because
        // cancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);
        //图片
        TurntableCloudConfig cloudConfig = CloudConfigHelper.getInstance()
                .getConfigObject(source, TurntableCloudConfig.class);
        // With no config for source, no image is loaded and the views keep what the layout gives
        // them.
        if (cloudConfig != null) {
            Glide.with(App.getAppInstance())
                    .load(cloudConfig.dialogTopIcon)
                    .into(turnRedPacketHeaderIv);
            Glide.with(App.getAppInstance())
                    .load(cloudConfig.dialogRedpackUrl1)
                    .into(gongxiFacaiIv);
            Glide.with(App.getAppInstance())
                    .load(cloudConfig.dialogRedpackUrl2)
                    .into(dajiDaliIv);
            Glide.with(App.getAppInstance())
                    .load(cloudConfig.dialogRedpackUrl3)
                    .into(zhaocaiJinbaoIv);
            Glide.with(App.getAppInstance())
                    .load(cloudConfig.dialogRedpackUrl4)
                    .into(caiyunHengtongIv);
            Glide.with(App.getAppInstance())
                    .load(cloudConfig.dialogRedpackUrl5)
                    .into(bafangLaicaiIv);
            Glide.with(App.getAppInstance())
                    .load(cloudConfig.dialogRedpackUrl6)
                    .into(fuguiYouyuIv);
        }
        // Runs 400 ms later on the UI thread, with the dialog passed to the runnable.
        scrollView.postDelayed(new RedpacketScrollRunnable(this), 400);
        //判断是否要加载广告
        if(adLoader == null || adLoader.hasLoadFailed()) {
            adLoader = AdManager.getInstance()
                    .loadInterstitial((Activity) context, AdUnitManager.adUnit.getTurntableInterstitialId());
        }
    }

    public void showWithCountDown() {
        AnalyticsManager.getInstance().trackEvent("acts_turntable_feedlist_show");
        super.show();
        // Loads the interstitial that dismiss shows later, separate from adLoader.
        loadShownAd();
        // Four seconds in one-second ticks. The timer is not stored anywhere, so it keeps running
        // after dismiss, and its onFinish depends on its catch block.
        RedPacketCountDownTimer timer = new RedPacketCountDownTimer(4 * 1000, 1 * 1000);
        timer.start();
    }

    //当前展示的广告加载器
    public AdManager.InterstitialWrapper shownAdLoader = null;
    /**
     * True from a packet tap until something calls setLoading(false). While it is true, packet
     * taps and the cancel icon are both ignored.
     */
    public boolean loading = false;
    public final void loadShownAd() {
        // For any other context shownAdLoader stays null, so dismiss shows no ad.
        if (context instanceof TurntableActivity) {
            String adKey = CacheKeys.getVideoSessionKey(source);
            shownAdLoader = AdManager.getInstance().loadInterstitial((TurntableActivity) context, adKey);
        }
    }

    //当前等待显示的广告
    public AdManager.InterstitialWrapper pendingAdLoader;

    /**
     * Records the loader as pending and shows it only when it is already ready. A null or unready
     * loader returns false, so the caller can close the dialog directly.
     */
    public final boolean tryShowAd(AdManager.InterstitialWrapper adLoader) {
        pendingAdLoader = adLoader;
        if (pendingAdLoader != null && pendingAdLoader.isReady()) {
            return pendingAdLoader.show((Activity) context);
        }
        return false;
    }

    @Override
    public void dismiss() {
        // Unbinding here nulls countDownTv and cancelIv while the countdown may still be running.
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Runs on every dismiss call, including the one from adLoader's close callback, as long as
        // adClosed is false.
        if (!adClosed && shownAdLoader != null) {
            if (shownAdLoader.isReady() && context instanceof TurntableActivity) {
                shownAdLoader.show((TurntableActivity) context);
            }
        }
    }

    public void ViewClick(View v) {
        if (v.getId() == R.id.turn_redPacket_cancel_iv) {
            if (loading) {
                return;
            }

            // When the ad shows, the dialog stays open and closes from the ad's close callback.
            // adLoader is dropped so that a later tap dismisses directly.
            if (tryShowAd(adLoader)) {
                adLoader.setCloseCallback(() -> {
                    closeRequested = true;
                    dismiss();
                });
                adLoader = null;
            } else {
                dismiss();
            }

            return;
        }

        //用户行为埋点
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent("acts_turntable_feedlist_item_click");
        if (loading) {
            //等待上次加载结果
            ToastUtil.show("加载中请稍后...");
            return;
        } else {
            loading = true;
            // Remembers which packet was tapped; getClickedView exposes it to code holding this
            // dialog.
            clickedView = v;
        }
        String adKey = CacheKeys.getVideoSessionKeyFallback(source);
        AdManager admanager = AdManager.getInstance();
        // Each accepted tap starts a new feed load and replaces redPacketTask; the loading flag
        // above keeps this to one load at a time.
        redPacketTask = admanager.loadFeedList(context, adKey, AdConfigHelper2.buildFeedConfig(context, adKey));
        redPacketTask.setLoadCallback(new RedpacketAdCallback(this));
    }

    private class RedPacketCountDownTimer extends CountDownTimer {
        public boolean finished = false;

        public RedPacketCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 2950 ms left shows 2.
            long seconds = millisUntilFinished / 1000;
            if (countDownTv != null) {
                countDownTv.setText(String.valueOf(seconds));
            }
        }

        @Override
        public void onFinish() {
            finished = true;
            // After dismiss has unbound the views these fields are null, and the catch absorbs the
            // resulting exception.
            try {
                countDownTv.setVisibility(View.GONE);
                cancelIv.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
