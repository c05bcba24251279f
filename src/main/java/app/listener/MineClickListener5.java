package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.MineFragment;
import com.quateto.money.billionaire.fragment.MineFragment_ViewBinding;

import f.a.b_2;

public class MineClickListener5 extends b_2 {
  public final MineFragment_ViewBinding binding;
  public final MineFragment fragment;

  public MineClickListener5(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }
}
