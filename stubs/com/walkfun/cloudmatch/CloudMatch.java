// Stand-in for the CloudMatch remote-config SDK (com.walkfun.cloudmatch): keeps account and alias; at init it fetches
// the key/value config of its alias from the config server (GET {backend.url}/cloudmatch/config?alias=..., a JSON
// object of string values) on a worker thread, waits briefly for it, and caches it; each key answers its cached
// value, or the default the caller passes when there is none (no server set, or the fetch failed).
package com.walkfun.cloudmatch;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudMatch {
    private static final CloudMatch INSTANCE = new CloudMatch();
    public String account, alias;
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static CloudMatch get() {
        return INSTANCE;
    }

    public void init(Context context, String account, String alias) {
        this.account = account;
        this.alias = alias;
        String base = System.getProperty("backend.url");
        if (base == null) {
            return;
        }
        Thread fetch = new Thread(() -> fetch(base + "/cloudmatch/config?alias="), "cloudmatch-fetch");
        fetch.start();
        try {
            fetch.join(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void fetch(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url + URLEncoder.encode(alias, "UTF-8")).openConnection();
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONObject json = new JSONObject(out.toString("UTF-8"));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.getString(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCloudConfig(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
