/*
 * Debounced click handler for views of DailyTurntableBoxCoinDialog. Butter Knife's base runs
 * doClick once per burst of rapid taps. It forwards the tapped view to the dialog's viewClick,
 * which decides per view what happens.
 */
package app.dati.money.turntable;

import android.view.View;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class DailyBoxClickListener extends DebouncingOnClickListener {
    public final DailyTurntableBoxCoinDialog_ViewBinding binding;
    public final DailyTurntableBoxCoinDialog dialog;
    public DailyBoxClickListener(final DailyTurntableBoxCoinDialog_ViewBinding binding, final DailyTurntableBoxCoinDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(final View view) {
        dialog.viewClick(view);
    }
}
