/*
 * Looks up the views of the layout passed in as source, stores them in MineFragment's fields, and
 * gives each clickable view its own listener object built from this binding and the fragment. The
 * constructor does all lookups in one pass and must run before the fragment reads those fields.
 * unbind reverses it by nulling the fragment's fields, detaching every listener and dropping the
 * kept views. The binding and the fragment share state through the public target field and twelve
 * View fields, which exist so unbind can reach the clickable views again.
 */
package com.quateto.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.listener.MineClickListener10;
import app.listener.MineClickListener11;
import app.listener.MineViewClickListener;
import app.listener.MineClickListener1;
import app.listener.MineClickListener2;
import app.listener.MineClickListener3;
import app.listener.MineClickListener4;
import app.listener.MineClickListener5;
import app.listener.MineClickListener6;
import app.listener.MineClickListener7;
import app.listener.MineClickListener8;
import app.listener.MineClickListener9;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public MineFragment target;

  /**
   * Each View field below keeps one clickable view so unbind can remove its listener; all of them
   * are assigned only in the constructor.
   */
  public View bindWechatView;

  public View inviteCodeView;

  public View friendListView;

  public View inviteFriendView;

  public View coinRaidersView;

  public View questionView;

  public View feedbackView;

  public View settingView;

  public View coinRecordView;

  public View withdrawRecordView;

  public View earnCoinView;

  public View coinView;

  /**
   * Needs source to contain every id looked up here. ButterKnife's required lookups throw
   * IllegalStateException naming the quoted field or method when an id is absent, and the cast
   * variants throw when the view has a different type. So a layout edit that drops or retypes a
   * view fails here, at bind time.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mainMineAvatarImg = Utils.findRequiredViewAsType(source, R.id.main_mine_avatar_img, "field 'mainMineAvatarImg'", ImageView.class);
    target.mineUserNameTv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mineUserNameTv'", TextView.class);
    // One local is reused for each clickable view: it is looked up, cast into a fragment field
    // where one exists, kept in a binding field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv' and method 'onViewClicked'");
    target.mineBindWechatTv = Utils.castView(view, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv'", ImageView.class);
    bindWechatView = view;
    view.setOnClickListener(new MineClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.mine_invite_code_tv, "field 'mineInviteCodeTv' and method 'onViewClicked'");
    target.mineInviteCodeTv = Utils.castView(view, R.id.mine_invite_code_tv, "field 'mineInviteCodeTv'", TextView.class);
    inviteCodeView = view;
    view.setOnClickListener(new MineClickListener2(this,target));
    target.mineCurrentCoinTv = Utils.findRequiredViewAsType(source, R.id.mine_current_coin_tv, "field 'mineCurrentCoinTv'", TextView.class);
    target.mineCurrentCashTv = Utils.findRequiredViewAsType(source, R.id.mine_current_cash_tv, "field 'mineCurrentCashTv'", TextView.class);
    // The view with id mine_friend_list_layout goes into the fragment field named
    // inputInviteCodeLayout and is kept here as friendListView.
    view = Utils.findRequiredView(source, R.id.mine_friend_list_layout, "field 'inputInviteCodeLayout' and method 'onViewClicked'");
    target.inputInviteCodeLayout = Utils.castView(view, R.id.mine_friend_list_layout, "field 'inputInviteCodeLayout'", RelativeLayout.class);
    friendListView = view;
    view.setOnClickListener(new MineClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.mine_invite_friend_layout, "field 'inputFriendInviteLayout' and method 'onViewClicked'");
    target.inputFriendInviteLayout = Utils.castView(view, R.id.mine_invite_friend_layout, "field 'inputFriendInviteLayout'", RelativeLayout.class);
    inviteFriendView = view;
    view.setOnClickListener(new MineClickListener4(this,target));
    target.friendCountTv = Utils.findRequiredViewAsType(source, R.id.mine_friend_count_tv, "field 'friendCountTv'", TextView.class);
    // From here on the views only get listeners; the fragment has no field for them, so the
    // binding fields are the only references this code keeps.
    view = Utils.findRequiredView(source, R.id.mine_coin_raiders_layout, "method 'onViewClicked'");
    coinRaidersView = view;
    view.setOnClickListener(new MineClickListener5(this,target));
    view = Utils.findRequiredView(source, R.id.mine_question_layout, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new MineClickListener6(this,target));
    view = Utils.findRequiredView(source, R.id.mine_feedback_layout, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new MineClickListener7(this,target));
    view = Utils.findRequiredView(source, R.id.mine_setting_layout, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new MineClickListener8(this,target));
    view = Utils.findRequiredView(source, R.id.coin_record_layout, "method 'onViewClicked'");
    coinRecordView = view;
    view.setOnClickListener(new MineClickListener9(this,target));
    view = Utils.findRequiredView(source, R.id.withdraw_record_layout, "method 'onViewClicked'");
    withdrawRecordView = view;
    view.setOnClickListener(new MineClickListener10(this,target));
    view = Utils.findRequiredView(source, R.id.mine_earn_coin_layout, "method 'onViewClicked'");
    earnCoinView = view;
    view.setOnClickListener(new MineClickListener11(this,target));
    view = Utils.findRequiredView(source, R.id.coin_layout, "method 'onViewClicked'");
    coinView = view;
    // coin_layout gets MineViewClickListener rather than a numbered listener; like the others, it
    // is built from this binding and the target.
    view.setOnClickListener(new MineViewClickListener(this,target));
  }

  /**
   * Subclasses that override unbind must call this version. Calling it twice throws, because
   * target is cleared before anything else and the guard sees null on the second call.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Reads target into a local so the field can be nulled first while the fragment's fields are
    // still cleared below.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMineAvatarImg = null;
    target.mineUserNameTv = null;
    target.mineBindWechatTv = null;
    target.mineInviteCodeTv = null;
    target.mineCurrentCoinTv = null;
    target.mineCurrentCashTv = null;
    target.inputInviteCodeLayout = null;
    target.inputFriendInviteLayout = null;
    target.friendCountTv = null;

    // The listeners were built with references to this binding and the fragment. Setting them to
    // null stops the views from keeping those objects reachable, and nulling the fields makes the
    // binding drop the views.
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    friendListView.setOnClickListener(null);
    friendListView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    coinRaidersView.setOnClickListener(null);
    coinRaidersView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    coinRecordView.setOnClickListener(null);
    coinRecordView = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
    earnCoinView.setOnClickListener(null);
    earnCoinView = null;
    coinView.setOnClickListener(null);
    coinView = null;
  }
}
