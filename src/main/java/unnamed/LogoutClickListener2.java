package unnamed;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.LogoutSecondDialog;
import com.quateto.money.billionaire.view.dialog.LogoutSecondDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class LogoutClickListener2 extends DebouncingOnClickListener {
    public final LogoutSecondDialog_ViewBinding binding;
    public final LogoutSecondDialog dialog;

    public LogoutClickListener2(LogoutSecondDialog_ViewBinding binding, LogoutSecondDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
