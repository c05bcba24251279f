/*
 * A ButterKnife debounced click listener that passes the clicked view on to
 * PunchFragment.viewClick.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.PunchFragment;
import com.quateto.money.billionaire.fragment.PunchFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PunchClickListener1 extends DebouncingOnClickListener {
  /**
   * The binding is stored next to the fragment, but doClick never reads it.
   */
  public final PunchFragment_ViewBinding binding;
  public final PunchFragment fragment;

  public PunchClickListener1(PunchFragment_ViewBinding binding, PunchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.viewClick(view);
  }
}
