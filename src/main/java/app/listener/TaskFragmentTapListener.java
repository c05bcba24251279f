/*
 * Debounced ButterKnife click listener that hands each accepted click to TaskFragment.viewClick
 * along with the clicked view; it behaves the same as TaskFragmentBindClick.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.fragment.TaskFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TaskFragmentTapListener extends DebouncingOnClickListener {
    /**
     * Kept from construction but not read by this class.
     */
    public final TaskFragment_ViewBinding binding;
    public final TaskFragment fragment;

    public TaskFragmentTapListener(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.viewClick(p);
    }
}
