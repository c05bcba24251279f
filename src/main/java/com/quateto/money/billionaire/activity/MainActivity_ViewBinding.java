/*
 * Binds MainActivity's pager and its three tab arrays of buttons, texts and layouts, and nulls
 * them on unbind. Each array is built from ids numbered 1 to 3, so array index i matches page i in
 * MainActivity. Each array literal is passed through Utils.arrayOf before it is stored.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", ViewPager.class);
    // Every element carries the same field label, because all three belong to one array field.
    target.mainViewPagerButtons = Utils.arrayOf(new ImageView[] { Utils.findRequiredViewAsType(source, R.id.main_tab_btn_1, "field 'mainViewPagerButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.main_tab_btn_2, "field 'mainViewPagerButtons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.main_tab_btn_3, "field 'mainViewPagerButtons'", ImageView.class) });
    target.mainViewPagerTexts = Utils.arrayOf(new TextView[] { Utils.findRequiredViewAsType(source, R.id.main_tab_tx_1, "field 'mainViewPagerTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.main_tab_tx_2, "field 'mainViewPagerTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.main_tab_tx_3, "field 'mainViewPagerTexts'", TextView.class) });
    target.mainViewPagerLayouts = Utils.arrayOf(new LinearLayout[] { Utils.findRequiredViewAsType(source, R.id.main_tab_ll_1, "field 'mainViewPagerLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.main_tab_ll_2, "field 'mainViewPagerLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.main_tab_ll_3, "field 'mainViewPagerLayouts'", LinearLayout.class) });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind fails here. target is cleared first so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's pager and tab arrays are null, so tab code must not run after
    // onDestroy.
    target.mainViewPager = null;
    target.mainViewPagerButtons = null;
    target.mainViewPagerTexts = null;
    target.mainViewPagerLayouts = null;
  }
}
