package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.dialog.callback.InvalidInviteGotoListener;

public class InvalidInviteDialog_ViewBinding implements Unbinder {
  public InvalidInviteDialog target;

  public View gotoView;

  @UiThread
  public InvalidInviteDialog_ViewBinding(InvalidInviteDialog target, View source) {
    this.target = target;

    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.invite_total_count_tv, "field 'totalCountTv'", TextView.class);
    target.validCountTv = Utils.findRequiredViewAsType(source, R.id.invite_valid_count_tv, "field 'validCountTv'", TextView.class);
    gotoView = Utils.findRequiredView(source, R.id.invite_goto_btn, "method 'onGotoBtnClicked'");
    gotoView.setOnClickListener(new InvalidInviteGotoListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalCountTv = null;
    target.validCountTv = null;

    gotoView.setOnClickListener(null);
    gotoView = null;
  }
}
