/*
 * Looks up the avatar image and the name text for UserInfoActivity and attaches click listeners to
 * the back button and the logout text. It keeps those two views so unbind can detach their
 * listeners. unbind clears the activity's fields first and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.ui.callback.UserInfoLogoutClickListener;
import app.ui.callback.UserInfoViewClickListener;

public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity target;

  public View backView;

  public View logoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.infoAvatarImg = Utils.findRequiredViewAsType(source, R.id.info_avatar_img, "field 'infoAvatarImg'", ImageView.class);
    target.infoUserNameTv = Utils.findRequiredViewAsType(source, R.id.info_user_name_tv, "field 'infoUserNameTv'", TextView.class);
    // The back lookup uses R.id.back, the same id the settings and withdrawal layouts bind for
    // their back views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new UserInfoViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_out_tv, "method 'onLoginOutClicked'");
    logoutView = view;
    view.setOnClickListener(new UserInfoLogoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoAvatarImg = null;
    target.infoUserNameTv = null;

    // Each listener is removed before its view reference is dropped, since each was built with
    // this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
