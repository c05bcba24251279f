package app.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtil {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtil.isEmpty(id)) {
            return id;
        }
        id = PrefsStore.getString("device_id", "");
        if (StringUtil.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PrefsStore.putString("device_id", id);
        }
        return id;
    }
}
