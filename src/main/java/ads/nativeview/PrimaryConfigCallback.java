package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.CoinCashResponse;

public class PrimaryConfigCallback extends ApiClient2.ApiCallback<CoinCashResponse> {
    public final ApiClient detailCallback;
    public final ApiCallback<CoinCashResponse> callback;

    public PrimaryConfigCallback(ApiClient apiClient, ApiCallback<CoinCashResponse> call) {
        this.detailCallback = apiClient;
        this.callback = call;
    }

   
    @Override public void onFailure(Exception e) {
        if (callback != null) {
            callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }

    @Override public void onSuccess(boolean isSuccess, CoinCashResponse response) {
        if (callback != null) {
            if (isSuccess && BaseResponse.isSuccess(response)) {
                callback.dispatchSuccess(response);
            } else {
                callback.dispatchError(BaseResponse.getCode(response), BaseResponse.getMsg(response));
            }
        }
    }
}
