/*
 * OkHttp Callback that passes one request's outcome to the owning ApiClient2's listener and to an
 * optional ApiCallback. On failure it prints the error, tells the listener the URL, and relays
 * through ApiCallback.notifyFailure with the owner's call context. On a response it records an
 * analytics event with the status code and reads the body as text once. It then tells the listener
 * success or failure by isSuccessful and relays through notifySuccess with that flag.
 */
package ads.nativeview;

import app.analytics.AnalyticsManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API响应回调
 */
public class ApiResponseCallback implements Callback {

    public final ApiClient2 owner;
    public final Request request;
    public final ApiClient2.ApiCallback callback;

    /**
     * 构造API响应回调
     * @param owner API客户端
     * @param req   请求
     * @param callback 回调
     */
    public ApiResponseCallback(ApiClient2 owner, Request req, ApiClient2.ApiCallback callback) {
        this.owner = owner;
        this.request = req;
        this.callback = callback;
    }

    /**
     * 失败回调
     * @param call 请求体
     * @param e    异常信息
     */
    @Override
    public void onFailure(final Call call, final IOException e) {
        e.printStackTrace();

        if (ApiClient2.getListener(owner) != null) {
            ApiClient2.getListener(owner).onException(request.url().toString(), e);
        }

        // With a null callback, only the listener and the printed trace see the failure.
        if (callback != null) {
            ApiClient2.ApiCallback.notifyFailure(callback, ApiClient2.getCallContext(owner), call, e);
        }
    }

    /**
     * 响应回调
     * @param call       请求体
     * @param response   响应
     */
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        try {
            HashMap<String, String> params = new HashMap<>();
            // Every response is counted under this event, including 4xx and 5xx codes, because
            // this runs before isSuccessful is checked.
            params.put("code", response.code() + "");
            AnalyticsManager.getInstance().trackEventWithParams("api_status_ok", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        boolean isOk = false;
        String responseText = null;
        int httpCode = -1;

        try {
            httpCode = response.code();
            isOk = response.isSuccessful();
            // string() consumes the body, so it is read only once here. Any exception, for example
            // a missing body, goes through onFailure, so the callback gets a failure instead of a
            // response.
            responseText = response.body().string();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Non-IO exceptions are wrapped because onFailure takes an IOException.
            onFailure(call, ex instanceof IOException ? (IOException) ex : new IOException(ex));
            return;
        }

        if (ApiClient2.getListener(owner) != null) {
            // Listener exceptions are swallowed so the callback below still runs.
            try {
                if (isOk) {
                    ApiClient2.getListener(owner).onSuccessResponse(request.url().toString(), httpCode, responseText);
                } else {
                    ApiClient2.getListener(owner).onFailedResponse(request.url().toString(), httpCode, responseText);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (callback != null) {
            // Non-2xx responses also arrive through notifySuccess, with isOk false, so ApiCallback
            // code must check the flag.
            ApiClient2.ApiCallback.notifySuccess(callback, ApiClient2.getCallContext(owner), call, isOk, responseText);
        }
    }
}
