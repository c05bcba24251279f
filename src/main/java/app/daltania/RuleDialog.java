/*
 * Centered, full-width dialog with a transparent window background that shows a rules text and
 * closes on its close button.
 */
package app.daltania;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

public class RuleDialog extends Dialog {

    public final String text;

    public RuleDialog(@NonNull Context context, String text) {
        this(context, 0, text);
    }

    public RuleDialog(@NonNull Context context, int themeResId, String text) {
        super(context, R.style.dialogNoBg);
        this.text = text;
        // The content view must be set before the findViewById calls below, or those lookups
        // return null.
        setContentView(R.layout.dialog_step_rule_layout);
        setupWindow();

        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        TextView textView = findViewById(R.id.tv_rule);
        // Null or empty text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(this.text);
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The transparent window background leaves only the layout's own drawing visible; the
        // window spans the full width and wraps its content's height.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }
}
