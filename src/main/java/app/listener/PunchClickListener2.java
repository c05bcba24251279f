package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.PunchFragment;
import com.quateto.money.billionaire.fragment.PunchFragment_ViewBinding;

import f.a.b_2;

public class PunchClickListener2 extends b_2 {
  public final PunchFragment_ViewBinding binding;
  public final PunchFragment fragment;

  public PunchClickListener2(PunchFragment_ViewBinding binding, PunchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.viewClick(view);
    throw null;
  }
}
