/*
 * Click listener that dismisses the ActDialog it was built with; ActDialog attaches it to its
 * cancel button.
 */
package app.turntable.dialog;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public final ActDialog dialog;

    public DismissClickListener2(ActDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.dismiss();
    }
}
