/*
 * Connects the views of an inflated layout to a BoxAwardCoinDialog and removes that link again.
 * The constructor looks up the coin icon and the coin text by id and stores them in the dialog's
 * fields. It gives the coin icon and the close icon click listeners built from this binding and
 * the dialog. unbind reverses all of it, and Butter Knife's bind call finds a class like this by
 * its target's class name.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dialog.callback.BoxAwardCoinClickListener;
import app.dialog.callback.BoxAwardCoinViewClick;

public class BoxAwardCoinDialog_ViewBinding implements Unbinder {
  public BoxAwardCoinDialog target;

  /**
   * Kept so unbind can still detach the coin icon's listener after the dialog's own field has been
   * cleared.
   */
  public View getCoinView;

  public View closeView;

  @UiThread
  public BoxAwardCoinDialog_ViewBinding(final BoxAwardCoinDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names what
    // was wanted, for that error message.
    view = Utils.findRequiredView(source, R.id.get_coin_ic, "field 'getCoinIc' and method 'viewClick'");
    target.getCoinIc = Utils.castView(view, R.id.get_coin_ic, "field 'getCoinIc'", ImageView.class);
    getCoinView = view;
    view.setOnClickListener(new BoxAwardCoinClickListener(this, target));
    target.awardCoinTv = Utils.findRequiredViewAsType(source, R.id.award_coin_tv, "field 'awardCoinTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new BoxAwardCoinViewClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxAwardCoinDialog target = this.target;
    // A second unbind call fails here, which is why the dialogs drop their Unbinder reference
    // after using it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCoinIc = null;
    target.awardCoinTv = null;

    getCoinView.setOnClickListener(null);
    getCoinView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
