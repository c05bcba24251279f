/*
 * Handles the server reply to the extra-coin claim that a reward video raises after it is clicked
 * and closed. On success it shows a centered toast with the granted coinDelta and raises today's
 * random-coin counter; errors are dropped without any action.
 */
package ads.nativeview;

import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class ExtraCoinRewardCallback extends ApiCallback<RewardClaimResponse> {
    private final RewardVideoHelper.RewardVideoListener listener;

    public ExtraCoinRewardCallback(RewardVideoHelper.RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(RewardClaimResponse resp) {
        ToastUtil.showCentered(String.format("恭喜获得额外 %d 金币奖励", Integer.valueOf(resp.data.coinDelta)), 1);
        // count today's random coin reward
        RewardVideoHelper.recordRandomCoinGet();
    }

    @Override
    public void onError(int code, String msg) {
    }
}
