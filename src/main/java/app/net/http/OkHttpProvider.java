/*
 * Holds one process-wide OkHttp client that is built on first request and then reused. getInstance
 * returns the single provider from a holder class that the JVM initialises on first use. getClient
 * builds the client through createClient only while the cached field is null. The client verifies
 * TLS with the platform's default X509 trust manager, pools connections, sets timeouts and logs
 * full request and response bodies through HttpLogger.
 */
package app.net.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okhttp client provider
 */

public class OkHttpProvider {
    public OkHttpClient client;

    public static OkHttpProvider getInstance() {
        return OkHttpProvider.InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        public static OkHttpProvider instance = new OkHttpProvider();

        public static OkHttpProvider getInstance() {
            return instance;
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one client. createClient itself is
     * public, though, and calling it directly builds a fresh client that replaces the cached one.
     */
    public synchronized OkHttpClient getClient() {

        if (null == client) {

            return createClient();

        } else {

            return client;

        }

    }

    public final OkHttpClient createClient() {
        X509TrustManager trustManager = defaultTrustManager();
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SSLSocketFactory sslSocketFactory = sc.getSocketFactory();

        // Keeps up to 5 idle connections, dropping each one after it has gone unused for 30
        // seconds.
        ConnectionPool connectionPool =
                new ConnectionPool(5, 30, TimeUnit.SECONDS);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLogger(this)
        );

        // BODY level logs request and response headers and bodies. Added as a network interceptor,
        // it runs once for each request actually sent, so redirects and retries are each logged.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .connectionPool(connectionPool)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .addNetworkInterceptor(logging);

        client = builder.build();

        return client;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates,
            // and the first X509 manager it offers is the one returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
