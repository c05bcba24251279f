/*
 * Holds the settings for one HTTP call and turns the finished connection into a
 * JsonRequests.JsonCallback result. JsonRequest reads the getters to build the connection, then
 * calls onResponse while the connection is still open. onResponse reads the body and picks
 * onSuccess or onFailure.
 */
package app.config.http;

import com.zalmelia.insight.utils.InputStreamUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;

public final class HttpRequestParams implements JsonRequest.RequestParams {
    public final Map headers;
    public final RequestMethod method;
    public final String url;
    public final String body;
    /**
     * Seconds; JsonRequest multiplies this by 1000 for the connect timeout, so 15 becomes 15000
     * ms.
     */
    public final int timeout;
    public final JsonRequests.JsonCallback callback;

    public HttpRequestParams(RequestMethod method, String url, String body,
                             Map headers,
                             int timeoutSeconds, JsonRequests.JsonCallback callback) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.timeout = timeoutSeconds;
        this.callback = callback;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public RequestMethod getMethod() {
        return method;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public void onResponse(HttpURLConnection connection, boolean success) {
        InputStream bodyStream = null;
        int responseCode = -1;
        String responseString = null;
        boolean received = false;
        try {
            if (connection != null) {
                responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    bodyStream = JsonRequest.openResponseStream(connection);
                    responseString = InputStreamUtil.readString(bodyStream,
                            Charset.forName("utf-8"));
                    received = true;
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before any callback runs, so the callback only ever receives
            // the finished string.
            if (bodyStream != null) {
                try {
                    bodyStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (received) {
            if (callback != null) {
                callback.onSuccess(responseString);
            }
            return;
        }
        if (callback != null) {
            callback.onFailure(responseCode);
        }
    }
}
