package app.keeplive.config;

import android.content.Context;
import android.content.Intent;

/**
 * 保活前台通知的配置
 */
public class KeepLiveConfig {
    public interface NotificationClickListener {
        void onNotificationClick(Context context, Intent intent);
    }

    public final String title;
    public final String desc;
    public final int iconRes;
    public final NotificationClickListener clickListener;

    public KeepLiveConfig(String title, String desc, int iconRes, NotificationClickListener clickListener) {
        this.title = title;
        this.desc = desc;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }
}
