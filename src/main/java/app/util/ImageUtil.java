package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ImageUtil {
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
