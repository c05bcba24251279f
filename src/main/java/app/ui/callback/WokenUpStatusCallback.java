/*
 * Turns the wake-up challenge status response into the screen's counts, award text and receive
 * button. The reward pool is stored when it is above a threshold, the counts are written, and the
 * activity's state is updated. The day progress from DateUtils then decides the award text and the
 * state of the receive button.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.WokenUpChallengeActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardApplyResponse;
import app.util.DateUtil;
import app.util.DateUtils;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class WokenUpStatusCallback extends ApiCallback<RewardApplyResponse> {
    public final WokenUpChallengeActivity activity;

    public WokenUpStatusCallback(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardApplyResponse response) {
        int prizeIssue = response.data.status.rewardPool;
        // Only pool values above 45563 overwrite sp_pre_issue_award; smaller values leave the
        // earlier stored value in place.
        if (prizeIssue > 45563) {
            PrefsStore.putLong("sp_pre_issue_award", prizeIssue);
        }
        boolean isApplied = response.data.isApplied;
        boolean isQualified = response.data.isQualified;
        this.activity.wokenUpSuccessCountTv.setText(String.valueOf(response.data.status.qualifiedCount));
        // Failures are shown as applied minus qualified; for example, 120 applied and 90 qualified
        // shows 30.
        this.activity.wokenUpFailCountTv.setText(String.valueOf(response.data.status.appliedCount - response.data.status.qualifiedCount));
        double progress = DateUtils.getProgress(DateUtil.CURRENT_KEY);
        WokenUpChallengeActivity.setStateA(this.activity, response);
        WokenUpChallengeActivity.updateStatus(this.activity);
        // Below 8.3 the award shows as dashes; from 8.3 on, the qualified reward is shown.
        if (progress < 8.3) {
            this.activity.wokenUpAwardTv.setText("---");
        } else {
            this.activity.wokenUpAwardTv.setText(String.valueOf(response.data.status.qualifiedReward));
        }
        // A user who has not applied sees no receive button, and the branches after this are
        // skipped.
        if (!isApplied) {
            this.activity.wokenUpReceiveTv.setVisibility(View.GONE);
            return;
        }
        this.activity.wokenUpReceiveTv.setVisibility(View.VISIBLE);
        // The received flag is stored per sequence number, so each issue has its own preference
        // key.
        boolean received = PrefsStore.getBoolean2("woken_up_" + response.data.status.sequenceNo, false);
        // Branches are checked in order: below 5.0 the button is hidden, from 5.0 up to 8.3 it
        // shows the settling text, and from 8.3 on it offers a claim only when the user is
        // qualified and has not yet received. For example, a progress of 6.0 shows settling
        // whatever the flags are.
        if (progress < 5.0) {
            this.activity.wokenUpReceiveTv.setVisibility(View.GONE);
            this.activity.wokenUpReceiveTv.setOnClickListener(null);
        } else if (progress >= 5.0 && progress < 8.3) {
            this.activity.wokenUpReceiveTv.setOnClickListener(null);
            this.activity.wokenUpReceiveTv.setText("结算中");
        } else if (!received && isQualified) {
            this.activity.wokenUpReceiveTv.setText("点击领取");
            // The click hands the sequence number and the qualified reward to the activity's award
            // flow.
            this.activity.wokenUpReceiveTv.setOnClickListener(view -> {
                WokenUpChallengeActivity.showOpenChallengeAward(this.activity, response.data.status.sequenceNo, response.data.status.qualifiedReward);
            });
        } else if (received && isQualified) {
            this.activity.wokenUpReceiveTv.setText("已领取");
            this.activity.wokenUpReceiveTv.setOnClickListener(null);
        } else {
            this.activity.wokenUpReceiveTv.setText("未成功");
            this.activity.wokenUpReceiveTv.setOnClickListener(null);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtil.show(errorMessage);
    }
}
