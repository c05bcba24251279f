/*
 * Debounced click listener that hands the clicked view to PunchActivity.viewClick, so one instance
 * can serve several views.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.PunchActivity;
import com.quateto.money.billionaire.activity.PunchActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PunchClickListener extends DebouncingOnClickListener {
    public final PunchActivity_ViewBinding binding;
    public final PunchActivity activity;

    public PunchClickListener(PunchActivity_ViewBinding punchActivity_ViewBinding, PunchActivity punchActivity) {
        this.binding = punchActivity_ViewBinding;
        this.activity = punchActivity;
    }

    /**
     * Passing the view through unchanged lets viewClick tell which control was tapped.
     */
    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
