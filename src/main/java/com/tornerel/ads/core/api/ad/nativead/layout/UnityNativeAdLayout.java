package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;

public class UnityNativeAdLayout {
    public String layoutName, titleName, bodyName, callToActionName, iconLayoutName, mediaViewLayoutName;

    public NativeAdLayout toNativeAdLayout(Context context) {
        return NativeAdLayout.Builder(id(context, layoutName, "layout"))
                .setTitleId(id(context, titleName, "id"))
                .setBodyId(id(context, bodyName, "id"))
                .setCallToActionId(id(context, callToActionName, "id"))
                .setIconLayoutId(id(context, iconLayoutName, "id"))
                .setMediaViewLayoutId(id(context, mediaViewLayoutName, "id"))
                .build();
    }

    private static int id(Context context, String name, String type) {
        return name == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
