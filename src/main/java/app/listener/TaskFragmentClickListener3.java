/*
 * Debounced click handler created with the task fragment's ButterKnife view binding. After the
 * base class filters repeated clicks, doClick hands the clicked view to the fragment's viewClick.
 * The binding field is stored but never read here.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.fragment.TaskFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TaskFragmentClickListener3 extends DebouncingOnClickListener {
    public final TaskFragment_ViewBinding binding;
    public final TaskFragment fragment;

    public TaskFragmentClickListener3(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.viewClick(view);
    }
}
