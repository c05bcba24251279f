package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.dialog.callback.AwardCoinDarkViewClick;

public class AwardCoinDarkDialog_ViewBinding implements Unbinder {
  public AwardCoinDarkDialog target;

  public View closeView;

  @UiThread
  public AwardCoinDarkDialog_ViewBinding(AwardCoinDarkDialog target, View source) {
    this.target = target;

    target.closeTimeTv = Utils.findRequiredViewAsType(source, R.id.close_time_tv, "field 'closeTimeTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'viewClick'");
    target.closeBtn = view;
    closeView = view;
    view.setOnClickListener(new AwardCoinDarkViewClick(this, target));
    target.watchAwardTv = Utils.findRequiredViewAsType(source, R.id.watch_award_tv, "field 'watchAwardTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.award_message_tv, "field 'messageTv'", TextView.class);
    target.badgeTv = Utils.findRequiredViewAsType(source, R.id.award_badge_tv, "field 'badgeTv'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.award_ad_container, "field 'adContainer'", RelativeLayout.class);
    target.negativeTv = Utils.findRequiredViewAsType(source, R.id.award_negative_tv, "field 'negativeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardCoinDarkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTimeTv = null;
    target.closeBtn = null;
    target.watchAwardTv = null;
    target.messageTv = null;
    target.badgeTv = null;
    target.adContainer = null;
    target.negativeTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
