/*
 * Adapts an empty-body HTTP result to an optional ApiCallback, and skips every dispatch when that
 * callback is null.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.EmptyResponse;

public class UserResponseHandler extends ApiClient2.ResponseCallback<EmptyResponse> {

    private final ApiClient converter;
    private final ApiCallback callback;

    public UserResponseHandler(ApiClient converter, ApiCallback callback) {
        this.converter = converter;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            // Transport failures are reported with code -1 and the exception's localized message.
            callback.dispatchError(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean success, EmptyResponse response) {
        // Only BaseResponse.isSuccess decides the outcome; the success flag argument is ignored,
        // and on failure the body's code and message are forwarded.
        if (BaseResponse.isSuccess(response)) {
            if (callback != null) {
                callback.dispatchSuccess(response);
            }
        } else {
            if (callback != null) {
                callback.dispatchError(BaseResponse.getCode(response), BaseResponse.getMsg(response));
            }
        }
    }
}
