/*
 * Holds per-channel settings. The channel name is read once from the app manifest's metadata and
 * defaults to local. getCurrentItem looks up the matching entry in a static table filled when the
 * class loads. The channel and the table are shared statics, so readChannelFromManifest must run
 * before getCurrentItem for any entry other than local to be chosen.
 */
package app.events;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.util.StringUtil;

import java.util.HashMap;

public class AppConfig {
    /**
     * Stays local unless the manifest supplies a non-empty value.
     */
    public static String channel = "local";

    /**
     * Account passed to push binding and CloudMatch; nothing in the app sets one.
     */
    public static String accountId;

    public static void readChannelFromManifest(Application app) {
        Log.e("ChannelCfg", "init...");
        // Any failure, including a missing package or a manifest with no metadata bundle, is
        // caught and its stack trace printed, leaving the channel unchanged.
        try {
            PackageManager packageManager = app.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            String value = applicationInfo.metaData.getString("MY_APP_CHANNEL_NAME");
            if (!StringUtil.isEmpty(value)) {
                channel = value;
                Log.e("ChannelCfg", "current channel is " + value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings for one channel; toString builds the text that getCurrentItem writes to the log.
     */
    public static class ChannelItem {
        public String name;

        public boolean enableDmpAction = false;
        public String tencentDmpSetId = "";
        public String tencentDmpSecret = "";
        public boolean enableInteractAd = false;
        public String adUnitTag = "";

        public String afStoreName;

        public boolean enableLocalPrivacy;

        @Override
        public String toString() {
            // the secret is masked because this text is written to the log
            String maskedSecret = (tencentDmpSecret == null || tencentDmpSecret.isEmpty()) ? tencentDmpSecret : "***";
            return "ENABLE_DMP_ACTION is " + enableDmpAction
                    + "\n TENCENT_DMP_ACTION_SETID is " + tencentDmpSetId
                    + "\n TENCENT_DMP_ACTION_SECRET is " + maskedSecret + "\n ENABLE_INTERACT_AD is " + enableInteractAd + "\n AD_UNIT_TAG is "
                    + adUnitTag + "\n AF_STORE_NAME is " + afStoreName + "\n ENABLE_LOCAL_PRIVACY is " + enableLocalPrivacy;
        }

        /**
         * Arguments come in the order the table entries use: name, DMP flag, set id, secret,
         * interact-ad flag, ad unit tag, store name, then local privacy flag.
         */
        public ChannelItem(String channelName, boolean ENABLE_DMP_ACTION, String TENCENT_DMP_ACTION_SETID, String TENCENT_DMP_ACTION_SECRET, boolean ENABLE_INTERACT_AD,
                           String AD_UNIT_TAG, String AF_STORE_NAME, boolean ENABLE_LOCAL_PRIVACY) {
            this.name = channelName;
            this.enableDmpAction = ENABLE_DMP_ACTION;
            this.tencentDmpSetId = TENCENT_DMP_ACTION_SETID;
            this.tencentDmpSecret = TENCENT_DMP_ACTION_SECRET;
            this.enableInteractAd = ENABLE_INTERACT_AD;
            this.adUnitTag = AD_UNIT_TAG;
            this.afStoreName = AF_STORE_NAME;
            this.enableLocalPrivacy = ENABLE_LOCAL_PRIVACY;
        }

        /**
         * Leaves the field initializers in effect: flags false, the tag and DMP strings empty, and
         * the name and store name null.
         */
        public ChannelItem() {
        }

    }

    public static HashMap<String, ChannelItem> channelItems = new HashMap<>();
    public static ChannelItem getCurrentItem() {
        // A channel missing from the table gives null, which is logged and returned, so callers
        // must handle it.
        ChannelItem currentItem = channelItems.get(channel);
        Log.e("ChannelCfg", "find current channel item " + currentItem);
        return currentItem;
    }

    static {
        channelItems.clear();
        channelItems.clear();
        channelItems.clear();
        // Only the local entry enables interact ads; the other entries differ mainly in ad unit
        // tag and store name.
        channelItems.put("local", new ChannelItem("local", false, "", "", true, "default", "0", false));
        channelItems.put("huawei", new ChannelItem("huawei", false, "", "", false, "default", "HW", false));
        channelItems.put("yingyongbao", new ChannelItem("yingyongbao", false, "", "", false, "default", "YYB", false));
        channelItems.put("yingyongbao_inv", new ChannelItem("yingyongbao_inv", false, "", "", false, "default", "0", false));
        channelItems.put("yingyongbao_share", new ChannelItem("yingyongbao_share", false, "", "", false, "default", "0", false));
        channelItems.put("vivo", new ChannelItem("vivo", false, "", "", false, "default", "VIVO", false));
        channelItems.put("xiaomi", new ChannelItem("xiaomi", false, "", "", false, "default", "XM", false));
        channelItems.put("oppo", new ChannelItem("oppo", false, "", "", false, "default", "OPPO", false));
        channelItems.put("toutiao_in001", new ChannelItem("toutiao_in001", false, "", "", false, "douyin", "0", false));
        channelItems.put("toutiao_out001", new ChannelItem("toutiao_out001", false, "", "", false, "default", "0", false));
        channelItems.put("test_1205", new ChannelItem("test_1205", false, "", "", false, "default", "0", false));
        channelItems.put("toutiao", new ChannelItem("toutiao", false, "", "", false, "douyin", "0", false));
    }
}
