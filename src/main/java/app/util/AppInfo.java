package app.util;

import android.content.Context;

import com.quateto.money.billionaire.App;

import java.text.DateFormat;

public class AppInfo {
    public static long getInstallTime() {
        try {
            App app = App.getAppInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String formatInstallTime(DateFormat f) {
        long time = getInstallTime();
        return time == 0L ? null : DateUtil.format(DateUtil.toDate(time), f);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
