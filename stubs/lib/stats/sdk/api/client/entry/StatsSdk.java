// Stand-in for the A2 statistics SDK (lib.stats.sdk): keeps the app id and channel it is started with.
package lib.stats.sdk.api.client.entry;

import android.content.Context;

public class StatsSdk {
    public static String appId, channel;

    public static void init(Context context, String id, String ch) {
        appId = id;
        channel = ch;
    }
}
