package app.startup;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.internal.utils.SpUtil;

import java.util.UUID;

public class SdkInitializer {
    public static void init(Context context) {
        if (TextUtils.isEmpty(SpUtil.getDefault().getString("uuid"))) {
            SpUtil.getDefault().putString("uuid", UUID.randomUUID().toString());
        }
    }
}
