package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

// Clickable span drawn in the given colour without underline.
public abstract class ClickThrottleListener extends ClickableSpan {
    private final int color;

    public ClickThrottleListener(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
