/*
 * Static entry points that fire a JSON request without waiting for it. getRequest and postRequest
 * both go through executeRequest, which passes the URL through BackendUrl.of, wraps everything in
 * HttpRequestParams and starts a JsonRequest. The call returns at once, and the JsonCallback fires
 * later on the request's worker thread.
 */
package app.config.http;

import app.net.http.BackendUrl;

import java.util.Map;

public class JsonRequests {
    public static void getRequest(String url, Map<String, String> headers, int timeoutSeconds, JsonCallback callback) {
        executeRequest(url, JsonRequest.RequestParams.RequestMethod.GET, headers, null, timeoutSeconds, callback);
    }

    public static void postRequest(String url, Map<String, String> headers, String body, int timeoutSeconds, JsonCallback callback) {
        executeRequest(url, JsonRequest.RequestParams.RequestMethod.POST, headers, body, timeoutSeconds, callback);
    }

    public static void executeRequest(String url, JsonRequest.RequestParams.RequestMethod method,
                                      Map<String, String> headers, String body,
                                      int timeoutSeconds, JsonCallback callback) {
        JsonRequest request = new JsonRequest();
        request.setCallback(new HttpRequestParams(method, BackendUrl.of(url), body, headers, timeoutSeconds, callback));
        request.execute();
    }

    public interface JsonCallback {
        void onSuccess(String response);

        void onFailure(int responseCode);
    }
}
