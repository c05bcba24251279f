/*
 * Shows the result of an answer in a full-screen, transparent dialog. On a correct answer it picks
 * a random coin reward and shows it with the resulting balance in coins and yuan. It also offers a
 * double-reward button when the rewarded ad is ready. On a wrong answer it shows an error image
 * and, if the ad is ready, a retry button. The constructor inflates and binds the layout, runs
 * setupViews (which posts the first countdown message after one second) and loads a banner into
 * the bottom container. Clicks go to the AnswerCallback set with setListener or to a rewarded ad.
 * Dismiss releases the view bindings, and detaching drops pending timer messages.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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

import app.events.AppConfig;
import app.api.model.UserProfileStore;
import app.analytics.AnalyticsManager;
import app.util.GameMath;
import app.util.AdLoader;
import app.dialog.callback.XianshiAnswerCountdownHandler;
import app.dialog.callback.XianshiAnswerRewardListener;
import app.ad.unit.AdUnitManager;

import java.util.Random;

/**
 * 答题结果弹框
 */

public class XianshiAnswerDialog extends Dialog implements View.OnClickListener {

    public final int typeCoin = 1;
    public final int typeCash = 2;

    public ImageView mAnswer;
    public LinearLayout mTipLayout;
    public TextView mCoinTv;
    public TextView mCoinNumberTv;
    public TextView mCashNumberTv;
    public ImageView mAgain;
    public RelativeLayout mDoubleAward;
    public TextView mExtraTip;
    public TextView mTimeTv;
    public ImageView mClose;
    public RelativeLayout mBottomAdContainer;
    public TextView mTimeTv2;
    public ImageView mClose2;
    public RelativeLayout mCloseLayout;
    public RelativeLayout mCloseLayout2;


    public Unbinder unbinder;
    public AnswerCallback listener;
    public boolean answerCorrect = false; // 答对了
    public int rewardCoins;
    /**
     * Starts at 3; decrementCountdown lowers it by one step per call.
     */
    public int countdown = 3;
    public boolean adWatched = false;
    /**
     * Handler built with a reference to this dialog; its first message (what = 1) is posted at the
     * end of setupViews, and all its messages are removed in onDetachedFromWindow.
     */
    public Handler timerHandler = new XianshiAnswerCountdownHandler(this);

    public XianshiAnswerDialog(@NonNull Context context, boolean correct) {
        this(context, R.style.dialogNoBg, correct);
    }

    // 内部状态的静态访问方法
    public static int getCountdown(XianshiAnswerDialog dialog) {
        return dialog.countdown;
    }

    // 返回递减前的值
    public static int decrementCountdown(XianshiAnswerDialog dialog) {
        // Post-decrement: with countdown at 3 the call yields 3 and leaves 2; after three calls it
        // yields 1 and the field is 0.
        return dialog.countdown--;
    }

    public static Handler getTimerHandler(XianshiAnswerDialog dialog) {
        return dialog.timerHandler;
    }

    public static boolean isAdWatched(XianshiAnswerDialog dialog) {
        return dialog.adWatched;
    }

    public static boolean isAnswerCorrect(XianshiAnswerDialog dialog) {
        return dialog.answerCorrect;
    }

    public static int getRewardCoins(XianshiAnswerDialog dialog) {
        return dialog.rewardCoins;
    }

    public static AnswerCallback getListener(XianshiAnswerDialog dialog) {
        return dialog.listener;
    }

    /**
     * Stores the flag and echoes the argument back, so the call can sit inside an expression.
     */
    public static boolean setAdWatched(XianshiAnswerDialog dialog, boolean watched) {
        dialog.adWatched = watched;
        return watched;
    }

    /**
     * answerCorrect must be set before setupViews because that method branches on it, and
     * ButterKnife.bind must fill the view fields before setupViews and the banner use them.
     */
    public XianshiAnswerDialog(@NonNull Context context, int themeResId, boolean correct) {
        super(context, themeResId);
        answerCorrect = correct;
        View contentView = View.inflate(context, R.layout.dialog_xianshianswer_layout, null);
        this.unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // A ColorDrawable of 0 is fully transparent, so only the layout itself draws; the window
        // then fills the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setupViews(context);
        AdLoader.showBanner(context, AdUnitManager.instance.getXianshiAnswerBannerId(), mBottomAdContainer);
    }


    public void setListener(AnswerCallback listener) {
        this.listener = listener;
    }


    @Override
    public void dismiss() {
        // The unbinder is nulled after its one use because a second unbind on the binding throws
        // IllegalStateException; later dismiss calls skip it.
        super.dismiss();
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    public final void setupViews(Context context) {
        AnalyticsManager.getInstance().trackEvent("dialog_xianshi_answer_show");
        Random rand = new Random();
        // randNum is uniform over 0–9, and the alternate close layout replaces the normal one when
        // randNum is below the property value: "3" swaps on draws 0, 1 and 2 (about 30% of shows),
        // while the default "0" never swaps; the property must parse as an integer.
        int randNum = rand.nextInt(10);
        String key = "";
        // The douyin channel reads its own property key, so its rate is set apart from other
        // channels.
        if ("douyin".equals(AppConfig.channel)) {
            key = "ad_range_xianshi_answer_douyin";
        } else {
            key = "ad_range_xianshi_answer";
        }
        if (randNum < Integer.parseInt(StatConfig.getCustomProperty(key,"0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }

        if (answerCorrect) {
            // 答对了
            rewardCoins = GameMath.randomBonusMedium();
            // "获得" is two characters, so the yellow span starts at index 2 and ends at 2 plus the
            // digit count: for 150 coins the text is 获得150金币 and indices 2–4 are colored.
            SpannableStringBuilder ssb = new SpannableStringBuilder("获得" + rewardCoins + "金币");
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 2, 2 + String.valueOf(rewardCoins).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCoinTv.setText(ssb);

            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "coin.ttf");
            mExtraTip.setTypeface(tf); //设置字体
            mExtraTip.setText(rewardCoins + "");

            // Shows the balance as if the reward were already added; nothing is stored here.
            updateCoinDisplay(rewardCoins);

            // The double-reward button appears only if the rewarded ad is already loaded;
            // otherwise a load is started and the button keeps its layout visibility for this
            // dialog.
            if (AdLoader.isReady(AdUnitManager.instance.getXianshiRewardId())) {
                mDoubleAward.setVisibility(View.VISIBLE);
            } else {
                AdLoader.load(getContext(), AdUnitManager.instance.getXianshiRewardId());
            }
        } else {
            mAnswer.setBackgroundResource(R.drawable.answer_error);
            // A wrong answer offers a retry only with a ready ad; without one the result text is
            // hidden.
            if (AdLoader.isReady(AdUnitManager.instance.getXianshiRewardId())) {
                mCoinTv.setText("点击按钮再来一次哦");
                mAgain.setVisibility(View.VISIBLE);
                mDoubleAward.setVisibility(View.GONE);
            } else {
                mCoinTv.setVisibility(View.GONE);
            }
            // The balance panel is hidden for wrong answers, since no coins were awarded.
            mTipLayout.setVisibility(View.GONE);
        }

        mAgain.setOnClickListener(this);
        mDoubleAward.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);


        // 倒计时开始
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }


    /**
     * Adds newCoins to the stored balance for display; cash divides by 10,000, so 14,000 stored
     * plus 1,000 new shows 15000 and 1.50元.
     */
    public final void updateCoinDisplay(int newCoins) {
        int coins = UserProfileStore.getCoin() + newCoins;
        mCoinNumberTv.setText(coins + "");
        mCashNumberTv.setText(String.format("%.2f元", coins / 10000.0f));
    }


    @Override
    public void onClick(View v) {
        // count_down_btn is mClose and close_ll2 is mCloseLayout2, so either close control settles
        // the result; listener must be set before any tap, as it is called without a check.
        switch (v.getId()) {
            case R.id.count_down_btn:
            case R.id.close_ll2:
                // A correct answer pays out the coins chosen in setupViews; a wrong one only
                // closes.
                if (answerCorrect) {
                    listener.onReward(rewardCoins);
                } else {
                    listener.close();
                }
                break;
            // Retry and double reward share one path: both show the same rewarded ad, and what
            // follows is left to the listener created with this dialog.
            case R.id.again:
            case R.id.double_award:
                AnalyticsManager.getInstance().trackEvent("rewarded_xianshi");
                AdLoader.showRewardAd(getContext(), AdUnitManager.instance.getXianshiRewardId(), new XianshiAnswerRewardListener(this));
                break;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // A null token removes every pending message and callback, so the countdown stops once the
        // window is gone.
        timerHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Implemented by the dialog's owner; this class itself calls only onReward and close.
     */
    public interface AnswerCallback {
        void onRetry();
        void onReward(int amount);
        void onDoubleReward(int amount);
        void close();
    }




}
