package unnamed;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.LogoutDialog;
import com.quateto.money.billionaire.view.dialog.LogoutDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class LogoutClickListener extends DebouncingOnClickListener {
    public final LogoutDialog_ViewBinding binding;
    public final LogoutDialog dialog;

    public LogoutClickListener(LogoutDialog_ViewBinding binding, LogoutDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
