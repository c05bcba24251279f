package ads.nativeview;

import app.api.response.BaseResponse;

public class MetadataCallback extends ApiClient2.ApiCallback<BaseResponse> {

    public final ApiCallback callback;
    public final ApiClient loader;

    public MetadataCallback(ApiClient loader, ApiCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(boolean success, BaseResponse response) {
        if (callback != null) {
            if (success && BaseResponse.isSuccess(response)) {
                callback.dispatchSuccess(null);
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
