package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.PunchFragment;
import com.quateto.money.billionaire.fragment.PunchFragment_ViewBinding;

import f.a.b_2;

public class PunchViewClick6 extends b_2 {
    public final PunchFragment_ViewBinding viewBinding;
    public final PunchFragment fragment;

    public PunchViewClick6(PunchFragment_ViewBinding viewBinding, PunchFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        this.fragment.viewClick(view);
        throw null;
    }
}
