/*
 * Registers a MediaBlurListener on the root view's media area. It also holds the blurred bitmap
 * that the listener caches, so every listener made from this instance shares one blur.
 */
package ads.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.quateto.money.billionaire.R;

public final class MediaViewInitializer implements Runnable {

    public final View rootView;
    public final Context appContext;
    public Bitmap blurredBitmap;

    public MediaViewInitializer(View rootView, Context appContext) {
        this.rootView = rootView;
        this.appContext = appContext;
        blurredBitmap = null;
    }

    @Override
    public void run() {
        try {

            final ViewGroup mediaGroup = (ViewGroup) rootView.findViewById(R.id.layout_mediaview);
            // A missing media view, or one that is not a ViewGroup, throws here and is only
            // printed, so no listener is added.
            mediaGroup.addOnLayoutChangeListener(new MediaBlurListener(this, mediaGroup));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
