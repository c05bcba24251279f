/*
 * Shows a full-screen dialog after a correct answer, with a random coin count and an ad in a
 * bottom container, and reports the amounts when the user closes it. The constructor binds the
 * views and calls updateView. updateView logs a show event, stores the reward (doubled on
 * success), draws coinCount, picks the visible close control from a remote property and posts the
 * first countdown message. Both close controls call CorrectListener.onAnswer. dismiss releases the
 * bindings once, and detaching drops pending handler messages.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.tencent.stat.StatConfig;

import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.dialog.callback.CorrectCountdownHandler;
import app.util.AdLoader;
import app.util.GameMath;
import app.events.AppConfig;

import java.util.Random;

public class CorrectDialog extends Dialog implements View.OnClickListener {

    /**
     * onClick passes reward as the first argument and coinCount as the second.
     */
    public interface CorrectListener {
        void onAnswer(int coin, int bonus);
    }

    @BindView(R.id.coin)
    public TextView mCoinTv;
    @BindView(R.id.count_down_time_tv)
    public TextView mTimeTv;
    @BindView(R.id.count_down_btn)
    public ImageView mClose;
    @BindView(R.id.count_down_time_tv2)
    public TextView mTimeTv2;
    @BindView(R.id.count_down_btn2)
    public ImageView mClose2;
    @BindView(R.id.bottom_ad_container)
    public RelativeLayout mBottomAdContainer;
    @BindView(R.id.close_ll)
    public RelativeLayout mCloseLayout;
    @BindView(R.id.close_ll2)
    public RelativeLayout mCloseLayout2;

    public final int stateIdle = 1;
    public final int stateShown = 2;
    public int countdown = 3;

    /**
     * The number displayed in mCoinTv, drawn from GameMath.randomBonusMedium.
     */
    public int coinCount;
    /**
     * Either the constructor argument or twice it, as chosen by updateView.
     */
    public int reward;

    public Unbinder unbinder;

    /**
     * Created before the constructor body runs, so updateView can post to it.
     */
    public Handler handler = new CorrectCountdownHandler(this);

    public CorrectListener listener;

    public CorrectDialog(@NonNull Context context, int reward, boolean success) {
        this(context, R.style.dialogNoBg, reward, success);
    }

    public static int getCountdown(CorrectDialog dialog) {
        return dialog.countdown;
    }

    // Returns the value before decrementing.
    public static int decrementCountdown(CorrectDialog dialog) {
        return dialog.countdown--;
    }

    public static Handler getHandler(CorrectDialog dialog) {
        return dialog.handler;
    }

    public CorrectDialog(@NonNull Context context, int themeResId, int reward, boolean success) {
        super(context, themeResId);

        View view = View.inflate(context, R.layout.dialog_correct_layout, null);
        // The bound fields must be filled before updateView and the ad load use them.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        updateView(context, reward, success);
        AdLoader.loadAd(context, AdUnitManager.adUnit.getCorrectAdId(), mBottomAdContainer);
    }

    public void setListener(CorrectListener listener) {
        this.listener = listener;
    }

    public final void updateView(Context context, int reward, boolean success) {
        AnalyticsManager.getInstance().trackEvent("dialog_correct_show");
        if (success) {
            // For example, a reward of 100 with success true is stored as 200.
            this.reward = reward * 2;
        } else {
            this.reward = reward;
        }
        this.coinCount = GameMath.randomBonusMedium();
        // Appending "" turns the number into text; setText(int) would instead treat it as a string
        // resource id.
        mCoinTv.setText(coinCount + "");

        // The same chance-out-of-ten gate as the other dialogs, here using the "ad_range" keys.
        // The default "0" never swaps the close controls.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty(!"douyin".equals(AppConfig.channel) ? "ad_range" : "ad_range_douyin", "0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }

        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);

        // Posts the first countdown message one second from now, with what set to stateIdle.
        handler.sendEmptyMessageDelayed(stateIdle, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_ll2:
            case R.id.count_down_btn: {
                // listener must already be set. This branch does not dismiss the dialog, so it
                // stays open unless other code closes it.
                listener.onAnswer(reward, coinCount);
                break;
            }
        }
    }
}
