/*
 * Dialog that holds public view fields for a gift screen: a loading bar, a container, a button, a
 * header image and a countdown; the matching binding class fills and clears them.
 */
package com.quateto.money.billionaire.acts.idioms;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GuessidiomsGiftFLAdDialog extends Dialog {
    public ImageView lightImageBg;
    public ProgressBar flLoadingPb;
    public RelativeLayout flContainer;
    public ImageView getBtn;
    public ImageView headerImage;
    public TextView countDownTimeTv;
    public ImageView countDownCloseBtn;
    public boolean adClicked;

    public GuessidiomsGiftFLAdDialog(Context context) {
        super(context);
    }

    public static void setAdClicked(GuessidiomsGiftFLAdDialog dialog, boolean clicked) {
        dialog.adClicked = clicked;
    }
}
