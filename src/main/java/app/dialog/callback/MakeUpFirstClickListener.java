package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.MakeUpDialog;
import com.quateto.money.billionaire.view.dialog.MakeUpDialog_ViewBinding;

import f.a.b_2;

public class MakeUpFirstClickListener extends b_2 {
    public final MakeUpDialog_ViewBinding binding;
    public final MakeUpDialog dialog;

    public MakeUpFirstClickListener(MakeUpDialog_ViewBinding binding, MakeUpDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View v) {
        dialog.viewClick(v);
        throw null;
    }
}
