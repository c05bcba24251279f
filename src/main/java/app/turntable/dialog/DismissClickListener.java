/*
 * Plain, non-debounced click listener that closes its ExchangeSubmitDialog, whichever view was
 * tapped.
 */
package app.turntable.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final ExchangeSubmitDialog dialog;

    public DismissClickListener(ExchangeSubmitDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();

    }

}
