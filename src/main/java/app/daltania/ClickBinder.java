/*
 * Debounced click listener built on ButterKnife's DebouncingOnClickListener that forwards each
 * accepted click, with its view, to the activity's onViewClicked.
 */
package app.daltania;

import android.view.View;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ClickBinder extends DebouncingOnClickListener {
    public final DaltaNiaActivity_ViewBinding binding;
    public final DaltaNiaActivity activity;

    public ClickBinder(DaltaNiaActivity_ViewBinding binding, DaltaNiaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
