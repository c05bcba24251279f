/*
 * Logs the outcome of one award report sent by reportAwardToServer. Success and failure are both
 * logged with the award name and the reported count, and nothing else changes.
 */
package app.turntable;

import android.util.Log;

import app.turntable.config.CloudAward;
import app.api.response.RewardClaimResponse;
import ads.nativeview.ApiCallback;

public final class AwardReportCallback extends ApiCallback<RewardClaimResponse> {
    public final CloudAward award;
    public final int count;

    /**
     * count is the chip count that was submitted with the report; it is kept only for the log
     * lines.
     */
    public AwardReportCallback(CloudAward cloudAward, int valueOf) {
        this.award = cloudAward;
        this.count = valueOf;
    }

    @Override
    public void onSuccess(final RewardClaimResponse rewardClaimResponse) {
        Log.d("=devuser=", "to server onSuccess: award=" + this.award.awardName + " count=" + this.count);
    }

    @Override
    public void onError(final int n, final String s) {
        Log.d("=devuser=", "to server onFailed: award=" + this.award.awardName + " count=" + this.count + " msg=" + s);
    }
}
