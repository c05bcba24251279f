package ads.nativeview;

import android.content.Context;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

public class AdConfigHelper2 {
    public static NativeAdLayouts.LayoutProvider buildFeedConfig(Context context, String unitId) {
        return new NativeAdLayouts.LayoutProvider() {
            public NativeAdLayout getDefaultLayout() { return NativeAdLayouts.feedLayout(); }
            public NativeAdLayout getTmsLayout() { return null; }
        };
    }

    public static NativeAdLayouts.LayoutProvider buildFeedConfig(Context context, String unitId, String[] choices) {
        return buildFeedConfig(context, unitId);
    }
}
