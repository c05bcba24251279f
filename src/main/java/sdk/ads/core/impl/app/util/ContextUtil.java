package sdk.ads.core.impl.app.util;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void init(Context context) {
        ContextUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
