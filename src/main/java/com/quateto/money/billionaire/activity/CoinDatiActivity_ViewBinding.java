/*
 * Binds CoinDatiActivity's fifteen view fields from the inflated layout and nulls them again on
 * unbind. No click listeners are attached here; the activity registers its own in initUi, which is
 * why onCreate binds before calling initUi. Only target is kept as state, and it marks whether the
 * bindings are still live.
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

public class CoinDatiActivity_ViewBinding implements Unbinder {
  public CoinDatiActivity target;

  /**
   * Each lookup pairs a layout id with a field and the expected view type. The string names that
   * field for the helper, so an id mismatch there points to the field it was filling.
   */
  @UiThread
  public CoinDatiActivity_ViewBinding(CoinDatiActivity target, View source) {
    this.target = target;

    // The same view (R.id.back) is the one onClick matches to finish the activity.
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
    target.mQuestionTip = Utils.findRequiredViewAsType(source, R.id.question_tip, "field 'mQuestionTip'", RelativeLayout.class);
    // The coin animation view is later made visible and started with the end listener in
    // onAnswerSelected.
    target.mCoinAnim = Utils.findRequiredViewAsType(source, R.id.coin_anim, "field 'mCoinAnim'", LottieAnimationView.class);
    target.mTipImage = Utils.findRequiredViewAsType(source, R.id.tip_image, "field 'mTipImage'", ImageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDatiActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every listed view field is null, so activity code that touches these views
    // must not run after unbinding.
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
    target.mQuestionTip = null;
    target.mCoinAnim = null;
    target.mTipImage = null;

  }
}
