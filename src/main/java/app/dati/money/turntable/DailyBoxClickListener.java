package app.dati.money.turntable;

import android.view.View;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

import ui.binding.ClickListener;

public class DailyBoxClickListener extends ClickListener {
    public final DailyTurntableBoxCoinDialog_ViewBinding binding;
    public final DailyTurntableBoxCoinDialog dialog;
    public DailyBoxClickListener(final DailyTurntableBoxCoinDialog_ViewBinding binding, final DailyTurntableBoxCoinDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void handleClick(final View view) {
        dialog.viewClick(view);
    }
}
