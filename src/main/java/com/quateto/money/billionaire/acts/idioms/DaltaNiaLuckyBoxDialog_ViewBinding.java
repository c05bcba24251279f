package com.quateto.money.billionaire.acts.idioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.daltania.DaltaNiaLuckyBoxClick1;
import app.daltania.DaltaNiaLuckyBoxClick2;
import app.daltania.DaltaNiaLuckyBoxClick3;
import app.daltania.DaltaNiaLuckyBoxClick4;
import app.daltania.DaltaNiaLuckyBoxClick5;
import app.daltania.DaltaNiaLuckyBoxClick6;
import app.daltania.DaltaNiaLuckyBoxClick7;

public class DaltaNiaLuckyBoxDialog_ViewBinding implements Unbinder {
  public DaltaNiaLuckyBoxDialog target;

  public View[] views;

  @UiThread
  public DaltaNiaLuckyBoxDialog_ViewBinding(DaltaNiaLuckyBoxDialog target, View source) {
    this.target = target;
    DebouncingOnClickListener[] clicks = {new DaltaNiaLuckyBoxClick1(this, target), new DaltaNiaLuckyBoxClick2(this, target),
        new DaltaNiaLuckyBoxClick3(this, target), new DaltaNiaLuckyBoxClick4(this, target), new DaltaNiaLuckyBoxClick5(this, target),
        new DaltaNiaLuckyBoxClick6(this, target), new DaltaNiaLuckyBoxClick7(this, target)};
    int[] ids = {R.id.box_1_iv, R.id.box_2_iv, R.id.box_3_iv, R.id.box_4_iv, R.id.box_5_iv, R.id.box_6_iv, R.id.close_iv};
    views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = Utils.findRequiredView(source, ids[i], "method 'viewClick'");
      views[i].setOnClickListener(clicks[i]);
    }
    target.boxIvList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.box_1_iv, "field 'boxIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.box_2_iv, "field 'boxIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.box_3_iv, "field 'boxIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.box_4_iv, "field 'boxIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.box_5_iv, "field 'boxIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.box_6_iv, "field 'boxIvList'", ImageView.class));
    target.lightIvList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.light_1_iv, "field 'lightIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.light_2_iv, "field 'lightIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.light_3_iv, "field 'lightIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.light_4_iv, "field 'lightIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.light_5_iv, "field 'lightIvList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.light_6_iv, "field 'lightIvList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DaltaNiaLuckyBoxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.boxIvList = null;
    target.lightIvList = null;
    for (View v : views) {
      v.setOnClickListener(null);
    }
    views = null;
  }
}
