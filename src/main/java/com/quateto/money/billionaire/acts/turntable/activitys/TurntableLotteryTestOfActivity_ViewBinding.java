/*
 * Binds TurntableLotteryTestOfActivity's five view fields and its run button. The constructor
 * finds each view by id and fails on a missing or mistyped one. It keeps the run button in
 * runButton and gives it an ExchangeBindClickListener built from this binding and the activity.
 * unbind clears the fields and removes that listener.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import turntable.callbacks.ExchangeBindClickListener;

public class TurntableLotteryTestOfActivity_ViewBinding implements Unbinder {
  public TurntableLotteryTestOfActivity target;

  public View runButton;

  @UiThread
  public TurntableLotteryTestOfActivity_ViewBinding(final TurntableLotteryTestOfActivity target, View source) {
    this.target = target;

    View view;
    target.etCoin = Utils.findRequiredViewAsType(source, R.id.et_coin, "field 'etCoin'", EditText.class);
    target.etTestTimes = Utils.findRequiredViewAsType(source, R.id.et_test_times, "field 'etTestTimes'", EditText.class);
    target.etTestActid = Utils.findRequiredViewAsType(source, R.id.et_test_actid, "field 'etTestActid'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The description names onViewClicked as the bound method; it appears in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_run, "method 'onViewClicked'");
    runButton = view;
    view.setOnClickListener(new ExchangeBindClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    TurntableLotteryTestOfActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCoin = null;
    target.etTestTimes = null;
    target.etTestActid = null;
    target.title = null;
    target.content = null;

    // runButton is kept as a field so the listener, which was built with the activity, can be
    // detached here and no longer holds on to it.
    runButton.setOnClickListener(null);
    runButton = null;
  }
}
