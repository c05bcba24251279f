/*
 * Copies JiadingShopDialog's close button and recycler view from the inflated layout into its
 * fields, failing at construction if either id is missing or has another view type, and clears
 * them on unbind. unbind works once: target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.quateto.money.billionaire.view.dialog;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class JiadingShopDialog_ViewBinding implements Unbinder {
  private JiadingShopDialog target;

  @UiThread
  public JiadingShopDialog_ViewBinding(JiadingShopDialog target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiadingShopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRecyclerView = null;
  }
}
