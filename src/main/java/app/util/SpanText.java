package app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

public class SpanText {
    // Colours (and scales) each occurrence of the given parts of text; with a listener the parts are clickable.
    public static SpannableStringBuilder styled(String text, int color, float scale, View.OnClickListener listener, String[] parts) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for (String part : parts) {
            for (int i = text.indexOf(part); i >= 0 && !part.isEmpty(); i = text.indexOf(part, i + part.length())) {
                int end = i + part.length();
                sb.setSpan(new ForegroundColorSpan(color), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new RelativeSizeSpan(scale), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (listener != null) {
                    sb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(color);
                        }
                    }, i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sb;
    }

    public static SpannableStringBuilder styled(String text, int color, String part) {
        return styled(text, color, 1.0f, null, new String[]{part});
    }

    public static CharSequence styledWithClick(String text, int color, float scale, View.OnClickListener listener, String[] parts) {
        return styled(text, color, scale, listener, parts);
    }

    public static class SpanBuilder {
        private final SpannableStringBuilder sb = new SpannableStringBuilder();

        public SpanBuilder(Context context) {
        }

        public SpanBuilder append(String text, int color, float scale) {
            int start = sb.length();
            sb.append(text);
            sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(scale), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public CharSequence build() {
            return sb;
        }
    }
}
