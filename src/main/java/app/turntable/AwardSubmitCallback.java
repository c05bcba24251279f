/*
 * Completes a drawn award once the server accepts the submitTask call from
 * TurntableHelper.submitAward. It stores the new day draw count, bumps the award's own win counter
 * and reports the award. The ErrorCallback doubles as a completion signal: null means success, and
 * otherwise it gets the server message.
 */
package app.turntable;

import app.turntable.config.CloudAward;
import app.game.core.main.acts.turntable.record.AwardRecordManager;
import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import ads.nativeview.ApiCallback;

public final class AwardSubmitCallback extends ApiCallback<RewardClaimResponse> {
    public final String activityName;
    public final CloudAward award;
    public final String awardId;
    public final TurntableHelper.ErrorCallback listener;
    public final int day;
    public final String recordKey;
    public final int times;

    public AwardSubmitCallback(int i, int i2, CloudAward cloudAward, String str, String str2, String str3, TurntableHelper.ErrorCallback errorCallback) {
        this.day = i;
        this.times = i2;
        this.award = cloudAward;
        this.activityName = str;
        this.recordKey = str2;
        this.awardId = str3;
        this.listener = errorCallback;
    }

    @Override
    public void onSuccess(final RewardClaimResponse rewardClaimResponse) {
        // times is the day count before this draw, so times + 1 is the draw just made; the record
        // and the cached day count both take that value.
        AwardRecordManager.getInstance().insertRecord(this.day, this.times + 1, this.award.awardName, 2, this.activityName);
        PrefsStore.putInt(this.recordKey, this.times + 1);
        // This must run before reportAward, because reportAwardToServer reads this counter and
        // sends claimPrize only when it equals 10.
        TurntableHelper.recordTimesUsed(this.awardId, this.activityName);
        TurntableHelper.reportAward(this.award, this.activityName, 1);
        if (this.listener != null) {
            this.listener.onError(null);
        }
    }

    @Override
    public void onError(final int n, final String s) {
        if (this.listener != null) {
            this.listener.onError(s);
        }
    }
}
