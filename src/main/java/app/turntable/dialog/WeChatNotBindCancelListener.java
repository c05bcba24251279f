/*
 * Debounced bridge that forwards taps to TurntableWeChatNotBindDialog.onCancelAction, passing
 * along the tapped view.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableWeChatNotBindDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableWeChatNotBindDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WeChatNotBindCancelListener extends DebouncingOnClickListener {


    public final TurntableWeChatNotBindDialog_ViewBinding binding;

    public final TurntableWeChatNotBindDialog dialog;

    public WeChatNotBindCancelListener(TurntableWeChatNotBindDialog_ViewBinding binding, TurntableWeChatNotBindDialog dialog) {

        this.binding = binding;

        this.dialog = dialog;
    }

    /**
     * As with WeChatNotBindBindListener, rapid repeat taps are ignored by the base class, so a
     * quick double tap calls onCancelAction only once.
     */
    @Override
    public void doClick(View p0) {

        dialog.onCancelAction(p0);

    }

}
