/*
 * Wires the six box images and the close icon of the box layout to a BoxSixDialog. Each of the
 * seven views is looked up by id, kept in its own field and given its own listener class,
 * constructed with this binding and the dialog. Afterwards the six boxes are looked up again,
 * typed as ImageView, and stored as the dialog's boxList. unbind clears boxList, detaches all
 * seven listeners and drops the view references, and may be called only once.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dialog.callback.BoxSixClickListener1;
import app.dialog.callback.BoxSixClickListener2;
import app.dialog.callback.BoxSixClickListener3;
import app.dialog.callback.BoxSixClickListener4;
import app.dialog.callback.BoxSixClickListener5;
import app.dialog.callback.BoxSixClickListener6;
import app.dialog.callback.BoxSixClickListener7;

public class BoxSixDialog_ViewBinding implements Unbinder {
  public BoxSixDialog target;

  /**
   * The seven view fields exist only so unbind can remove the listeners attached here; the dialog
   * itself never receives them.
   */
  public View box1View;

  public View box2View;

  public View box3View;

  public View box4View;

  public View box5View;

  public View box6View;

  public View closeView;

  @UiThread
  public BoxSixDialog_ViewBinding(final BoxSixDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with viewClick named in the message, so every box
    // id and the close id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.box_1_iv, "method 'viewClick'");
    box1View = view;
    view.setOnClickListener(new BoxSixClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.box_2_iv, "method 'viewClick'");
    box2View = view;
    view.setOnClickListener(new BoxSixClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.box_3_iv, "method 'viewClick'");
    box3View = view;
    view.setOnClickListener(new BoxSixClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.box_4_iv, "method 'viewClick'");
    box4View = view;
    view.setOnClickListener(new BoxSixClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.box_5_iv, "method 'viewClick'");
    box5View = view;
    view.setOnClickListener(new BoxSixClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.box_6_iv, "method 'viewClick'");
    box6View = view;
    view.setOnClickListener(new BoxSixClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new BoxSixClickListener7(this, target));
    // The array follows the ids box_1 to box_6 in order, so boxList[0] is box 1; each lookup
    // repeats the id search and adds a check that the view is an ImageView.
    target.boxList = Utils.arrayOf(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.box_1_iv, "field 'boxList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_2_iv, "field 'boxList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_3_iv, "field 'boxList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_4_iv, "field 'boxList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_5_iv, "field 'boxList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.box_6_iv, "field 'boxList'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxSixDialog target = this.target;
    // The target is copied to a local first so its field can still be cleared after this.target is
    // nulled; calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxList = null;

    // Listeners are removed before the references are dropped, so the views no longer hold objects
    // pointing back to this binding and the dialog.
    box1View.setOnClickListener(null);
    box1View = null;
    box2View.setOnClickListener(null);
    box2View = null;
    box3View.setOnClickListener(null);
    box3View = null;
    box4View.setOnClickListener(null);
    box4View = null;
    box5View.setOnClickListener(null);
    box5View = null;
    box6View.setOnClickListener(null);
    box6View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
