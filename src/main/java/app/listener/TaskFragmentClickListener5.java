/*
 * Forwards clicks to TaskFragment.viewClick. The DebouncingOnClickListener base calls doClick only
 * for clicks it does not filter out as rapid repeats, so viewClick is spared double taps.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.fragment.TaskFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * TaskFragment 的点击委托，转交给 viewClick 处理
 */
public class TaskFragmentClickListener5 extends DebouncingOnClickListener {

    public final TaskFragment_ViewBinding binding;
    public final TaskFragment taskFragment;

    public TaskFragmentClickListener5(TaskFragment_ViewBinding binding, TaskFragment taskFragment) {
        this.binding = binding;
        this.taskFragment = taskFragment;
    }

    @Override
    public void doClick(View view) {
        taskFragment.viewClick(view);
    }
}
