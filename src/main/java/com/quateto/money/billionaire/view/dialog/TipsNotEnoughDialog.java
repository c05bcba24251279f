/*
 * Cancelable tip dialog with cancel and ok buttons. Cancel only closes it, while ok opens
 * MainActivity with the stored context and then closes. The button views and their click handling
 * are wired by the view binding created in the constructor.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.MainActivity;

public class TipsNotEnoughDialog extends Dialog {

    public Context context;
    public ImageView tipWechatBg;
    public View cancel;
    public View ok;

    public TipsNotEnoughDialog(@NonNull Context context) {
        this(context, R.style.tips_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public TipsNotEnoughDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View contentView = View.inflate(context, R.layout.dialog_tips_not_enough, null);
        // The returned Unbinder is not kept, so this dialog never clears its bindings or their
        // click listeners.
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Handles the two ids that the binding attaches OkClickListener to; any other view falls
     * through to default and is ignored.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tip_not_enough_cancel:
                dismiss();
                break;
            case R.id.tip_not_enough_ok:
                // The activity is started before dismiss, using the context stored at
                // construction.
                MainActivity.start(context);
                dismiss();
                break;
            default:
                break;
        }
    }
}
