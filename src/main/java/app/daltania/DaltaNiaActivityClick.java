/*
 * Debounced click listener that forwards every click to the activity's onViewClicked without
 * passing on which view was tapped, so any view it is attached to triggers the same handler; the
 * binding is stored alongside.
 */
package app.daltania;

import android.view.View;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class DaltaNiaActivityClick extends DebouncingOnClickListener {

  public final DaltaNiaActivity_ViewBinding viewBinding;
  public final DaltaNiaActivity activity;

  public DaltaNiaActivityClick(DaltaNiaActivity_ViewBinding viewBinding, DaltaNiaActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
