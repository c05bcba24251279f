/*
 * Shows a full-screen challenge result dialog, in a success or failure form, with a random coin
 * reward and an ad loaded into a bottom container. The constructor stores success and
 * missingCount, binds the inflated views through ButterKnife and then calls showResult. showResult
 * picks which close control is visible from a remotely read property, fills the texts, wires the
 * clicks and posts the first countdown message to a handler that was built with this dialog. The
 * static accessors read and decrement countdown and return the handler to code that holds only a
 * dialog reference. Taps go to a CoinResultListener; dismiss releases the bindings, and detaching
 * from the window drops any pending handler messages.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import app.dialog.callback.CoinResultCountdownHandler;
import app.util.AdLoader;
import app.util.GameMath;
import app.events.AppConfig;

import java.util.Random;

public class CoinResultDialog extends Dialog implements View.OnClickListener{

    /**
     * The three tap outcomes. onDoubleClaim is called only after a successful challenge and
     * receives the same reward that the text shows.
     */
    public interface CoinResultListener {
        void onDoubleClaim(int bonus);
        void onClaim();
        void close();
    }

    /**
     * Null until setListener is called, and onClick uses it without a check, so it must be set
     * before the user can tap.
     */
    public CoinResultListener listener;

    @BindView(R.id.bg_iv)
    public ImageView mBgIv;
    @BindView(R.id.tiaozhan_fail)
    public ImageView mFailIv;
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
    @BindView(R.id.tip1)
    public TextView mTip1;
    @BindView(R.id.tip2)
    public TextView mTip2;
    @BindView(R.id.tip3)
    public TextView mTip3;
    @BindView(R.id.lingqu)
    public ImageView mLingqu;

    /**
     * The message code that showResult posts one second after the dialog is built.
     */
    public final int stateIdle = 1;
    public final int stateShown = 2;
    /**
     * Starts at 3 for each dialog and changes only through decrementCountdown.
     */
    public int countdown = 3;
    /**
     * Field initialisers run after the Dialog super constructor and before the constructor body,
     * so the handler already exists when showResult posts to it.
     */
    public Handler handler = new CoinResultCountdownHandler(this);

    public boolean success;
    public int missingCount;
    /**
     * Drawn again by showResult from GameMath.randomBonusSmall, and the same value is shown in
     * mTip2 and passed to onDoubleClaim.
     */
    public int reward;

    /**
     * Kept so that dismiss can unbind exactly once; it is set to null after that.
     */
    public Unbinder unbinder;

    public CoinResultDialog(@NonNull Context context, boolean success, int missingCount) {
        this(context, R.style.dialogNoBg, success, missingCount);
    }

    public static int getCountdown(CoinResultDialog dialog) {
        return dialog.countdown;
    }

    // Returns the value before decrementing.
    public static int decrementCountdown(CoinResultDialog dialog) {
        // For example, with countdown at 3 this returns 3 and leaves 2.
        return dialog.countdown--;
    }

    public static Handler getHandler(CoinResultDialog dialog) {
        return dialog.handler;
    }

    public CoinResultDialog(@NonNull Context context, int themeResId, boolean success, int missingCount) {
        super(context, themeResId);

        // Both values must be stored before showResult runs, because it reads them to choose the
        // layout and text.
        this.success = success;
        this.missingCount = missingCount;

        View view = View.inflate(context, R.layout.dialog_coin_result_layout, null);
        // Binding fills the @BindView fields. showResult and the ad load below both read those
        // fields, so binding has to come first.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        // A transparent background plus a MATCH_PARENT window lets the inflated layout cover the
        // whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showResult(context);
        AdLoader.loadAd(context, AdUnitManager.adUnit.getCoinResultAdId(), mBottomAdContainer);
    }

    public void setListener(CoinResultListener listener) {
        this.listener = listener;
    }

    public final void showResult(Context context) {
        // nextInt(10) yields 0 to 9, so the property acts as a chance out of ten. The default "0"
        // never passes, 3 passes about 30% of the time, and 10 or more always passes. A value that
        // is not a number makes parseInt throw.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty(!"douyin".equals(AppConfig.channel) ? "ad_range_act" : "ad_range_act_douyin", "0"))) {
            // Swaps the visible close control: mCloseLayout2 replaces mCloseLayout.
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }

        reward = GameMath.randomBonusSmall();
        if (success) {
            mBgIv.setVisibility(View.VISIBLE);
            mFailIv.setVisibility(View.GONE);

            mLingqu.setBackgroundResource(R.drawable.lingqu_jiangli);
            mTip1.setText("太棒啦！您已完成挑战。");

            SpannableStringBuilder builder = new SpannableStringBuilder("获得" + reward + "金币额外奖励");
            // The span starts after the two-character prefix and covers the reward's digits. For
            // example, a reward of 50 gives "获得50金币额外奖励", and the range [2,4) colours "50".
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)),
                    2, 2 + String.valueOf(reward).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTip2.setText(builder);
            mTip3.setText("点击下方按钮领取哦！");
        } else {
            mBgIv.setVisibility(View.GONE);
            mFailIv.setVisibility(View.VISIBLE);

            mLingqu.setBackgroundResource(R.drawable.fuhuo);
            mTip1.setText("还差" + missingCount + "题");
            SpannableStringBuilder builder = new SpannableStringBuilder("即可获得" + reward + "金币额外奖励");
            // The prefix here is four characters, so for a reward of 50 the range [4,6) colours
            // "50".
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)),
                    4, 4 + String.valueOf(reward).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTip2.setText(builder);
            mTip3.setText("再试试吧");
        }

        mLingqu.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);

        // This posts only the first countdown message, one second from now, with what set to
        // stateIdle.
        handler.sendEmptyMessageDelayed(stateIdle, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lingqu: {
                if (success) {
                    // The reward passed here is the one drawn and shown by showResult.
                    listener.onDoubleClaim(reward);
                } else {
                    listener.onClaim();
                }
                break;
            }
            case R.id.close_ll2:
            case R.id.count_down_btn: {
                // dismiss runs before the callback, so the view fields are already null when
                // listener.close runs.
                dismiss();
                listener.close();
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Guarding on null stops a second dismiss from calling unbind again, which would throw
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dropping every pending message means no countdown message is handled after the window is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
