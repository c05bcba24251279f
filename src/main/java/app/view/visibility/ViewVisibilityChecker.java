package app.view.visibility;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityChecker {
    public boolean isVisible(View view, int minPercent, Rect visibleRect) {
        Rect rect = visibleRect != null ? visibleRect : new Rect();
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) return false;
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 100 >= area * minPercent;
    }
}
