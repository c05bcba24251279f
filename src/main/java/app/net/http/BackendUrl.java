package app.net.http;

/**
 * The one setting for every host the app calls: System property "backend.url" (e.g. http://127.0.0.1:PORT).
 * When set, the scheme and host of a URL are replaced by it and the path is kept; unset, URLs stay as written.
 */
public final class BackendUrl {
    public static String of(String url) {
        String base = System.getProperty("backend.url");
        return base == null || url == null ? url : url.replaceFirst("^https?://[^/]+", base);
    }
}
