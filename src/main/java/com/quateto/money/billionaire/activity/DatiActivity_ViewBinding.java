/*
 * Connects DatiActivity's view fields to its layout and later releases them. The constructor sets
 * each of the activity's twenty-two view fields from Utils.findRequiredViewAsType, passing the root view, a resource id,
 * a label naming the field and the view class that the field is declared as. unbind reverses this
 * by nulling every field. The calls must come in order: construct once while the layout is in
 * place, then unbind exactly once, because a second unbind throws.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class DatiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks this field for null to detect a
   * repeated call.
   */
  public DatiActivity target;

  @UiThread
  public DatiActivity_ViewBinding(DatiActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTiliLayout = Utils.findRequiredViewAsType(source, R.id.tili_ll, "field 'mTiliLayout'", RelativeLayout.class);
    target.mTili = Utils.findRequiredViewAsType(source, R.id.tili, "field 'mTili'", TextView.class);
    target.mTiliTime = Utils.findRequiredViewAsType(source, R.id.tili_time, "field 'mTiliTime'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mJingyan = Utils.findRequiredViewAsType(source, R.id.jingyan, "field 'mJingyan'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLayout'", RelativeLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestion'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mExpDouble = Utils.findRequiredViewAsType(source, R.id.exp_double, "field 'mExpDouble'", RelativeLayout.class);
    target.mQuestionTip = Utils.findRequiredViewAsType(source, R.id.question_tip, "field 'mQuestionTip'", RelativeLayout.class);
    target.mCoinFAnim = Utils.findRequiredViewAsType(source, R.id.coin_f_anim, "field 'mCoinFAnim'", LottieAnimationView.class);
    target.mCoinAnim = Utils.findRequiredViewAsType(source, R.id.coin_anim, "field 'mCoinAnim'", LottieAnimationView.class);
    target.mTipImage = Utils.findRequiredViewAsType(source, R.id.tip_image, "field 'mTipImage'", ImageView.class);
    target.mBoostImg = Utils.findRequiredViewAsType(source, R.id.boost_img, "field 'mBoostImg'", ImageView.class);
    target.mBoostTv = Utils.findRequiredViewAsType(source, R.id.boost_tv, "field 'mBoostTv'", TextView.class);
    target.mJiasuTime = Utils.findRequiredViewAsType(source, R.id.jiasu_time, "field 'mJiasuTime'", TextView.class);
    target.mActLayout = Utils.findRequiredViewAsType(source, R.id.act_layout, "field 'mActLayout'", RelativeLayout.class);
    target.mRedNumTv = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'mRedNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatiActivity target = this.target;
    // A second unbind finds target already null and stops here, so it never touches the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the guard above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views. After this, the activity
    // must not use any of these fields.
    target.mBack = null;
    target.mTiliLayout = null;
    target.mTili = null;
    target.mTiliTime = null;
    target.mProgressbar = null;
    target.mJingyan = null;
    target.mLevel = null;
    target.mTip = null;
    target.mTimeLayout = null;
    target.mTimeTv = null;
    target.mQuestion = null;
    target.mRecyclerView = null;
    target.mExpDouble = null;
    target.mQuestionTip = null;
    target.mCoinFAnim = null;
    target.mCoinAnim = null;
    target.mTipImage = null;
    target.mBoostImg = null;
    target.mBoostTv = null;
    target.mJiasuTime = null;
    target.mActLayout = null;
    target.mRedNumTv = null;
  }
}
