/*
 * Forwards the result of a RewardApplyResponse request to the listener. A transport failure
 * becomes error code -1 with the exception's localized message. A reply accepted by
 * BaseResponse.isSuccess is dispatched whole, and any other reply becomes an error with its code
 * and message. Nothing is dispatched when the listener is null.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.RewardApplyResponse;

public class LoginResultCallback extends ApiClient2.ResponseCallback<RewardApplyResponse> {


    public final ApiClient preCallback;
    public final ApiCallback listener;

    public LoginResultCallback(ApiClient preCallback, ApiCallback listener) {
        this.preCallback = preCallback;
        this.listener = listener;
    }


    @Override
    public void onFailure(Exception e) {
        if (listener != null) {
            listener.dispatchError(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean fromCache, RewardApplyResponse response) {
        if (BaseResponse.isSuccess(response)) {
            if (listener != null) {
                listener.dispatchSuccess(response);
            }
        } else {
            if (listener != null) {
                listener.dispatchError(BaseResponse.getCode(response), BaseResponse.getMsg(response));
            }
        }
    }

}
