package ads.nativeview;

import com.quateto.money.billionaire.R;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

public class NativeAdLayouts {
    public interface LayoutProvider {
        NativeAdLayout getDefaultLayout();

        NativeAdLayout getTmsLayout();
    }

    public static NativeAdLayout feedLayout() {
        return NativeAdLayout.Builder(R.layout.native_ad_feed)
                .setTitleId(R.id.textview_title)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .build();
    }
}
