/*
 * Reports each task-submit outcome as an api_submit_task_response event before notifying the
 * caller. Exceptions log code -1 with the exception message, and replies log the server's code and
 * msg. The full RewardClaimResponse goes to dispatchSuccess only when z is true and
 * BaseResponse.isSuccess holds.
 */
package ads.nativeview;

import app.analytics.AnalyticsManager;
import app.api.response.BaseResponse;
import app.api.response.RewardClaimResponse;

import java.util.HashMap;

public class SubmitTaskCallback extends ApiClient2.RequestCallback<RewardClaimResponse>{
    public final ApiClient client;
    public final ApiCallback callback;

    public SubmitTaskCallback(ApiClient client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        // Tracking errors are caught and printed so that the caller's error callback still runs.
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("code", "-1");
            hashMap.put("exception", e.getMessage());
            AnalyticsManager.getInstance().trackEventWithParams("api_submit_task_response", hashMap);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        if (this.callback != null){
            this.callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(boolean z, RewardClaimResponse bonusResponse) {
        // A null bonusResponse throws when its code is read here; the catch absorbs that, and the
        // dispatch below still happens.
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("code", "" + bonusResponse.code);
            hashMap.put("msg", bonusResponse.msg);
            AnalyticsManager.getInstance().trackEventWithParams("api_submit_task_response", hashMap);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        if (this.callback != null){
            if (z && BaseResponse.isSuccess(bonusResponse)){
                this.callback.dispatchSuccess(bonusResponse);
            } else {
                this.callback.dispatchError(BaseResponse.getCode(bonusResponse), BaseResponse.getMsg(bonusResponse));
            }
        }
    }
}
