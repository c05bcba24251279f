/*
 * Wires WithdrawActivity's views by id. Each required view is looked up in the source view, cast
 * to its field type and stored on the activity. The clickable views also get listeners from
 * app.ui.callback, each built from this binding and the activity. The binding keeps its own
 * references to those clickable views so that unbind can detach their listeners after nulling the
 * activity fields. The constructor is marked for the UI thread, and unbind may be called only
 * once.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.ui.callback.WithdrawBackClickListener;
import app.ui.callback.WithdrawClickListener;
import app.ui.callback.WithdrawRetryClickListener;
import app.ui.callback.WithdrawSubmitClickListener;
import app.ui.callback.WithdrawClickListener2;
import app.ui.callback.WithdrawViewClickListener;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public WithdrawActivity target;

  /**
   * Kept separately from the activity's fields so the listener can be detached after those fields
   * are nulled.
   */
  public View backView;

  public View readView;

  public View withDraw20View;

  public View withDraw50View;

  public View withDraw100View;

  public View withDrawDrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws with the given description if the view is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new WithdrawClickListener2(this, target));
    // Display-only views are looked up and cast in one step and get no listener.
    target.withdrawTotalMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_total_money, "field 'withdrawTotalMoney'", TextView.class);
    target.withDrawMoneyTextView = Utils.findRequiredViewAsType(source, R.id.with_draw_money_textView, "field 'withDrawMoneyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onViewClicked'");
    target.read = Utils.castView(view, R.id.read, "field 'read'", ImageView.class);
    readView = view;
    view.setOnClickListener(new WithdrawViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.withDraw_20, "field 'withDraw20' and method 'onViewClicked'");
    target.withDraw20 = Utils.castView(view, R.id.withDraw_20, "field 'withDraw20'", LinearLayout.class);
    withDraw20View = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.withDraw_50, "field 'withDraw50' and method 'onViewClicked'");
    target.withDraw50 = Utils.castView(view, R.id.withDraw_50, "field 'withDraw50'", LinearLayout.class);
    withDraw50View = view;
    view.setOnClickListener(new WithdrawBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.withDraw_100, "field 'withDraw100' and method 'onViewClicked'");
    target.withDraw100 = Utils.castView(view, R.id.withDraw_100, "field 'withDraw100'", LinearLayout.class);
    withDraw100View = view;
    view.setOnClickListener(new WithdrawRetryClickListener(this, target));
    target.withdrawAgreeUrl = Utils.findRequiredViewAsType(source, R.id.withdraw_agree_url, "field 'withdrawAgreeUrl'", TextView.class);
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.with_draw_draw, "method 'onViewClicked'");
    withDrawDrawView = view;
    view.setOnClickListener(new WithdrawSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first so that no view stays reachable through the activity.
    target.back = null;
    target.withdrawTotalMoney = null;
    target.withDrawMoneyTextView = null;
    target.read = null;
    target.withDraw20 = null;
    target.withDraw50 = null;
    target.withDraw100 = null;
    target.withdrawAgreeUrl = null;

    // Removing the listeners drops the views' references to listener objects that hold the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    readView.setOnClickListener(null);
    readView = null;
    withDraw20View.setOnClickListener(null);
    withDraw20View = null;
    withDraw50View.setOnClickListener(null);
    withDraw50View = null;
    withDraw100View.setOnClickListener(null);
    withDraw100View = null;
    withDrawDrawView.setOnClickListener(null);
    withDrawDrawView = null;
  }
}
