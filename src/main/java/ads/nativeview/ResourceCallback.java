package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.CollectQuotaResponse;

public class ResourceCallback extends ApiClient2.ApiCallback<CollectQuotaResponse> {

    public final ApiCallback callback;
    public final ApiClient loader;

    public ResourceCallback(ApiClient loader, ApiCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(boolean success, CollectQuotaResponse response) {
        if (callback != null) {
            if (success && BaseResponse.isSuccess(response)) {
                callback.dispatchSuccess(response.data);
            } else {
                callback.dispatchError(BaseResponse.getCode(response), BaseResponse.getMsg(response));
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }
}
