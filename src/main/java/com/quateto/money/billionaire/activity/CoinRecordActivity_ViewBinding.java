/*
 * Connects CoinRecordActivity to its layout: the constructor fills five view fields and attaches
 * listeners to back, withdraw and withdraw-record views, each listener built from this binding and
 * the activity; unbind clears the fields and detaches the listeners. The three click views are
 * kept in this binding so unbind can detach them, and target tracks whether unbinding has
 * happened.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.ui.callback.CoinRecordViewClickListener;
import app.ui.callback.CoinRecordWithDrawClickListener;
import app.ui.callback.CoinRecordWithDrawRecordClickListener;

public class CoinRecordActivity_ViewBinding implements Unbinder {
  public CoinRecordActivity target;

  public View backView;

  public View withdrawView;

  public View withdrawRecordView;

  @UiThread
  public CoinRecordActivity_ViewBinding(CoinRecordActivity target, View source) {
    this.target = target;

    target.recordTotalCoinTv = Utils.findRequiredViewAsType(source, R.id.record_total_coin_tv, "field 'recordTotalCoinTv'", TextView.class);
    target.recordTodayCoinTv = Utils.findRequiredViewAsType(source, R.id.record_today_coin_tv, "field 'recordTodayCoinTv'", TextView.class);
    target.recordHeadLayout = Utils.findRequiredViewAsType(source, R.id.record_head_layout, "field 'recordHeadLayout'", ConstraintLayout.class);
    target.recordListHeadIv = Utils.findRequiredViewAsType(source, R.id.record_list_head_iv, "field 'recordListHeadIv'", ImageView.class);
    target.recordRecycleView = Utils.findRequiredViewAsType(source, R.id.record_recycleView, "field 'recordRecycleView'", RecyclerView.class);
    // The string names the activity method this click leads to, onViewClicked, which finishes the
    // page.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView.setOnClickListener(new CoinRecordViewClickListener(this,target));
    // Clicks here lead to onWithDrawClicked, which starts WithdrawActivity.
    withdrawView = Utils.findRequiredView(source, R.id.record_with_draw_tv, "method 'onWithDrawClicked'");
    withdrawView.setOnClickListener(new CoinRecordWithDrawClickListener(this,target));
    // Clicks here lead to onWithDrawRecordClicked, which opens WithdrawRecordsActivity.
    withdrawRecordView = Utils.findRequiredView(source, R.id.withdraw_record_enter, "method 'onWithDrawRecordClicked'");
    withdrawRecordView.setOnClickListener(new CoinRecordWithDrawRecordClickListener(this,target));

  }

  @Override
  @CallSuper
  public void unbind() {
    CoinRecordActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordTotalCoinTv = null;
    target.recordTodayCoinTv = null;
    target.recordHeadLayout = null;
    target.recordListHeadIv = null;
    target.recordRecycleView = null;


    // Listeners are removed before the view references are dropped, so the views stop holding
    // listeners that were built with the activity.
    backView.setOnClickListener(null);
    backView = null;

    withdrawView.setOnClickListener(null);
    withdrawView = null;

    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;

  }
}
