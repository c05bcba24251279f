package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.ConfigValueResponse;

public class ConfigCallback extends ApiClient2.ApiCallback<ConfigValueResponse> {

    public final ApiCallback callback;
    public final ApiClient loader;

    public ConfigCallback(ApiClient loader, ApiCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(boolean success, ConfigValueResponse response) {
        if (callback != null) {
            if (success && BaseResponse.isSuccess(response)) {
                ConfigValueResponse.ConfigValue data = response.data;
                String value = data != null ? data.value : null;
                callback.dispatchSuccess(value);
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
