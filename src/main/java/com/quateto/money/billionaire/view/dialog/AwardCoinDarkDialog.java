package com.quateto.money.billionaire.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import ads.nativeview.AdManager;
import ads.nativeview.RewardVideoHelper;
import app.dialog.callback.AwardCoinCloseListener;
import app.dialog.callback.AwardCoinCountDownTimer;
import app.dialog.callback.AwardCoinDarkClickListener;
import app.dialog.callback.AwardCoinShowListener;
import app.util.AdLoader;

public class AwardCoinDarkDialog extends Dialog {

    public TextView closeTimeTv;
    public View closeBtn;
    public TextView watchAwardTv;
    public TextView messageTv;
    public TextView badgeTv;
    public RelativeLayout adContainer;
    public TextView negativeTv;

    private Activity activity;
    private String nativeAdId;
    private String closeAdId;
    private String doubleAdId;
    private OnDoubleListener listener;
    private AdListener adListener;
    private AdManager.InterstitialWrapper closeAd;

    public AwardCoinDarkDialog(Context context) {
        super(context, R.style.dialogNoBg_dark);
        View view = View.inflate(context, R.layout.dialog_award_coin_dark, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setNativeAdId(String unit) { nativeAdId = unit; }

    public void setCloseAdId(String unit) { closeAdId = unit; }

    public void setDoubleButton(String videoUnit, String text, Object... args) {
        doubleAdId = videoUnit;
        watchAwardTv.setText(String.format(text, args));
    }

    public void setDoubleTag(String text, boolean visible) {
        badgeTv.setText(text);
        badgeTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnDoubleListener(OnDoubleListener l) { listener = l; }

    public void setCoinText(String format, Object... args) { messageTv.setText(String.format(format, args)); }

    public void setNegativeButton(String text, DialogInterface.OnClickListener l) {
        negativeTv.setText(text);
        negativeTv.setVisibility(View.VISIBLE);
        negativeTv.setOnClickListener(v -> l.onClick(this, BUTTON_NEGATIVE));
    }

    public View getActionButton() { return watchAwardTv; }

    public void show(Activity activity) {
        this.activity = activity;
        super.show();
        new AwardCoinCountDownTimer(this, 3000, 1000).start();
        if (!TextUtils.isEmpty(doubleAdId)) {
            RewardVideoHelper.loadIfNecessaryWithCallback(doubleAdId, activity, new AwardCoinShowListener(this));
        } else if (!TextUtils.isEmpty(nativeAdId)) {
            loadAd(this, nativeAdId, closeAdId);
        }
        watchAwardTv.setOnClickListener(new AwardCoinDarkClickListener(this));
    }

    public void viewClick(View view) {
        dismiss();
        if (closeAd != null && closeAd.isReady()) closeAd.show(activity);
    }

    public static void loadAd(AwardCoinDarkDialog d, String primary, String secondary) {
        AdLoader.loadAd(d.getContext(), primary, d.adContainer);
        if (!TextUtils.isEmpty(secondary)) {
            d.closeAd = AdManager.getInstance().loadInterstitial(d.activity, secondary);
            d.closeAd.setCloseCallback(new AwardCoinCloseListener(d));
        }
    }

    public static String getAdId(AwardCoinDarkDialog d) { return d.doubleAdId; }

    public static Activity getHandler(AwardCoinDarkDialog d) { return d.activity; }

    public static OnDoubleListener getListener(AwardCoinDarkDialog d) { return d.listener; }

    public static String getPrimaryAdUnit(AwardCoinDarkDialog d) { return d.nativeAdId; }

    public static String getSecondaryAdUnit(AwardCoinDarkDialog d) { return d.closeAdId; }

    public static AdListener getAdListener(AwardCoinDarkDialog d) { return d.adListener; }

    // the same setters under the names callers use
    public void a(String unit) { setNativeAdId(unit); }
    public void setAdUnitId(String unit) { setNativeAdId(unit); }
    public void setAdPlacementId(String unit) { setNativeAdId(unit); }
    public void setAdUnit(String unit) { setNativeAdId(unit); }
    public void setTitleText(String unit) { setNativeAdId(unit); }
    public void setPrimaryAdUnit(String unit) { setNativeAdId(unit); }
    public void setNativeAdUnit(String unit) { setNativeAdId(unit); }
    public void b(String unit) { setCloseAdId(unit); }
    public void setConfirmText(String unit) { setCloseAdId(unit); }
    public void setExtraAdUnitId(String unit) { setCloseAdId(unit); }
    public void setCloseAdUnit(String unit) { setCloseAdId(unit); }
    public void setSubtitle(String unit) { setCloseAdId(unit); }
    public void setSecondaryAdUnit(String unit) { setCloseAdId(unit); }
    public void setContent(String unit) { setCloseAdId(unit); }
    public void setDoubleVideoAdUnit(String unit) { setCloseAdId(unit); }
    public void a(String unit, String text) { setDoubleButton(unit, text); }
    public void setActionText(String unit, String text, Object... args) { setDoubleButton(unit, text, args); }
    public void setActionButton(String unit, String text) { setDoubleButton(unit, text); }
    public void setButtonText(String unit, String text, Object... args) { setDoubleButton(unit, text, args); }
    public void b(String text, boolean visible) { setDoubleTag(text, visible); }
    public void setBadge(String text, boolean visible) { setDoubleTag(text, visible); }
    public void setButtonBadge(String text, boolean visible) { setDoubleTag(text, visible); }
    public void setConfirmButton(String text, boolean visible) { setDoubleTag(text, visible); }
    public void setDoubleButton(String text, boolean visible) { setDoubleTag(text, visible); }
    public void a(OnDoubleListener l) { setOnDoubleListener(l); }
    public void setActionListener(OnDoubleListener l) { setOnDoubleListener(l); }
    public void setListener(OnDoubleListener l) { setOnDoubleListener(l); }
    public void setOnButtonClickListener(OnDoubleListener l) { setOnDoubleListener(l); }
    public void setOnConfirmListener(OnDoubleListener l) { setOnDoubleListener(l); }
    public void b(String format, Object... args) { setCoinText(format, args); }
    public void setMessage(String format, Object... args) { setCoinText(format, args); }
    public void setFormattedContent(String format, Object... args) { setCoinText(format, args); }
    public void setContent(String format, Object... args) { setCoinText(format, args); }
    public void a(Activity activity) { show(activity); }
    public void showForActivity(Activity activity) { show(activity); }
    public void showIn(Activity activity) { show(activity); }
    public void setExtAction(String text, DialogInterface.OnClickListener l) { setNegativeButton(text, l); }

    public interface AdListener {
        void onVideoLoaded(AwardCoinDarkDialog dialog);
    }

    public abstract static class OnDoubleListener {
        // after the double video is closed: one action, overridden under the names below
        public void onDoubleClick(AwardCoinDarkDialog dialog) {
            onAction(dialog);
            onConfirm(dialog);
            onAward(dialog);
            onButtonClick(dialog);
        }
        public void onAction(AwardCoinDarkDialog dialog) {}
        public void onConfirm(AwardCoinDarkDialog dialog) {}
        public void onDoubleConfirm(AwardCoinDarkDialog dialog) {}
        public void onAward(AwardCoinDarkDialog dialog) {}
        public void onButtonClick(AwardCoinDarkDialog dialog) {}
        public void onFail(AwardCoinDarkDialog dialog) {}
        public void onAdNotReady(AwardCoinDarkDialog dialog) {}
    }

    public abstract static class DoubleListener extends OnDoubleListener {}
    public abstract static class AwardListener extends OnDoubleListener {}
    public abstract static class AwardDialogListener extends OnDoubleListener {}
    public abstract static class AwardActionListener extends OnDoubleListener {}
    public abstract static class ActionListener extends OnDoubleListener {}
    public abstract static class OnActionListener extends OnDoubleListener {}
}
