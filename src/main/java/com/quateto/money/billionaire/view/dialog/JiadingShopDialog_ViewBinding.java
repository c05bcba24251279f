package com.quateto.money.billionaire.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import unnamed.Mi;

public class JiadingShopDialog_ViewBinding implements Unbinder {
  private JiadingShopDialog target;

  @UiThread
  public JiadingShopDialog_ViewBinding(JiadingShopDialog target, View source) {
    this.target = target;

    target.mClose = Mi.b(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mRecyclerView = Mi.b(source, R.id.rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void a() {
    JiadingShopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mRecyclerView = null;
  }
}
