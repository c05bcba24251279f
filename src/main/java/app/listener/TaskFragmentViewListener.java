package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.fragment.TaskFragment_ViewBinding;

import f.a.b_2;

public class TaskFragmentViewListener extends b_2 {
    public final TaskFragment_ViewBinding binding;
    public final TaskFragment fragment;

    public TaskFragmentViewListener(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View p) {
        fragment.viewClick(p);
    }
}
