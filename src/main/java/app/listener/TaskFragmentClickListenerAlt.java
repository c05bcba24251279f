package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.fragment.TaskFragment_ViewBinding;

import f.a.b_2;

/**
 * TaskFragment 的另一个点击委托，转交给 viewClick 处理
 */
public class TaskFragmentClickListenerAlt extends b_2 {

    public final TaskFragment_ViewBinding binding;
    public final TaskFragment taskFragment;

    public TaskFragmentClickListenerAlt(TaskFragment_ViewBinding binding, TaskFragment taskFragment) {
        this.binding = binding;
        this.taskFragment = taskFragment;
    }

    @Override
    public void a(View view) {
        taskFragment.viewClick(view);
    }
}
