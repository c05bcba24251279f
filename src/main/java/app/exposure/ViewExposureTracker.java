package app.exposure;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewExposureTracker {
    public ViewExposureTracker(Context context) {
    }

    public void observe(final View view, final ViewExposureListener listener) {
        if (view == null || listener == null) return;
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    listener.onViewExposed(view);
                }
                return true;
            }
        });
    }
}
