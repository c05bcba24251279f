/*
 * Looks up the numeric id of an "id" resource by name in the app's own package. Android returns 0
 * when no such resource exists.
 */
package com.zalmelia.insight.utils;

import android.content.Context;

public class ResUtils {
    public static int getIdByName(Context context, String resName) {
        int identifier = context.getResources().getIdentifier(resName, "id", context.getPackageName());
        return identifier;
    }
}
