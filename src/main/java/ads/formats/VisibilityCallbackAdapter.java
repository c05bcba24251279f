package ads.formats;

import android.view.View;

public class VisibilityCallbackAdapter implements BannerAdWrapper.VisibilityCallback {
    public final BannerAdWrapper adapter;

    public VisibilityCallbackAdapter(BannerAdWrapper adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            adapter.mUIHandler.sendEmptyMessageDelayed(BannerAdWrapper.MSG_AD_CHECK_IMP, 1000);
        } else {
            adapter.mUIHandler.removeMessages(BannerAdWrapper.MSG_AD_CHECK_IMP);
        }
    }
}
