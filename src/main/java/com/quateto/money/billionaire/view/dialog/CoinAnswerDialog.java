/*
 * Full-screen result dialog shown after a coin answer, built in one of two variants chosen by the
 * correct flag. For a right answer it rolls a coin award and shows it with the resulting coin and
 * cash totals, and it offers a doubling button when a rewarded ad is ready. For a wrong answer it
 * shows an error image and offers a retry when an ad is ready. Close taps report to
 * AnswerListener, while retry and double taps load a rewarded ad whose listener receives this
 * dialog. Static accessors expose countdown, the award, the flags and the listener to code outside
 * the class.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.tencent.stat.StatConfig;

import app.events.AppConfig;
import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.model.UserProfileStore;
import app.dialog.callback.CoinAnswerAdListener;
import app.dialog.callback.CoinAnswerCountdownHandler;
import app.util.AdLoader;
import app.util.GameMath;

import java.util.Random;

public class CoinAnswerDialog extends Dialog implements View.OnClickListener {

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

  /**
   * Fixed at construction; it decides the layout variant in setupContent and which listener method
   * a close tap calls.
   */
  public boolean correct;
  /**
   * Read and written only through the static accessors; nothing in this class sets it.
   */
  public boolean rewardDoubled;
  /**
   * Set only for a correct answer and stays 0 otherwise.
   */
  public int coinAward;
  public AnswerListener listener;

  public final int modeOne = 1;
  public final int modeTwo = 2;

  public int countdown = 3;


  public Handler tickHandler = new CoinAnswerCountdownHandler(this);

  /**
   * Returns the value before decrementing: with countdown 3 it returns 3 and leaves 2.
   */
  public static int decrementCountdown(CoinAnswerDialog dialog) {
    return dialog.countdown--;
  }

  public static int getCountdown(CoinAnswerDialog dialog) {
    return dialog.countdown;
  }

  public static Handler getTickHandler(CoinAnswerDialog dialog) {
    return dialog.tickHandler;
  }

  public static boolean isRewardDoubled(CoinAnswerDialog dialog) {
    return dialog.rewardDoubled;
  }

  public static void setRewardDoubled(CoinAnswerDialog dialog, boolean doubled) {
    dialog.rewardDoubled = doubled;
  }

  public static boolean isCorrect(CoinAnswerDialog dialog) {
    return dialog.correct;
  }

  public static int getCoinAward(CoinAnswerDialog dialog) {
    return dialog.coinAward;
  }

  public static AnswerListener getListener(CoinAnswerDialog dialog) {
    return dialog.listener;
  }

  public CoinAnswerDialog(@NonNull Context context, boolean correct) {
    this(context, R.style.dialogNoBg, correct);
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
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.close_ll2:
      case R.id.count_down_btn:
        // This branch does not call dismiss. listener must be set before any close tap, otherwise
        // this throws a NullPointerException.
        if (correct) {
          listener.onAward(coinAward);
        } else {
          listener.close();
        }
        break;
      case R.id.again:
      case R.id.double_award:
        //广告资源加载
        AnalyticsManager.getInstance().trackEvent("rewarded_coin");
        // The tap is counted before the ad request, and the ad's outcome goes to a
        // CoinAnswerAdListener holding this dialog.
        AdLoader.loadRewardAd(getContext(), AdUnitManager.AwardTexts.getRewardUnit(), new CoinAnswerAdListener(this));
        break;
    }

  }

  public CoinAnswerDialog(@NonNull Context context, int themeResId, boolean correct) {
    super(context, themeResId);
    // Assigned before setupContent runs, since setupContent branches on it.
    this.correct = correct;
    View v = View.inflate(context, R.layout.dialog_xianshianswer_layout, null);
    unbinder = ButterKnife.bind(this, v);
    setContentView(v);
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    setupContent(context);
    //资源加载
    AdLoader.loadBanner(context, AdUnitManager.AwardTexts.getBannerUnit(), mBottomAdContainer);

  }

  public void setListener(AnswerListener listener) {
    this.listener = listener;
  }

  public final void setupContent(Context context) {
    AnalyticsManager.getInstance().trackEvent("dialog_coin_answer_show");
    Random random = new Random();
    // Rolls a value from 0 to 9, so the second close layout appears in adRange out of ten cases;
    // for example, adRange 4 matches 0 to 3. The default of 0 never matches, and a non-integer
    // property makes parseInt throw.
    int randomNumber = random.nextInt(10);
    String adRangeKey;
    if ("douyin".equals(AppConfig.channel))
      adRangeKey = "ad_range_coin_answer_douyin";
    else adRangeKey = "ad_range_coin_answer";
    int adRange = Integer.parseInt(StatConfig.getCustomProperty(adRangeKey, "0"));
    if (randomNumber < adRange) {
      mCloseLayout2.setVisibility(View.VISIBLE);
      mCloseLayout.setVisibility(View.GONE);
    }
    if (correct) {
      coinAward = GameMath.randomBonusMedium();
      SpannableStringBuilder builder = new SpannableStringBuilder("获得" + coinAward + "金币");
      // The span covers only the digits after the two-character prefix: for coinAward 350 the text
      // is 获得350金币, and the span runs from index 2 up to 5, coloring 350.
      builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 2, String.valueOf(coinAward).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      mCoinTv.setText(builder);
      // The typeface is created from the coin.ttf asset each time the dialog is set up, and the
      // extra tip shows the bare award number in that font.
      Typeface iconfont = Typeface.createFromAsset(getContext().getAssets(), "coin.ttf");
      mExtraTip.setTypeface(iconfont);
      mExtraTip.setText(coinAward + "");
      // 显示加上奖励后的金币与现金
      showCoinAward(coinAward);
      // The double button is shown only when a rewarded ad is already ready; otherwise one is
      // preloaded and the button keeps the visibility set by the layout.
      if (AdLoader.isRewardReady(AdUnitManager.AwardTexts.getRewardUnit())) {
        mDoubleAward.setVisibility(View.VISIBLE);
      } else {
        //预加载
        AdLoader.preloadReward(getContext(), AdUnitManager.AwardTexts.getRewardUnit());
      }
    } else {
      mAnswer.setBackgroundResource(R.drawable.answer_error);
      // When no ad is ready, the retry prompt and button are not offered and the coin text is
      // hidden; the tip layout with the totals is hidden in both cases.
      if (AdLoader.isRewardReady(AdUnitManager.AwardTexts.getRewardUnit())) {
        mCoinTv.setText("点击按钮再来一次哦");
        mAgain.setVisibility(View.VISIBLE);
        mDoubleAward.setVisibility(View.GONE);
      } else {
        mCoinTv.setVisibility(View.GONE);
      }
      mTipLayout.setVisibility(View.GONE);
    }
    mAgain.setOnClickListener(this);
    mDoubleAward.setOnClickListener(this);
    mClose.setOnClickListener(this);
    mCloseLayout2.setOnClickListener(this);
    // The countdown tick is queued one second after setup, during construction.
    tickHandler.sendEmptyMessageDelayed(modeOne, 1000);
  }


  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops every pending tick so none runs after the window is gone.
    tickHandler.removeCallbacksAndMessages(null);
  }


  /**
   * Adds the award to the stored coin balance for display only and converts at 10000 coins per
   * yuan with two decimals; for example, 12000 stored plus 500 awarded shows 12500 and 1.25元.
   */
  public final void showCoinAward(int coin) {
    int coinValue = UserProfileStore.getCoin();
    int coinTotal = coinValue + coin;
    mCoinNumberTv.setText(coinTotal + "");
    String cashValueStr;
    float v = coinTotal / (float) 10000;
    cashValueStr = String.format("%.2f元", v);
    mCashNumberTv.setText(cashValueStr);

  }


  public interface AnswerListener {
    void onStart();

    void onAward(int coin);

    void onRetry(int coin);

    void close();
  }

}
