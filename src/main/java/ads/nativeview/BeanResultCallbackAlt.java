/*
 * Follows the same flow as BeanResultCallback, but for UserInfoResponse. data is unwrapped only
 * when z is true and BaseResponse.isSuccess passes; otherwise the response's code and msg go to
 * dispatchError. A thrown exception becomes code -1, and nothing is dispatched when callback is
 * null.
 */
package ads.nativeview;

import app.api.response.BaseResponse;
import app.api.response.UserInfoResponse;

/**
 * bindWechat 的回调 (UserInfoResponse)
 */
public class BeanResultCallbackAlt extends ApiClient2.RequestCallback<UserInfoResponse>{
    public final ApiClient client;
    public final ApiCallback callback;

    public BeanResultCallbackAlt(ApiClient client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception ex){
        if (this.callback != null){
            this.callback.dispatchError(-1, ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(boolean z, UserInfoResponse respData){
        if (this.callback != null){
            if (z && BaseResponse.isSuccess(respData)){
                this.callback.dispatchSuccess(respData.data);
            } else {
                this.callback.dispatchError(BaseResponse.getCode(respData), BaseResponse.getMsg(respData));
            }
        }
    }
}
