/*
 * Passes the whole RecordIdListResponse to the caller when z is true and BaseResponse.isSuccess
 * holds. Any other reply forwards its code and msg through dispatchError, where known codes get
 * fixed prompts. Exceptions become code -1, and a null callback drops every outcome.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.RecordIdListResponse;

public class DaysResultCallback extends ApiClient2.RequestCallback<RecordIdListResponse>{
    public final ApiClient client;
    public final ApiCallback callback;

    public DaysResultCallback(ApiClient client, ApiCallback callback){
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
    public void onResponse(boolean z, RecordIdListResponse bonusResponse) {
        if (this.callback != null){
            if (z && BaseResponse.isSuccess(bonusResponse)){
                this.callback.dispatchSuccess(bonusResponse);
            } else {
                this.callback.dispatchError(BaseResponse.getCode(bonusResponse), BaseResponse.getMsg(bonusResponse));
            }
        }
    }
}
