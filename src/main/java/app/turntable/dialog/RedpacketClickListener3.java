/*
 * Forwards debounced taps from a view bound by TurntableTurnRedpacketDialog_ViewBinding to the
 * dialog's shared ViewClick handler.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RedpacketClickListener3 extends DebouncingOnClickListener {

    public final TurntableTurnRedpacketDialog_ViewBinding binding;

    public final TurntableTurnRedpacketDialog dialog;

    public RedpacketClickListener3(TurntableTurnRedpacketDialog_ViewBinding binding, TurntableTurnRedpacketDialog dialog) {

        this.binding = binding;

        this.dialog = dialog;

    }

    /**
     * ViewClick gets the tapped view itself, so one handler can serve every bound view; fast
     * repeat taps are swallowed by the base class.
     */
    @Override
    public void doClick(View p0) {

        dialog.ViewClick(p0);

    }

}
