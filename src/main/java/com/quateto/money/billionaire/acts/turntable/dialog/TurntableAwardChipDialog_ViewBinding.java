/*
 * Connects a TurntableAwardChipDialog to its layout. The constructor resolves eight required views
 * by id into the dialog's public fields and attaches an AwardChipClickListener to the sure_tv
 * view. The sure_tv view is not itself a dialog field, so this class keeps it in sureView. unbind
 * clears the dialog's fields and that listener, and it may run only once per binding.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.turntable.dialog.AwardChipClickListener;

public class TurntableAwardChipDialog_ViewBinding implements Unbinder {
  public TurntableAwardChipDialog target;

  /**
   * The only way unbind can reach the clickable view, since the dialog holds no field for it.
   */
  public View sureView;

  @UiThread
  public TurntableAwardChipDialog_ViewBinding(final TurntableAwardChipDialog target, View source) {
    this.target = target;

    View view;
    target.chipIv = Utils.findRequiredViewAsType(source, R.id.chip_iv, "field 'chipIv'", ImageView.class);
    target.chipNameTv = Utils.findRequiredViewAsType(source, R.id.chip_name_tv, "field 'chipNameTv'", TextView.class);
    target.chipCountTv = Utils.findRequiredViewAsType(source, R.id.chip_count_tv, "field 'chipCountTv'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.award_chip_ad_container, "field 'adContainer'", RelativeLayout.class);
    target.chipContainerGroup = Utils.findRequiredViewAsType(source, R.id.chip_container_group, "field 'chipContainerGroup'", Group.class);
    target.getChipHeaderIv = Utils.findRequiredViewAsType(source, R.id.get_chip_header_iv, "field 'getChipHeaderIv'", ImageView.class);
    target.ivChipForeground = Utils.findRequiredViewAsType(source, R.id.iv_chip_foreground, "field 'ivChipForeground'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The description string names only the click method, because this view backs no field on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'viewClick'");
    sureView = view;
    view.setOnClickListener(new AwardChipClickListener(this, target));
  }

  /**
   * Marks the binding as cleared before touching any field, so a repeated call throws instead of
   * reaching the already-nulled sureView.
   */
  @CallSuper
  @Override
  public void unbind() {
    TurntableAwardChipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipIv = null;
    target.chipNameTv = null;
    target.chipCountTv = null;
    target.adContainer = null;
    target.chipContainerGroup = null;
    target.getChipHeaderIv = null;
    target.ivChipForeground = null;
    target.scrollView = null;

    // Detaching the listener drops its reference to both the dialog and this binding.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
