/*
 * Assigns the fifteen view fields of a CoinAnswerDialog from its inflated layout and clears them
 * on unbind. Each view is found by id and checked against the expected type, and a missing or
 * mistyped view throws with the field name in the message. No listeners are attached here; the
 * dialog registers its own in setupContent, which runs after this constructor has filled every
 * field. unbind may run only once and leaves all fifteen fields null.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class CoinAnswerDialog_ViewBinding implements Unbinder {
  public CoinAnswerDialog target;

  @UiThread
  public CoinAnswerDialog_ViewBinding(CoinAnswerDialog target, View source) {
    this.target = target;

    // The ids and types here must match the dialog_xianshianswer_layout layout the dialog
    // inflates. The wrong-answer path uses mAnswer, mAgain and mTipLayout, and the right-answer
    // path uses the coin and cash views.
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", ImageView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'mTipLayout'", LinearLayout.class);
    target.mCoinTv = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoinTv'", TextView.class);
    target.mCoinNumberTv = Utils.findRequiredViewAsType(source, R.id.coin_number_tv, "field 'mCoinNumberTv'", TextView.class);
    target.mCashNumberTv = Utils.findRequiredViewAsType(source, R.id.cash_number_tv, "field 'mCashNumberTv'", TextView.class);
    target.mAgain = Utils.findRequiredViewAsType(source, R.id.again, "field 'mAgain'", ImageView.class);
    target.mDoubleAward = Utils.findRequiredViewAsType(source, R.id.double_award, "field 'mDoubleAward'", RelativeLayout.class);
    target.mExtraTip = Utils.findRequiredViewAsType(source, R.id.extra_tip, "field 'mExtraTip'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    // mClose is the count_down_btn view, whose id the dialog's onClick treats as a close tap.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);
    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mTimeTv2 = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = Utils.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = Utils.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinAnswerDialog target = this.target;
    // Copying the target first lets the fields be cleared after this.target is nulled; a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswer = null;
    target.mTipLayout = null;
    target.mCoinTv = null;
    target.mCoinNumberTv = null;
    target.mCashNumberTv = null;
    target.mAgain = null;
    target.mDoubleAward = null;
    target.mExtraTip = null;
    target.mTimeTv = null;
    target.mClose = null;
    target.mBottomAdContainer = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
  }
}
