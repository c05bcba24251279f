/*
 * Forwards debounced clicks from views bound by TurntableCoolingDialog_ViewBinding to
 * TurntableCoolingDialog.viewClick.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableCoolingDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableCoolingDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CoolingClickListener extends DebouncingOnClickListener {


    public final TurntableCoolingDialog_ViewBinding binding;

    public final TurntableCoolingDialog dialog;

    public CoolingClickListener(TurntableCoolingDialog_ViewBinding binding, TurntableCoolingDialog dialog) {

        this.binding = binding;

        this.dialog = dialog;

    }

    /**
     * The tapped view is passed through unchanged, so the dialog picks the action from it; the
     * base class drops taps that arrive before it re-enables clicking.
     */
    @Override
    public void doClick(View p0) {

        dialog.viewClick(p0);

    }

}
