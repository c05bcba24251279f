/*
 * Delivers the whole RewardApplyResponse to the caller, not just its data. Success is decided by
 * BaseResponse.isSuccess alone; the boolean z is not checked here, unlike the other handlers in
 * this package. Exceptions arrive as code -1, and the null-callback check sits inside each branch.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.RewardApplyResponse;

public class ChallengeResultCallback extends ApiClient2.RequestCallback<RewardApplyResponse>{
    public final ApiClient client;
    public final ApiCallback callback;

    public ChallengeResultCallback(ApiClient client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        if (this.callback != null){
            this.callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(boolean z, RewardApplyResponse rewardApplyResponse) {
        if (BaseResponse.isSuccess(rewardApplyResponse)){
            if (this.callback != null){
                this.callback.dispatchSuccess(rewardApplyResponse);
            }
        } else {
            if (this.callback != null){
                this.callback.dispatchError(BaseResponse.getCode(rewardApplyResponse), BaseResponse.getMsg(rewardApplyResponse));
            }
        }
    }
}
