/*
 * Debounced click handler for the main view of DailyTurntableActivity. Butter Knife's base runs
 * doClick once per burst of rapid taps. It hands the tapped view to the activity's viewClick,
 * which picks the action for that view.
 */
package app.dati.money.turntable;

import android.view.View;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TurntableMainClickListener extends DebouncingOnClickListener {
    public final DailyTurntableActivity_ViewBinding binding;
    public final DailyTurntableActivity activity;
    public TurntableMainClickListener(final DailyTurntableActivity_ViewBinding binding, final DailyTurntableActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.viewClick(view);
    }
}
