// Stand-in for Android-SpinKit's SpriteFactory (com.github.ybq:Android-SpinKit, not on Maven Central): a plain rotating drawable for any style.
package com.github.ybq.android.spinkit;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;

public class SpriteFactory {
    public static Drawable create(Style style) {
        RotateDrawable drawable = new RotateDrawable();
        drawable.setDrawable(new ColorDrawable(Color.WHITE));
        drawable.setToDegrees(360f);
        return drawable;
    }
}
