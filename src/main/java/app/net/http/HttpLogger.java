/*
 * Receives the lines produced by the logging interceptor that OkHttpProvider builds. log has an
 * empty body, so none of them are written anywhere.
 */
package app.net.http;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger{
    public final OkHttpProvider client;

    public HttpLogger(OkHttpProvider client) {
        this.client = client;
    }

    @Override
    public void log(String message) {
    }
}
