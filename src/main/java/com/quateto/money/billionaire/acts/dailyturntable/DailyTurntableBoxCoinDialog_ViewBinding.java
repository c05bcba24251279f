/*
 * Binds the box dialog's counter, six box images, six light images and close button from the
 * inflated view, and gives each clickable view its own listener object that receives this binding
 * and the dialog. Both arrays list their views in the same order, box_1 to box_6 and light_1 to
 * light_6, and boxIndexOf and hideBox rely on that order to pair each box with its light. unbind
 * clears the dialog's view fields, detaches all seven listeners, and throws if it is called twice.
 */
package com.quateto.money.billionaire.acts.dailyturntable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dati.money.turntable.DailyBoxClickListener;
import app.dati.money.turntable.DailyTurntableClick1;
import app.dati.money.turntable.DailyTurntableClick2;
import app.dati.money.turntable.DailyTurntableClick3;
import app.dati.money.turntable.DailyTurntableClick4;
import app.dati.money.turntable.DailyTurntableClick5;
import app.dati.money.turntable.DailyTurntableClick6;

public class DailyTurntableBoxCoinDialog_ViewBinding implements Unbinder {
  public DailyTurntableBoxCoinDialog target;

  public View viewBox1;

  public View viewBox2;

  public View viewBox3;

  public View viewBox4;

  public View viewBox5;

  public View viewBox6;

  public View viewClose;

  @UiThread
  public DailyTurntableBoxCoinDialog_ViewBinding(final DailyTurntableBoxCoinDialog target,
      View source) {
    this.target = target;

    View view;
    target.boxLeftTv = Utils.findRequiredViewAsType(source, R.id.box_left_times, "field 'boxLeftTv'", TextView.class);
    // Each box gets a different listener class, and the class numbers do not follow the box
    // numbers; for example, box_1_iv gets DailyTurntableClick3 and box_4_iv gets
    // DailyTurntableClick1.
    view = Utils.findRequiredView(source, R.id.box_1_iv, "method 'viewClick'");
    viewBox1 = view;
    view.setOnClickListener(new DailyTurntableClick3(this, target));
    view = Utils.findRequiredView(source, R.id.box_2_iv, "method 'viewClick'");
    viewBox2 = view;
    view.setOnClickListener(new DailyBoxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.box_3_iv, "method 'viewClick'");
    viewBox3 = view;
    view.setOnClickListener(new DailyTurntableClick2(this, target));
    view = Utils.findRequiredView(source, R.id.box_4_iv, "method 'viewClick'");
    viewBox4 = view;
    view.setOnClickListener(new DailyTurntableClick1(this, target));
    view = Utils.findRequiredView(source, R.id.box_5_iv, "method 'viewClick'");
    viewBox5 = view;
    view.setOnClickListener(new DailyTurntableClick4(this, target));
    view = Utils.findRequiredView(source, R.id.box_6_iv, "method 'viewClick'");
    viewBox6 = view;
    view.setOnClickListener(new DailyTurntableClick5(this, target));
    // The close button's listener is the seventh, and it is detached in unbind like the box
    // listeners.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    viewClose = view;
    view.setOnClickListener(new DailyTurntableClick6(this, target));
    // Light i sits at the same index as box i, so hideBox can clear both with one index.
    target.lightIvList = Utils.arrayOf(new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.light_1_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_2_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_3_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_4_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_5_iv, "field 'lightIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_6_iv, "field 'lightIvList'", ImageView.class)});
    // The box views are looked up a second time here, so each box is both a click target and an
    // array entry.
    target.boxIvList = Utils.arrayOf(new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.box_1_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_2_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_3_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_4_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_5_iv, "field 'boxIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_6_iv, "field 'boxIvList'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTurntableBoxCoinDialog target = this.target;
    // The dialog's dismiss drops its Unbinder after the first unbind, so this exception is not
    // reached through repeated dismiss calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxLeftTv = null;
    target.lightIvList = null;
    target.boxIvList = null;

    viewBox1.setOnClickListener(null);
    viewBox1 = null;
    viewBox2.setOnClickListener(null);
    viewBox2 = null;
    viewBox3.setOnClickListener(null);
    viewBox3 = null;
    viewBox4.setOnClickListener(null);
    viewBox4 = null;
    viewBox5.setOnClickListener(null);
    viewBox5 = null;
    viewBox6.setOnClickListener(null);
    viewBox6 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
