package app.dati.money.ads;

import android.view.View;

import com.quateto.money.billionaire.acts.base.ActExitGuideDialog;
import com.quateto.money.billionaire.acts.base.ActExitGuideDialog_ViewBinding;

import ui.binding.ClickListener;

public class ExitGuideCancelClickListener extends ClickListener {
    public final ActExitGuideDialog_ViewBinding binding;
    public final ActExitGuideDialog dialog;
    public ExitGuideCancelClickListener(final ActExitGuideDialog_ViewBinding binding, final ActExitGuideDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void handleClick(final View view) {
        dialog.onViewClicked(view);
    }
}
