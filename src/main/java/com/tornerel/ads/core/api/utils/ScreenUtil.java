package com.tornerel.ads.core.api.utils;

import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.app.Activity;

public class ScreenUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasNotchScreen(Context context) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < 28) return false;
        android.view.WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        return cutout != null;
    }
}
