/*
 * Stores the container view on QaActivity and wires back_iv to a QaClickListener; unbind clears
 * both and throws if called twice.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.ui.callback.QaClickListener;

public class QaActivity_ViewBinding implements Unbinder {
  public QaActivity target;

  public View backViewRef;

  @UiThread
  public QaActivity_ViewBinding(QaActivity target, View source) {
    this.target = target;

    // Throws if the layout has no container of type RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container,
        "field 'container'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    backViewRef = view;
    view.setOnClickListener(new QaClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QaActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.container = null;

    // Detaches the listener set in the constructor before dropping the view reference.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
