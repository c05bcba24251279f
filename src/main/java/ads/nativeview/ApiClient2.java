package ads.nativeview;

import android.os.Handler;
import android.os.Looper;

import app.net.http.BackendUrl;
import app.net.http.OkHttpProvider;
import app.util.JsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * HTTP 请求：参数以表单 POST 发出，响应用 Gson 解析为回调的类型参数，结果在主线程回调
 */
public class ApiClient2 {

    private static ApiClient2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HttpStatusListener listener;

    public static synchronized ApiClient2 getInstance() {
        if (instance == null) {
            instance = new ApiClient2();
        }
        return instance;
    }

    public void setHttpStatusListener(HttpStatusListener listener) {
        this.listener = listener;
    }

    public static HttpStatusListener getListener(ApiClient2 client) {
        return client.listener;
    }

    public static Handler getCallContext(ApiClient2 client) {
        return client.handler;
    }

    public void request(String url, HashMap<String, String> params, ApiCallback<?> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(BackendUrl.of(url)).post(body.build()).build();
        OkHttpProvider.getInstance().getClient().newCall(request).enqueue(new ApiResponseCallback(this, request, callback));
    }

    public interface HttpStatusListener {
        void onException(String url, Exception e);

        void onSuccessResponse(String url, int code, String body);

        void onFailedResponse(String url, int code, String body);
    }

    public abstract static class ApiCallback<T> {

        public abstract void onSuccess(boolean ok, T response);

        public abstract void onFailure(Exception e);

        public static void notifyFailure(ApiCallback callback, Handler handler, Call call, IOException e) {
            handler.post(new ApiFailureDispatcher(callback, e));
        }

        @SuppressWarnings("unchecked")
        public static void notifySuccess(final ApiCallback callback, Handler handler, Call call, final boolean ok, String body) {
            final Object response = JsonUtils.fromJson(body,
                    ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            handler.post(() -> callback.onSuccess(ok, response));
        }
    }

    public abstract static class ResponseCallback<T> extends ApiCallback<T> {
    }

    public abstract static class RequestCallback<T> extends ApiCallback<T> {

        public abstract void onResponse(boolean ok, T response);

        @Override
        public void onSuccess(boolean ok, T response) {
            onResponse(ok, response);
        }
    }
}
