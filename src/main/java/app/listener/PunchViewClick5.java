/*
 * Debounced click handler created with the punch fragment's ButterKnife view binding. After the
 * base class filters repeated clicks, doClick hands the clicked view to the fragment's viewClick.
 * The binding field is stored but never read here.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.PunchFragment;
import com.quateto.money.billionaire.fragment.PunchFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PunchViewClick5 extends DebouncingOnClickListener {
    public final PunchFragment_ViewBinding viewBinding;
    public final PunchFragment fragment;

    public PunchViewClick5(PunchFragment_ViewBinding viewBinding, PunchFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.viewClick(view);
    }
}
