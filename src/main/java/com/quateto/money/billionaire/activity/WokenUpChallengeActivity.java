/*
 * Runs an early-rise challenge screen. Each onResume sends a game-status request and a
 * woken-up-game request, and static setters are provided for stateA and stateB. updateStatus does
 * nothing until both states are set. It then chooses the status text, the click action or a
 * countdown from the current hour and the applied and qualified flags. Taps send apply or qualify
 * requests, and the award methods submit coin tasks; each request gets its own callback holding
 * this activity. At most one CountDownTimer is kept: it is replaced on each start and cancelled in
 * onDestroy.
 */
package com.quateto.money.billionaire.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import ads.nativeview.ApiRequests;
import app.api.response.RewardApplyResponse;
import app.util.DateUtils;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.ui.callback.WokenUpStatusCallback;
import app.ui.callback.WokenUpInfoCallback;
import app.ui.callback.WokenUpJoinCallback;
import app.ui.callback.WokenUpAppliedCallback;
import app.ui.callback.WokenUpPunchCallback;
import app.ui.callback.WokenUpStatusCallback2;
import app.ui.callback.WokenUpCountDownTimer;

import java.util.Calendar;
import java.util.Locale;

public class WokenUpChallengeActivity extends _BaseActivity {

    /**
     * startCountDown cancels any old timer, and onDestroy cancels this one so it cannot tick after
     * the screen is gone.
     */
    public CountDownTimer countDownTimer;

    /**
     * updateStatus reads today's applied and qualified flags from stateA and tomorrow's applied
     * flag from stateB.
     */
    public RewardApplyResponse stateA;
    public RewardApplyResponse stateB;

    public TextView totalWokenUpCountTv;
    public TextView wokenUpCurrentJoinCountTv;
    public TextView wokenUpStatusTv;

    public TextView wokenUpSuccessCountTv;
    public TextView wokenUpFailCountTv;
    public TextView wokenUpAwardTv;
    public TextView wokenUpReceiveTv;
    public TextView wokenUPTomorrowQualifiedAwardPoolTv;

    public static RewardApplyResponse setStateA(WokenUpChallengeActivity activity, RewardApplyResponse state) {
        activity.stateA = state;
        return state;
    }

    public static RewardApplyResponse setStateB(WokenUpChallengeActivity activity, RewardApplyResponse state) {
        activity.stateB = state;
        return state;
    }

    public static void refreshViews(WokenUpChallengeActivity activity) {
        activity.refreshViews();
    }

    public static void updateStatus(WokenUpChallengeActivity activity) {
        activity.updateStatus();
    }

    public static void showAppliedAward(WokenUpChallengeActivity activity) {
        activity.showAppliedAward();
    }

    public static void showOpenChallengeAward(WokenUpChallengeActivity activity, String dayString, int coinAwards) {
        activity.showOpenChallengeAward(dayString, coinAwards);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_woken_up_layout);
         ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
    }

    public final void refreshViews() {
        ApiRequests.loadGameStatus(this, new WokenUpStatusCallback(this));
        ApiRequests.loadWokeGame(this, new WokenUpInfoCallback(this));
        // Reads the stored total from preferences, defaulting to 0 when nothing is saved.
        totalWokenUpCountTv.setText(String.format(Locale.getDefault(),"累计早起%s天",
                PrefsStore.getLong2("sp_total_woken_up_count", 0L)));
    }

    public final void updateStatus() {
        // Both states must be present. A call with only one of them set returns and waits for the
        // other.
        if (stateA == null || stateB == null) {
            return;
        }
        // Current hour, parsed as a number from the string formatted with DateUtil.hourFormat.
        double hour = Double.valueOf(DateUtils.formatNow(DateUtil.hourFormat));
        boolean todayApplied = stateA.data.isApplied;
        boolean todayApplyAllowed = stateA.data.isQualified;
        boolean tomorrowApplied = stateB.data.isApplied;

        // The first two cases keep both states for the next update
        if (hour > 0 && hour < 5) {
            if (todayApplyAllowed) {
                startCountDown(getMillisUntilTomorrow());
            } else {
                // 活动未开始
                wokenUpStatusTv.setText("活动未开始");
            }
            return;
        }
        // For an hour from 5 up to but not including 8, when today's state is applied and not
        // qualified, the wake-up button is shown.
        if (hour >= 5 && hour < 8 && todayApplied && !todayApplyAllowed) {
            wokenUpStatusTv.setText("我起床了");
            wokenUpStatusTv.setOnClickListener(this::onCheckInClicked);
            return;
        }
        // Remaining cases: a countdown when tomorrow is already applied, otherwise the apply
        // button.
        if (tomorrowApplied) {
            // 明天已报名
            startCountDown(getMillisUntilTomorrow());
            wokenUpStatusTv.setOnClickListener(null);
        } else {
            // 明天未报名
            wokenUpStatusTv.setText("报名明日挑战赛");
            wokenUpStatusTv.setOnClickListener(this::onApplyClicked);
        }
        // Clearing both states makes the next updateStatus wait for two new responses.
        stateA = null;
        stateB = null;
    }

    public final void startCountDown(long mills) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms for the given duration.
        countDownTimer = new WokenUpCountDownTimer(this, mills, 1000);
        countDownTimer.start();
    }

    /**
     * Returns the milliseconds until the next 05:00: at 03:00 it gives 2 hours, and at 06:00 it
     * gives 23 hours, because today's 05:00 plus 24 hours is used once 05:00 has passed.
     */
    public final long getMillisUntilTomorrow() {

        Calendar sTodayCalendar = java.util.Calendar.getInstance();
        sTodayCalendar.setTime(DateUtils.now());
        sTodayCalendar.set(java.util.Calendar.HOUR_OF_DAY, 5);
        sTodayCalendar.set(java.util.Calendar.MINUTE, 0);
        sTodayCalendar.set(java.util.Calendar.SECOND, 0);

        long todayFiveTimeMills = sTodayCalendar.getTime().getTime();
        long currentTimeMills = DateUtil.currentTimeMillis();
        long tomorrowFiveTimeMills = 24 * 60 * 60 * 1000 + todayFiveTimeMills;

        if (currentTimeMills > todayFiveTimeMills) {
            return tomorrowFiveTimeMills - currentTimeMills;
        } else {
            return todayFiveTimeMills - currentTimeMills;
        }
    }

    /**
     * Sends the application for tomorrow's challenge, and the result goes to a WokenUpJoinCallback.
     */
    public final void onApplyClicked(View view) {
        ApiRequests.applyChallenge(this, "报名早起挑战赛", new WokenUpJoinCallback(this));
    }

    /**
     * Sends today's qualify report (the check-in), and the result goes to a WokenUpPunchCallback.
     */
    public final void onCheckInClicked(View view) {
        ApiRequests.reportQualified(this, "报名早起挑战赛", new WokenUpPunchCallback(this));
    }

    /**
     * Submits a fixed award of 20 for the check-in.
     */
    public final void showAppliedAward() {
        ApiRequests.submitTask(this, "woken_up_challenge_applied_award",
                20, 0, "早起挑战赛打卡奖励", new WokenUpAppliedCallback(this));
    }

    /**
     * Submits the challenge award with the caller's coin amount. dayString is passed only to the
     * callback.
     */
    public final void showOpenChallengeAward(String dayString, int coinAwards){
        ApiRequests.submitTask(this, "woken_up_challenge_award",
                coinAwards, 0, "早起打开挑战成功奖励", new WokenUpStatusCallback2(this, dayString));
    }
}
