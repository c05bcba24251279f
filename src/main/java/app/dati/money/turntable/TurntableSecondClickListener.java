package app.dati.money.turntable;

import android.view.View;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity_ViewBinding;

import ui.binding.ClickListener;

public class TurntableSecondClickListener extends ClickListener {
    public final DailyTurntableActivity_ViewBinding binding;
    public final DailyTurntableActivity activity;
    public TurntableSecondClickListener(final DailyTurntableActivity_ViewBinding binding, final DailyTurntableActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void handleClick(final View view) {
        activity.viewClick(view);
    }
}
