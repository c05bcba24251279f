/*
 * Performs one HTTP GET or POST on a background thread for a RequestParams object and reports the
 * outcome back through that same object. setCallback must come before execute, which hands a
 * RequestTask to a new cached thread pool; the task calls doGet or doPost according to getMethod.
 * Both build an HttpURLConnection from the params and pass it to onResponse with a 2xx-or-not
 * flag. They disconnect only after onResponse returns. openResponseStream is shared with
 * HttpRequestParams to read a possibly gzip-compressed body.
 */
package app.config.http;

import android.text.TextUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class JsonRequest {
    public final String TAG = "JsonRequest";
    /**
     * Serves both as the parameter source and as the result sink. doGet, doPost and RequestTask
     * all dereference it, so it must be set before execute.
     */
    public RequestParams callback;

    public void setCallback(RequestParams callback) {
        this.callback = callback;
    }

    public void execute() {
        // Each call creates a fresh pool; the request runs on its worker thread, and so does every
        // callback it triggers.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(new RequestTask(this));
    }

    public final void doGet() {
        HttpURLConnection connection = null;
        try {
            String url = callback.getUrl();
            URL urlObject = new URL(url);
            connection = (HttpURLConnection) urlObject.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(callback.getTimeout() * 1000);
            Map<String, String> headers = callback.getHeaders();
            if (headers != null && !headers.isEmpty()) {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Any 2xx counts as success here; HttpRequestParams still applies its own stricter
            // check to the same code.
            if (responseCode >= 200 && responseCode < 300) {
                notifySuccess(connection);
            } else {
                notifyFailure(connection);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            // Null tells onResponse that no usable connection exists, for example after a
            // malformed URL or a failed connect.
            notifyFailure(null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void doPost() {
        HttpURLConnection connection = null;
        try {
            String url = callback.getUrl();
            String body = callback.getBody();
            URL urlObject = new URL(url);
            connection = (HttpURLConnection) urlObject.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(callback.getTimeout() * 1000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            Map<String, String> headers = callback.getHeaders();
            if (headers != null && !headers.isEmpty()) {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }

            OutputStream outputStream = connection.getOutputStream();
            PrintWriter writer = new PrintWriter(outputStream);
            // A null body makes PrintWriter.write throw, and the catch below turns that into a
            // failure with a null connection.
            writer.write(body);
            writer.flush();
            // The writer is closed before the status is read, so the whole body has been sent by
            // then.
            writer.close();
            int responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                notifySuccess(connection);
            } else {
                notifyFailure(connection);
            }
        } catch (Exception | Error e) {
            notifyFailure(null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void notifySuccess(HttpURLConnection connection) {
        callback.onResponse(connection, true);
    }

    public final void notifyFailure(HttpURLConnection connection) {
        callback.onResponse(connection, false);
    }

    public interface RequestParams {
        Map<String, String> getHeaders();

        RequestMethod getMethod();

        String getUrl();

        String getBody();

        int getTimeout();

        void onResponse(HttpURLConnection connection, boolean success);

        enum RequestMethod {
            GET,
            POST,
        }
    }

    /**
     * Returns null when the stream cannot be opened, since getInputStream throws on error statuses
     * and network faults. Only a Content-Encoding of exactly lowercase gzip is unwrapped. Requests
     * from ConfigRequest ask for gzip through Accept-Encoding, so their compressed replies are
     * unpacked here.
     */
    public static InputStream openResponseStream(HttpURLConnection connection) {
        InputStream bodyStream = null;
        try {
            bodyStream = connection.getInputStream();
            if (bodyStream != null) {
                String contentEncoding = connection.getContentEncoding();
                if (contentEncoding != null) {
                    if (TextUtils.equals(contentEncoding, "gzip")) {
                        bodyStream = new GZIPInputStream(bodyStream);
                    }
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            bodyStream = null;
        }
        return bodyStream;
    }
}
