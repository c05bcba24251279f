package unnamed;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.TipsNotEnoughDialog;
import com.quateto.money.billionaire.view.dialog.TipsNotEnoughDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class OkClickListener extends DebouncingOnClickListener {
    public final TipsNotEnoughDialog_ViewBinding binding;
    public final TipsNotEnoughDialog dialog;

    public OkClickListener(TipsNotEnoughDialog_ViewBinding binding, TipsNotEnoughDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.viewClick(v);
    }
}
