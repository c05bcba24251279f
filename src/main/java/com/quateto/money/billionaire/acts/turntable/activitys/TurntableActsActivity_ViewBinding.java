/*
 * Binds the acts screen's single RecyclerView field by resource id and clears it in unbind. The
 * target is dropped first, so a second unbind call throws instead of clearing again.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class TurntableActsActivity_ViewBinding implements Unbinder {
  public TurntableActsActivity target;

  @UiThread
  public TurntableActsActivity_ViewBinding(TurntableActsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableActsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
