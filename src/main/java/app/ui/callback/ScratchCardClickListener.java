/*
 * View-binding click handler that forwards each click it accepts, with the clicked view, to
 * ScratchCardActivity.viewClick. DebouncingOnClickListener decides which rapid repeat clicks reach
 * doClick.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.activity.ScratchCardActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ScratchCardClickListener extends DebouncingOnClickListener {
    /**
     * Stored but never read in this class.
     */
    public final ScratchCardActivity_ViewBinding binding;
    public final ScratchCardActivity activity;

    public ScratchCardClickListener(ScratchCardActivity_ViewBinding binding, ScratchCardActivity scratchCardActivity) {
        this.binding = binding;
        this.activity = scratchCardActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
