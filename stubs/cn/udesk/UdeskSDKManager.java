// Stand-in for the Udesk customer-service SDK (cn.udesk): it keeps the keys it was given and records each chat
// entered (the sdk token and the config); there is no chat screen here.
package cn.udesk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();
    public String domain, appKey, appId;
    public final List<String> chatTokens = new ArrayList<>();
    public final List<UdeskConfig> chatConfigs = new ArrayList<>();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        chatTokens.add(sdkToken);
        chatConfigs.add(config);
    }
}
