/*
 * A ButterKnife debounced click listener that passes the clicked view to
 * MineFragment.onViewClicked.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.MineFragment;
import com.quateto.money.billionaire.fragment.MineFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MineClickListener4 extends DebouncingOnClickListener {
  /**
   * The binding is stored next to the fragment, but doClick never reads it.
   */
  public final MineFragment_ViewBinding binding;
  public final MineFragment fragment;

  public MineClickListener4(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
