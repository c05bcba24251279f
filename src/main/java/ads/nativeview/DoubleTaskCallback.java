/*
 * Handles the reward-multiply reply. Every outcome is first tracked as an api_double_task_response
 * analytics event. On success, the coin gain is then reported through EmbedReporter before the
 * caller receives the full CoinRewardResponse. The days field holds the coin balance that
 * submitDoubleTask read before sending.
 */
package ads.nativeview;

import android.content.Context;

import app.analytics.AnalyticsManager;
import app.analytics.EmbedReporter;
import app.api.response.BaseResponse;
import app.api.response.CoinRewardResponse;

import java.util.HashMap;

public class DoubleTaskCallback extends ApiClient2.RequestCallback<CoinRewardResponse> {
    public final ApiClient client;
    public final ApiCallback callback;
    public final int days;
    public final Context context;
    public final String missionId;

    public DoubleTaskCallback(ApiClient client, ApiCallback callback, int days, Context context, String missionId){
        this.client = client;
        this.callback = callback;
        this.days = days;
        this.context = context;
        this.missionId = missionId;
    }

    @Override
    public void onFailure(Exception e) {
        // Tracking is wrapped so that an analytics error cannot stop the caller's error callback
        // below.
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("code", "-1");
            hashMap.put("exception", e.getMessage());
            AnalyticsManager.getInstance().trackEventWithParams("api_double_task_response", hashMap);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        if (this.callback != null){
            this.callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(boolean z, CoinRewardResponse cashResponse) {
        // If cashResponse is null, reading its code throws inside this try, so the event is
        // skipped but the dispatch below still runs.
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("code", "" + cashResponse.code);
            hashMap.put("msg", cashResponse.msg);
            AnalyticsManager.getInstance().trackEventWithParams("api_double_task_response", hashMap);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        if (this.callback != null){
            if (z && BaseResponse.isSuccess(cashResponse)){
                // The gain is the new balance minus the pre-request balance: with 120 coins before
                // and a currentCoin of 180, "60" is reported.
                int bonus = cashResponse.data.currentCoin - this.days;
                EmbedReporter.reportRewardObtained(this.context, this.missionId, "" + bonus);
                this.callback.dispatchSuccess(cashResponse);
            } else {
                this.callback.dispatchError(BaseResponse.getCode(cashResponse), BaseResponse.getMsg(cashResponse));
            }
        }
    }
}
