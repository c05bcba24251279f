package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.WithdrawListResponse;

public class SecondaryConfigCallback extends ApiClient2.ApiCallback<WithdrawListResponse> {
    public final ApiClient detailCallback;
    public final ApiCallback<WithdrawListResponse> callback;

    public SecondaryConfigCallback(ApiClient callback2, ApiCallback<WithdrawListResponse> apiCallback) {
        this.detailCallback = callback2;
        this.callback = apiCallback;
    }

 
    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }

   
    @Override public void onSuccess(boolean isSuccess, WithdrawListResponse response) {
        if (callback != null) {
            if (isSuccess && BaseResponse.isSuccess(response)) {
                callback.dispatchSuccess(response);
            } else {
                callback.dispatchError(BaseResponse.getCode(response), BaseResponse.getMsg(response));
            }
        }
    }
}
