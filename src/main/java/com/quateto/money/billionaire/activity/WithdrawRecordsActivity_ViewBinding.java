/*
 * Binds WithdrawRecordsActivity's record list by id and attaches a RecordsNavBackClickListener to
 * the back view. It keeps the back view so unbind can detach the listener after clearing the
 * activity's list field. unbind throws if called twice.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.ui.callback.RecordsNavBackClickListener;

public class WithdrawRecordsActivity_ViewBinding implements Unbinder {
  public WithdrawRecordsActivity target;

  public View backView;

  @UiThread
  public WithdrawRecordsActivity_ViewBinding(final WithdrawRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the list or the view found is not a RecyclerView.
    target.withdrawRecordListView = Utils.findRequiredViewAsType(source, R.id.withdraw_record_list, "field 'withdrawRecordListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onNavBackClicked'");
    backView = view;
    view.setOnClickListener(new RecordsNavBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawRecordListView = null;

    // Detaching the listener drops the back view's reference to a listener that holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
