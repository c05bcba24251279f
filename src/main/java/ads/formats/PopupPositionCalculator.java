package ads.formats;

import android.widget.PopupWindow;

public class PopupPositionCalculator {
    public static int computeX(int code, int width, int containerWidth) {
        return offset(code % 3, width, containerWidth);
    }

    public static int computeY(int code, int height, int containerHeight) {
        return offset(code / 3, height, containerHeight);
    }

    public static int computeYFromScreen(int code, int height, int screenHeight) {
        return computeY(code, height, screenHeight);
    }

    private static int offset(int cell, int size, int total) {
        return cell == 0 ? 0 : cell == 1 ? (total - size) / 2 : total - size;
    }

    public static void setPopupType(PopupWindow popupWindow, int type) {
        popupWindow.setWindowLayoutType(type);
    }
}
