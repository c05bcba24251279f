/*
 * Runs a money lottery. Each resume refreshes the chance counters, hides the last highlighted
 * prize slot, draws the next prize index and sets where the spin will stop. A tap on start with an
 * owned chance disables the button, lights the first slot and posts message 0 to a LotteryHandler
 * tied to this activity; with no chance it opens MoneyChanceDialog. Counters live in PrefsStore,
 * and the result is claimed through ApiRequests.submitTask with a LotteryResultCallback.
 */
package com.quateto.money.billionaire.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.dialog.MoneyChanceDialog;

import java.util.Random;

import app.util.AdLoader;
import app.util.PrefsStore;
import app.ad.unit.AdUnitManager;
import ads.nativeview.ApiRequests;
import ads.nativeview.AdConfigHelper;
import unnamed.MoneyChanceDialogListener;
import unnamed.LotteryHandler;
import unnamed.LotteryResultCallback;
import app.api.model.UserProfileStore;
import app.analytics.AnalyticsManager;

public class LotteryMoneyActivity extends _BaseActivity implements View.OnClickListener {
    public TextView mGetNumTv;

    public TextView mNumTv;

    public ImageView mStartLottery;

    public ImageView[] mLotterySelects;

    public Handler mHandler = new LotteryHandler(this);

    public int currentStep = 0;
    public int stopPosition;
    /**
     * stopPosition is this value plus the prize index; for example, prize 6 gives 64 + 6 = 70.
     */
    public int baseSteps = 64;
    public int prizeType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558448);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending message keeps delayed spin steps from running once the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCounts();
        // Hides the slot of the previous prize before a new one is drawn. On the first resume
        // prizeType is still 0, so slot 0 is hidden.
        mLotterySelects[prizeType].setVisibility(View.GONE);
        // The prize is decided here at resume, before any tap.
        prizeType = drawPrize();
        stopPosition = baseSteps + prizeType;
    }

    public final int drawPrize() {
        // 使用第几个抽奖机会
        int useTime = PrefsStore.getInt("money_used_lottery_time", 0) + 1;
        // 是否领取新人红包
        boolean isGotNewRed = PrefsStore.getBoolean("is_lingqu_newred", false);
        // 计算当前的总金币
        int currentMoney;
        if (isGotNewRed) {
            currentMoney = UserProfileStore.getCoin();
        } else {
            // Until the new-user red packet is taken, its amount counts toward the total checked
            // against 800000.
            currentMoney = UserProfileStore.getCoin() + AdConfigHelper.getNewComerCountOrDefault();
        }
        // 是否获得现金
        boolean getMoney = PrefsStore.getBoolean("user_is_get_money", false);
        // 是否已经获得
        if (getMoney) {
            // 第十次固定为 6
            if (useTime == 10) {
                return 6;
            } else {
                // 不足 800000 时一半概率为 1，否则为 0
                if (currentMoney < 800000) {
                    // nextInt(2) returns 0 or 1, so prizes 0 and 1 have even odds.
                    return new Random().nextInt(2) == 0 ? 0 : 1;
                } else {
                    return 0;
                }
            }
        } else {
            // 第 1 次固定为 1，第 5、15 次固定为 6
            if (useTime == 1) {
                // Without cash yet, used = 4 gives useTime 5 and returns 6. Every result here (0,
                // 1 or 6) is a valid index into the eight slots.
                return 1;
            } else if (useTime == 5 || useTime == 15) {
                return 6;
            } else {
                // 不足 800000 时一半概率为 1，否则为 0
                if (currentMoney < 800000) {
                    return new Random().nextInt(2) == 0 ? 0 : 1;
                } else {
                    return 0;
                }
            }
        }
    }

    public final void refreshCounts() {
        boolean getMoney = PrefsStore.getBoolean("user_is_get_money", false);
        int money = PrefsStore.getInt("money_own_lottery_time", 0);
        mGetNumTv.setText("" + money);
        int used = PrefsStore.getInt("money_used_lottery_time", 0);
        // The remaining count is measured to the next fixed draw. With cash it is 10 - used;
        // without cash, used = 3 shows 2 and used = 7 shows 8.
        if (getMoney) {
            mNumTv.setText("" + (10 - used));
        } else {
            if (used < 5) {
                mNumTv.setText("" + (5 - used));
            } else {
                mNumTv.setText("" + (15 - used));
            }
        }
    }

    public final void initView() {
        // 自定义字体
        Typeface tf = Typeface.createFromAsset(getAssets(), "coin.ttf");
        mGetNumTv.setTypeface(tf);
        mNumTv.setTypeface(tf);
        mStartLottery.setOnClickListener(this);
        AdLoader.loadAd(this, AdUnitManager.INSTANCE.getLotteryMoneyAdId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_kaishichoujiang:
                // The owned count is read fresh from preferences, not from the text view.
                if (PrefsStore.getInt("money_own_lottery_time", 0) > 0) {
                    AnalyticsManager.getInstance().trackEvent("lottery_money_click");
                    // Disabling the button stops a second tap from starting another spin mid-run.
                    mStartLottery.setClickable(false);
                    currentStep = 0;
                    mLotterySelects[currentStep].setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(0, 300);
                } else {
                    MoneyChanceDialog dialog = new MoneyChanceDialog(this);
                    dialog.show();
                    dialog.setListener(new MoneyChanceDialogListener(this, dialog));
                }
                break;
            default:
                break;
        }
    }

    public final void showResultDialog(int prizeState, String nextDesc) {
        // Claims prizeState coins as task nextDesc at no cost, titled with the lottery name.
        ApiRequests.submitTask(this, nextDesc, prizeState, 0, "现金大抽奖", new LotteryResultCallback(this));
    }
}
