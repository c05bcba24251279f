// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not on Maven Central): a ProgressBar whose spinner takes one colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        if (getIndeterminateDrawable() != null) {
            getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
