/*
 * Fills an ad's background image view with a blurred snapshot of its media area once that area has
 * a size. The blur is cached on the shared MediaViewInitializer, so it is built only once per
 * initializer.
 */
package ads.nativeview;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quateto.money.billionaire.R;

import app.util.BlurBuilder;
import app.util.ImageUtil;

public class MediaBlurListener implements View.OnLayoutChangeListener {
    public final MediaViewInitializer owner;
    public final ViewGroup mediaGroup;

    public MediaBlurListener(MediaViewInitializer owner, ViewGroup mediaGroup) {
        this.owner = owner;
        this.mediaGroup = mediaGroup;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.d("VideoListAdapter", "bg -> onLayoutChange");
        if (mediaGroup.getMeasuredWidth() > 0 && mediaGroup.getMeasuredHeight() > 0) {
            try {
                ImageView bg = (ImageView) owner.rootView.findViewById(R.id.layout_mediaview_cp_bg);
                // Without the background view nothing is captured or cached, so the blur stays
                // pending for a later layout.
                if (bg != null) {
                    // Only the first sized layout captures and blurs at radius 10; later passes
                    // reuse the cached bitmap even if the media content has changed.
                    if (owner.blurredBitmap == null) {
                        Bitmap bitmap = ImageUtil.captureView(mediaGroup);
                        BlurBuilder blurBuilder = BlurBuilder.create(owner.appContext);
                        blurBuilder.setBitmap(bitmap);
                        blurBuilder.setRadius(10);
                        owner.blurredBitmap = blurBuilder.build();//模糊
                    }
                    bg.setImageBitmap(owner.blurredBitmap);


                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
