/*
 * Debounced click listener for the lucky-box dialog. It routes the tapped view into the dialog's
 * viewClick, where the dialog decides by view what to do. The view binding is only kept as a
 * field.
 */
package app.daltania;

import android.view.View;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaLuckyBoxDialog;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaLuckyBoxDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class DaltaNiaLuckyBoxClick5 extends DebouncingOnClickListener {

  public final DaltaNiaLuckyBoxDialog_ViewBinding viewBinding;
  public final DaltaNiaLuckyBoxDialog dialog;

  public DaltaNiaLuckyBoxClick5(DaltaNiaLuckyBoxDialog_ViewBinding viewBinding,
      DaltaNiaLuckyBoxDialog dialog) {
    this.viewBinding = viewBinding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.viewClick(view);
  }
}
