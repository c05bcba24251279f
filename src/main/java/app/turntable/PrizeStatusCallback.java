/*
 * Applies the server's remaining collect quota to a draw that riskControlInterceptor flagged as an
 * award's 10th or later win. With quota left, the drawn awardId stands. With no quota or a null
 * reply, targetId (the config's defaultAwardId) is returned instead. A request error returns a
 * null id with the message, so the draw fails.
 */
package app.turntable;

import android.util.Log;

import app.api.model.CollectQuota;
import ads.nativeview.ApiCallback;

public final class PrizeStatusCallback extends ApiCallback<CollectQuota> {
    public final String awardId;
    public final TurntableHelper.RiskCheckCallback listener;
    public final String targetId;

    public PrizeStatusCallback(String str, TurntableHelper.RiskCheckCallback riskCheckCallback, String str2) {
        this.awardId = str;
        this.listener = riskCheckCallback;
        this.targetId = str2;
    }

    @Override
    public void onSuccess(final CollectQuota collectQuota) {
        if (collectQuota == null || collectQuota.restCollectNumber <= 0) {
            Log.d("=devuser=", "TurntableHelper.riskControlInterceptor: 抽到第10个" + this.awardId + ",查询服务器余量=0");
            this.listener.onRiskResult(this.targetId, null);
            return;
        }
        Log.d("=devuser=", "TurntableHelper.startGetPrizeStatus.onSuccess: 抽到第10个" + this.awardId + ",查询服务器余量=" + collectQuota.restCollectNumber);
        this.listener.onRiskResult(this.awardId, null);
    }

    @Override
    public void onError(final int code, final String message) {
        this.listener.onRiskResult(null, message);
    }
}
