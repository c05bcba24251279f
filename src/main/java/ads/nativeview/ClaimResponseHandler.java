/*
 * Adapts a quiz-list HTTP result to an ApiCallback. Transport failures become error code -4 with
 * the exception message, and a response is passed on as success only when both the success flag
 * and BaseResponse.isSuccess agree.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.QuizListResponse;

public class ClaimResponseHandler extends ApiClient2.ResponseCallback<QuizListResponse> {
    private final ApiClient converter;
    private final ApiCallback callback;

    public ClaimResponseHandler(ApiClient converter, ApiCallback callback) {
        this.converter = converter;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.dispatchError(-4, e.getMessage());
    }

    @Override
    public void onSuccess(boolean success, QuizListResponse response) {
        if (!success || !BaseResponse.isSuccess(response)) {
            // A false flag or an unsuccessful body takes its code and message from the response
            // body.
            callback.dispatchError(BaseResponse.getCode(response), BaseResponse.getMsg(response));
            return;
        }
        callback.dispatchSuccess(response);
    }
}
