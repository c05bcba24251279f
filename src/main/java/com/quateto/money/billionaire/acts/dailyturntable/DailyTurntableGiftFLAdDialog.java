/*
 * Declares a plain dialog with fields for countdown text, close and get buttons, a container, a
 * progress bar and two images; the constructor only passes the context on.
 */
package com.quateto.money.billionaire.acts.dailyturntable;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DailyTurntableGiftFLAdDialog extends Dialog {
    public TextView countDownTimeTv;
    public ImageView countDownCloseBtn;
    public ImageView getBtn;
    public RelativeLayout flContainer;
    public ProgressBar flLoadingPb;
    public ImageView lightImageBg;
    public ImageView headerImage;

    /**
     * Protected, so only same-package code or subclasses create it, and no field is assigned here.
     */
    protected DailyTurntableGiftFLAdDialog(Context context) {
        super(context);
    }
}
