/*
 * Binds FriendListActivity's four view fields and its two click handlers. Besides assigning the
 * fields, the constructor keeps the back and invite views in its own fields so unbind can detach
 * their listeners. Each listener is built with this binding and the activity.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.ui.callback.FriendInviteClickListener;
import app.ui.callback.FriendListClickListener;

public class FriendListActivity_ViewBinding implements Unbinder {
  public FriendListActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  public View backView;

  public View inviteView;

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    target.countTv = Utils.findRequiredViewAsType(source, R.id.friend_list_count_tv, "field 'countTv'", TextView.class);
    target.coinTotalTv = Utils.findRequiredViewAsType(source, R.id.friend_list_coin_total_tv, "field 'coinTotalTv'", TextView.class);
    target.friendListHeadLayout = Utils.findRequiredViewAsType(source, R.id.friend_list_head_layout, "field 'friendListHeadLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Each label names the activity handler. The views get FriendListClickListener and
    // FriendInviteClickListener respectively.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'"); backView = view;view.setOnClickListener(new FriendListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.friend_list_goto_invite_tv, "method 'onGotoInviteClicked'"); inviteView = view;view.setOnClickListener(new FriendInviteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    // A repeated unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTv = null;
    target.coinTotalTv = null;
    target.friendListHeadLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold this
    // binding or the activity.
    backView.setOnClickListener(null);
    backView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
