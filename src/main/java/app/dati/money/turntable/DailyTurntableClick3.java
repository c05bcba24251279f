/*
 * Debounced click listener for the daily turntable box-coin dialog. It passes each tapped view to
 * the dialog's viewClick, so the dialog decides per view what happens. The view binding is only
 * held, and the debouncing base class filters quick repeat taps.
 */
package app.dati.money.turntable;

import android.view.View;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class DailyTurntableClick3 extends DebouncingOnClickListener {

  public final DailyTurntableBoxCoinDialog_ViewBinding viewBinding;
  public final DailyTurntableBoxCoinDialog dialog;

  public DailyTurntableClick3(DailyTurntableBoxCoinDialog_ViewBinding viewBinding,
      DailyTurntableBoxCoinDialog dialog) {
    this.viewBinding = viewBinding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.viewClick(view);
  }
}
