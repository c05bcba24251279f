package app.util;

import android.content.Context;
import android.graphics.Bitmap;

// Blurs by scaling the bitmap down by the radius and back up with filtering.
public class BlurBuilder {
    private Bitmap bitmap;
    private int radius = 1;

    public static BlurBuilder create(Context context) {
        return new BlurBuilder();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRadius(int radius) {
        this.radius = Math.max(1, radius);
    }

    public Bitmap build() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / radius), Math.max(1, h / radius), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
