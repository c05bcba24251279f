// Stand-in for the CloudMatch remote-config SDK (com.walkfun.cloudmatch): keeps account and alias; with no
// config server, each key answers the default the caller passes.
package com.walkfun.cloudmatch;

import android.content.Context;

public class CloudMatch {
    private static final CloudMatch INSTANCE = new CloudMatch();
    public String account, alias;

    public static CloudMatch get() {
        return INSTANCE;
    }

    public void init(Context context, String account, String alias) {
        this.account = account;
        this.alias = alias;
    }

    public String getCloudConfig(String key, String defaultValue) {
        return defaultValue;
    }
}
