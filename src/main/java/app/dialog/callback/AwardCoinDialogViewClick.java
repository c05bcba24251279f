package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.AwardCoinDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AwardCoinDialogViewClick extends DebouncingOnClickListener {
    public final AwardCoinDialog_ViewBinding binding;
    public final AwardCoinDialog dialog;

    public AwardCoinDialogViewClick(AwardCoinDialog_ViewBinding binding, AwardCoinDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.viewClick(v);
        throw null;
    }
}
