package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

// A close button put over the next resumed activity (the rewarded video) while enabled.
public class OverlayCloseButton {
    private static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void reset() {
        enabled = false;
    }

    public static void tryAttachButton(Activity activity) {
        if (!enabled) {
            return;
        }
        enabled = false;
        TextView button = new TextView(activity);
        button.setText("×");
        button.setTextSize(24);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(v -> activity.finish());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
