/*
 * Adapts an invite-summary HTTP result to an optional ApiCallback, and skips every dispatch when
 * that callback is null.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.InviteSummaryResponse;

public class ConfigResponseHandler extends ApiClient2.ResponseCallback<InviteSummaryResponse> {

    private final ApiClient converter;
    private final ApiCallback callback;

    public ConfigResponseHandler(ApiClient converter, ApiCallback callback) {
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
    public void onSuccess(boolean success, InviteSummaryResponse response) {
        // Only BaseResponse.isSuccess decides the outcome here. The success flag passed in is not
        // consulted, so on failure the code and message come from the response body.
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
