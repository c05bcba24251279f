/*
 * Shows a notice that an activity has not started yet. The caller supplies the start-time text,
 * and the background and close-button images come from the cloud config stored under activityId.
 * Callers construct the dialog, chain setStartTimeDesc, then show it. onCreate inflates the
 * layout, loads the images with Glide, fills the text and sizes the window through
 * applyWindowLayout.
 */
package app.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quateto.money.billionaire.R;

import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;

public class ActDialog extends Dialog {

    /**
     * Read only once, in onCreate, so it must be set before the dialog is first shown; null leaves
     * the text view empty.
     */
    public String startTimeDesc;

    public String activityId;

    public ActDialog(Context context, String activityId) {
        // Theme 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0, activityId);
    }

    public ActDialog(Context context, int themeResId, String activityId) {
        super(context, themeResId);
        this.activityId = activityId;
    }

    public ActDialog setStartTimeDesc(String startTimeDesc) {
        this.startTimeDesc = startTimeDesc;
        return this;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_act_dialog_layout);
        // The cancel image serves as both the dismiss target and, below, a Glide image target.
        findViewById(R.id.cancel).setOnClickListener(new DismissClickListener2(this));
        ImageView bgImageView = (ImageView) findViewById(R.id.bg);
        ImageView btnImageView = (ImageView) findViewById(R.id.cancel);
        final TurntableCloudConfig config =
            CloudConfigHelper.getInstance().getConfigObject(activityId, TurntableCloudConfig.class);

        // Without a config entry, the images defined in the layout stay in place.
        if (config != null) {
            Glide.with(bgImageView).load(config.dialogNotStartBgUrl).into(bgImageView);
            Glide.with(btnImageView).load(config.dialogNotStartBtnUrl).into(btnImageView);
        }
        TextView timeDescTextView = (TextView) findViewById(R.id.start_time_desc);
        timeDescTextView.setText(startTimeDesc);
        setCanceledOnTouchOutside(false);
        applyWindowLayout();
    }

    public final void applyWindowLayout() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 85% of the screen width, truncated: a 1080 px wide display gives 918 px. Height
        // follows the content.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
