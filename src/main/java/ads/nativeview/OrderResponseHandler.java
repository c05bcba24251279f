/*
 * Adapts a collect-quota HTTP result to an optional ApiCallback. Transport failures map to code
 * -1, and a false flag or an unsuccessful body maps to the body's code and message.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.CollectQuotaResponse;

public class OrderResponseHandler extends ApiClient2.ResponseCallback<CollectQuotaResponse> {
    private final ApiClient converter;
    private final ApiCallback callback;

    public OrderResponseHandler(ApiClient converter, ApiCallback callback) {
        this.converter = converter;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean success, CollectQuotaResponse response) {

        // With no callback there is nobody to notify, so both outcomes are dropped.
        if (callback == null) {
            return;
        }

        if (!success || !BaseResponse.isSuccess(response)) {
            callback.dispatchError(BaseResponse.getCode(response), BaseResponse.getMsg(response));
        } else {
            // Success carries no payload: the callback receives null instead of the response
            // object.
            callback.dispatchSuccess(null);
            return;
        }
    }
}
