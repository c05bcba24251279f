/*
 * Forwards the outcome of an in-window punch, which PunchHelper.punch passes to
 * PunchManager.punch, to the caller's OnResultCallback. On SUCCESS_CODE it rebuilds the slot list
 * with PunchHelper.loadPunchList so the completed slot shows.
 */
package app.punch.callback;

import app.api.response.RewardClaimResponse;
import ads.nativeview.ApiRequests;

public final class PunchResultCallback extends ResultHandler {
    public final OnResultCallback callback;
    public final ApiRequests.ProgressListener request;

    public PunchResultCallback(OnResultCallback callback, ApiRequests.ProgressListener request){
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onResult(int code, String message, RewardClaimResponse rewardClaimResponse) {
        if(code == OnResultCallback.SUCCESS_CODE){
            if(null != callback){
                callback.onResult(OnResultCallback.SUCCESS_CODE,"", PunchHelper.loadPunchList(request), rewardClaimResponse);
            }
        }else{
            // Failures carry PunchManager's message with a null list and reward; a null callback
            // drops the result.
            if(null != callback){
                callback.onResult(OnResultCallback.FAILURE_CODE,message,null,null);
            }
        }
    }
}
