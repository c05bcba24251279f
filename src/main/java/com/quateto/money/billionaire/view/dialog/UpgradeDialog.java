/*
 * Shows a level-up reward dialog: it picks a random coin bonus, shows the user's balance as if the
 * bonus were already added, and offers either watching a reward ad or closing. setupViews runs
 * from the constructor after binding, so every view field is set. It may swap in the alternate
 * close layout based on a remote-config share, and it schedules the first countdown message on the
 * UpgradeCountdownHandler. Close clicks reach onClick and go to the UpgradeListener, which must be
 * set first. The static accessors let outside code read countDown, coins, handler and listener and
 * step the countdown, and pending handler messages are dropped when the window detaches.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.tencent.stat.StatConfig;

import app.api.model.UserProfileStore;
import app.analytics.AnalyticsManager;
import app.util.GameMath;
import app.util.AdLoader;
import app.dialog.callback.UpgradeCountdownHandler;
import app.dialog.callback.UpgradeRewardListener;
import app.events.AppConfig;
import app.ad.unit.AdUnitManager;

import java.util.Random;

public class UpgradeDialog extends Dialog implements View.OnClickListener {

    public TextView mCoinTv;

    public LinearLayout mTipLayout;

    public TextView mCoinNumberTv;

    public TextView mCashNumberTv;

    public ImageView mDoubleAward;

    public TextView mTimeTv;

    public ImageView mClose;


    public RelativeLayout mBottomAdContainer;

    public TextView mTimeTv2;

    public ImageView mClose2;

    public RelativeLayout mCloseLayout;

    public RelativeLayout mCloseLayout2;

    public UpgradeListener listener;

    /**
     * Released on detach when set; no assignment appears in this class.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Message codes for the handler; stateShow is the one sent from setupViews.
     */
    public final int stateShow = 1;
    public final int stateCountingDown = 2;
    /**
     * Stepped down through decrementCountDown rather than directly in this class.
     */
    public int countDown = 3; // 倒计时3秒

    public int coins;

    public void setListener(UpgradeListener listener){
        this.listener = listener;
    }

    public Unbinder unbinder;

    /**
     * Created at field initialisation, before the constructor body, so it exists when setupViews
     * posts to it.
     */
    public Handler handler = new UpgradeCountdownHandler(this);

    public UpgradeDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public UpgradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_upgrade_layout, null);
        unbinder = ButterKnife.bind(UpgradeDialog.this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        setupViews(context);
        // Runs after setupViews, by which time mBottomAdContainer is already bound.
        AdLoader.showBannerAd(context, AdUnitManager.adUnit.getBannerUnit(), mBottomAdContainer);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public final void setupViews(Context context){
        AnalyticsManager.getInstance().trackEvent("dialog_upgrade_show");
        int positiveAd;

        Random r = new Random();
        // Draws 0 to 9, so the configured range acts as tenths: a value of 3 shows the second
        // close layout for draws 0, 1 and 2 (about 30%), 0 never does, and 10 or more always does.
        int randomInt = r.nextInt(10);

        if ("douyin".equals(AppConfig.channel)) {
            // A missing property falls back to "0"; a non-numeric value makes parseInt throw
            // NumberFormatException.
            positiveAd = Integer.parseInt(StatConfig.getCustomProperty("ad_range_upgrade_douyin", "0"));
        } else {
            positiveAd = Integer.parseInt(StatConfig.getCustomProperty("ad_range_upgrade", "0"));
        }
        if (randomInt < positiveAd) { // show the second close layout for a configured share of users
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }
        coins = GameMath.randomBonusLarge();
        SpannableStringBuilder sb = new SpannableStringBuilder("获得"+coins+"金币");
        ForegroundColorSpan foregroundColoprcharSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow));
        // The span starts after the two leading characters and covers the digits: for coins 1500
        // the number has 4 characters, so the span runs from 2 to 6.
        int lenAll = String.valueOf(coins).length() + 2;
        sb.setSpan(foregroundColoprcharSpan, 2, lenAll, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCoinTv.setText(sb);
        // Shows the balance with this bonus added, before the bonus is actually granted.
        updateCoinDisplay(coins);

        mDoubleAward.setOnClickListener(this);

        mClose.setOnClickListener(this);
        // mCloseLayout2 is clickable as a whole, while the first layout relies on its inner mClose
        // button.
        mCloseLayout2.setOnClickListener(this);

        // 广告是否准备好，显示和隐藏相关组件
        if (AdLoader.isRewardReady(AdUnitManager.adUnit.getRewardUnit())) {
            mDoubleAward.setVisibility(View.VISIBLE);
        } else {
            // When the reward ad is not ready, the double-award button is not made visible here
            // and a load starts instead.
            AdLoader.loadRewardAd(this.getContext(), AdUnitManager.adUnit.getRewardUnit());
        }

        // 动态显示 " x秒后关闭"
        handler.sendEmptyMessageDelayed(stateShow, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.double_award:
                // 点击 "看广告，获得2倍奖励按钮"
                AnalyticsManager.getInstance().trackEvent("rewarded_upgrade");
                // 观看广告
                AdLoader.showRewardAd(UpgradeDialog.this.getContext(), AdUnitManager.adUnit.getRewardUnit(), new UpgradeRewardListener(this));
                break;
            case R.id.close_ll2:
            // Both close controls share this path and hand over the coins chosen in setupViews.
            case R.id.count_down_btn:
                // 点击 "x秒后关闭"
                listener.onCountDownClick(coins);
                break;
        }
    }

    public interface UpgradeListener{

        void onCountDownClick(int coins);

        void onAwardClick(int coins);

    }

    public static int getCountDown(UpgradeDialog dialog){
        return dialog.countDown;
    }

    public static int decrementCountDown(UpgradeDialog dialog){
        // Post-decrement returns the value before the step: with countDown 3 the call returns 3
        // and leaves 2.
        return dialog.countDown--;
    }

    public static Handler getHandler(UpgradeDialog dialog){
        return dialog.handler;
    }

    public static int getCoins(UpgradeDialog dialog){
        return dialog.coins;
    }

    public static UpgradeListener getListener(UpgradeDialog dialog){
        return dialog.listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending message and callback, so no countdown message runs
        // after detach.
        handler.removeCallbacksAndMessages(null);
        if(mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final void updateCoinDisplay(int coinsGain){
        // Adds the bonus to the stored balance for display only, without saving it.
        int userCoins = UserProfileStore.getCoin() + coinsGain;
        mCoinNumberTv.setText(userCoins + "");

        // Converts coins to yuan at 10000 coins per unit with two decimals, so 15000 coins shows
        // "1.50元".
        String cash = String.format("%.2f元", userCoins / 10000f);
        mCashNumberTv.setText(cash);
    }
}
