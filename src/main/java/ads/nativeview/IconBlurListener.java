/*
 * Copies what the anchor view currently shows into an image view as a captured bitmap. This
 * happens on every layout of the watched view at which the anchor has a non-zero size, so each
 * such pass replaces the image.
 */
package ads.nativeview;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageUtil;

public class IconBlurListener implements View.OnLayoutChangeListener {
    public final AdViewCopier binder;
    public final View anchorView;
    public final ImageView iconView;

    public IconBlurListener(AdViewCopier binder, View anchorView, ImageView iconView) {
        this.binder = binder;
        this.anchorView = anchorView;
        this.iconView = iconView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.d("WeSdkManager", "iconView -> onLayoutChange");
        // A zero width or height means the anchor is not measured yet, so capture waits for a
        // later layout pass.
        if (anchorView.getMeasuredWidth() > 0 && anchorView.getMeasuredHeight() > 0) {
            Bitmap bitmap = ImageUtil.captureView(anchorView);

            iconView.setImageBitmap(bitmap);

        }
    }
}
