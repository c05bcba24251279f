/*
 * Binds the views of a task list fragment's inflated layout to that fragment's fields, and later
 * releases them, in the ButterKnife generated style. The constructor looks up each view by
 * resource id inside the source view and assigns it to the matching field of the target. unbind
 * sets each of those same fields back to null and drops the reference to the target. The two
 * methods must be kept in step, because a field assigned in the constructor but not cleared in
 * unbind still holds its view after unbinding. The bindings can be cleared only once.
 */
package com.quateto.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so a caller can release the bindings through that interface
 * without knowing this class.
 */
public class TaskListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set from construction until unbind, and a null
   * value is what marks the bindings as already cleared.
   */
  public TaskListFragment target;

  /**
   * The annotation marks this as a UI-thread call, and source must already contain every id below.
   * Each lookup uses findRequiredViewAsType, which throws IllegalStateException if the id is
   * missing from source or the view is not of the given class. The quoted field text is used only
   * in that error message. If a lookup fails partway, the earlier fields stay assigned.
   */
  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    // These assignments compile only against fields of the same names in the fragment. Renaming a
    // field there means renaming it here and in unbind. The newUser_ text labels come first, while
    // their containers and coin text views are bound further down.
    target.newUserTaskTv = Utils.findRequiredViewAsType(source, R.id.newUser_task_tv, "field 'newUserTaskTv'", TextView.class);
    target.newUserWelfareTv = Utils.findRequiredViewAsType(source, R.id.newUser_welfare_tv, "field 'newUserWelfareTv'", TextView.class);
    target.newUserWechatTv = Utils.findRequiredViewAsType(source, R.id.newUser_wechat_tv, "field 'newUserWechatTv'", TextView.class);
    target.newUserSignUpTv = Utils.findRequiredViewAsType(source, R.id.newUser_sign_up_tv, "field 'newUserSignUpTv'", TextView.class);
    target.newUserCardTv = Utils.findRequiredViewAsType(source, R.id.newUser_card_tv, "field 'newUserCardTv'", TextView.class);
    target.newUserChengyuTv = Utils.findRequiredViewAsType(source, R.id.newUser_chengyu_tv, "field 'newUserChengyuTv'", TextView.class);
    target.newUserTurnTableTv = Utils.findRequiredViewAsType(source, R.id.newUser_turnTable_tv, "field 'newUserTurnTableTv'", TextView.class);
    target.newUserLotteryTv = Utils.findRequiredViewAsType(source, R.id.newUser_lottery_tv, "field 'newUserLotteryTv'", TextView.class);
    target.newUserInviteTv = Utils.findRequiredViewAsType(source, R.id.newUser_invite_tv, "field 'newUserInviteTv'", TextView.class);
    // The daily ids begin here. Most are text views, with a single image view at daily_share_iv.
    target.dailyPhoneFragmentTv = Utils.findRequiredViewAsType(source, R.id.daily_phoneFragment_tv, "field 'dailyPhoneFragmentTv'", TextView.class);
    target.dailyFunCardTv = Utils.findRequiredViewAsType(source, R.id.daily_fun_card_tv, "field 'dailyFunCardTv'", TextView.class);
    target.dailyLuckyTurnTableTv = Utils.findRequiredViewAsType(source, R.id.daily_lucky_turn_table_tv, "field 'dailyLuckyTurnTableTv'", TextView.class);
    target.dailyChengyuTv = Utils.findRequiredViewAsType(source, R.id.daily_chengyu_tv, "field 'dailyChengyuTv'", TextView.class);
    target.dailyWatchTvTv = Utils.findRequiredViewAsType(source, R.id.daily_watchTv_tv, "field 'dailyWatchTvTv'", TextView.class);
    target.dailyWatchCountDownTv = Utils.findRequiredViewAsType(source, R.id.daily_watchTv_countDown_tv, "field 'dailyWatchCountDownTv'", TextView.class);
    target.dailyLingTv = Utils.findRequiredViewAsType(source, R.id.daily_ling_tv, "field 'dailyLingTv'", TextView.class);
    target.dailyShareTv = Utils.findRequiredViewAsType(source, R.id.daily_share_tv, "field 'dailyShareTv'", TextView.class);
    target.dailyShareCountTv = Utils.findRequiredViewAsType(source, R.id.daily_share_count_tv, "field 'dailyShareCountTv'", TextView.class);
    // This is the only ImageView binding. The class argument must match the view's class in the
    // layout, or the lookup throws at bind time.
    target.dailyShareIv = Utils.findRequiredViewAsType(source, R.id.daily_share_iv, "field 'dailyShareIv'", ImageView.class);
    // Containers are bound as ConstraintLayout. Changing one of these containers in the layout to
    // another layout type makes this lookup throw IllegalStateException when the fragment binds.
    target.newUserWelfareLayout = Utils.findRequiredViewAsType(source, R.id.newUser_welfare_layout, "field 'newUserWelfareLayout'", ConstraintLayout.class);
    target.newUserWechatLayout = Utils.findRequiredViewAsType(source, R.id.newUser_wechat_layout, "field 'newUserWechatLayout'", ConstraintLayout.class);
    target.newUserSignUpLayout = Utils.findRequiredViewAsType(source, R.id.newUser_sign_up_layout, "field 'newUserSignUpLayout'", ConstraintLayout.class);
    target.newUserCardLayout = Utils.findRequiredViewAsType(source, R.id.newUser_card_layout, "field 'newUserCardLayout'", ConstraintLayout.class);
    target.newUserChengyuLayout = Utils.findRequiredViewAsType(source, R.id.newUser_chengyu_layout, "field 'newUserChengyuLayout'", ConstraintLayout.class);
    target.newUserTurnTableLayout = Utils.findRequiredViewAsType(source, R.id.newUser_turnTable_layout, "field 'newUserTurnTableLayout'", ConstraintLayout.class);
    target.newUserLotteryLayout = Utils.findRequiredViewAsType(source, R.id.newUser_lottery_layout, "field 'newUserLotteryLayout'", ConstraintLayout.class);
    target.newUserInputInviteLayout = Utils.findRequiredViewAsType(source, R.id.newUser_input_invite_layout, "field 'newUserInputInviteLayout'", ConstraintLayout.class);
    target.dailyJiangliLayout = Utils.findRequiredViewAsType(source, R.id.daily_jiangli_layout, "field 'dailyJiangliLayout'", ConstraintLayout.class);
    target.newUserInviteCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_invite_coin_tv, "field 'newUserInviteCoinTv'", TextView.class);
    target.newUserWelfareCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_welfare_coin_tv, "field 'newUserWelfareCoinTv'", TextView.class);
    target.newUserWechatCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_wechat_coin_tv, "field 'newUserWechatCoinTv'", TextView.class);
    target.newUserSignUpCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_sign_up_coin_tv, "field 'newUserSignUpCoinTv'", TextView.class);
    target.newUserCardCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_card_coin_tv, "field 'newUserCardCoinTv'", TextView.class);
    target.newUserChengyuCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_chengyu_coin_tv, "field 'newUserChengyuCoinTv'", TextView.class);
    target.newUserTurnTableCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_turnTable_coin_tv, "field 'newUserTurnTableCoinTv'", TextView.class);
    target.newUserLotteryCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_lottery_coin_tv, "field 'newUserLotteryCoinTv'", TextView.class);
    target.dailyWatchCountTv = Utils.findRequiredViewAsType(source, R.id.daily_watch_count_tv, "field 'dailyWatchCountTv'", TextView.class);
    target.dailyinviteFriendTv = Utils.findRequiredViewAsType(source, R.id.daily_invite_friend_tv, "field 'dailyinviteFriendTv'", TextView.class);
    target.dailyWatchCoinTv = Utils.findRequiredViewAsType(source, R.id.daily_watch_coin_tv, "field 'dailyWatchCoinTv'", TextView.class);
    target.dailyShareCoinTv = Utils.findRequiredViewAsType(source, R.id.daily_share_coin_tv, "field 'dailyShareCoinTv'", TextView.class);
    // The upgrade and dati groups are each one ConstraintLayout followed by its text views.
    target.mUpgradeLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_layout, "field 'mUpgradeLayout'", ConstraintLayout.class);
    target.mUpgradeTitle = Utils.findRequiredViewAsType(source, R.id.upgrade_title, "field 'mUpgradeTitle'", TextView.class);
    // The field and id names differ here (upgrade_tv), so match this binding to the layout by id,
    // not by field name.
    target.mUpgradeLingqu = Utils.findRequiredViewAsType(source, R.id.upgrade_tv, "field 'mUpgradeLingqu'", TextView.class);
    target.mDatiLayout = Utils.findRequiredViewAsType(source, R.id.dati_num_layout, "field 'mDatiLayout'", ConstraintLayout.class);
    target.mDatiTitle = Utils.findRequiredViewAsType(source, R.id.dati_title, "field 'mDatiTitle'", TextView.class);
    target.mDatiCountTv = Utils.findRequiredViewAsType(source, R.id.dati_count_tv, "field 'mDatiCountTv'", TextView.class);
    target.mDatiTotalCountTv = Utils.findRequiredViewAsType(source, R.id.dati_total_count_tv, "field 'mDatiTotalCountTv'", TextView.class);
    // The field and id names differ here too (dati_tv).
    target.mDatiLingquTv = Utils.findRequiredViewAsType(source, R.id.dati_tv, "field 'mDatiLingquTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so once this method has started, a repeated call fails
    // at the check above.
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order. After this, any fragment
    // code that reads these fields gets null.
    target.newUserTaskTv = null;
    target.newUserWelfareTv = null;
    target.newUserWechatTv = null;
    target.newUserSignUpTv = null;
    target.newUserCardTv = null;
    target.newUserChengyuTv = null;
    target.newUserTurnTableTv = null;
    target.newUserLotteryTv = null;
    target.newUserInviteTv = null;
    target.dailyPhoneFragmentTv = null;
    target.dailyFunCardTv = null;
    target.dailyLuckyTurnTableTv = null;
    target.dailyChengyuTv = null;
    target.dailyWatchTvTv = null;
    target.dailyWatchCountDownTv = null;
    target.dailyLingTv = null;
    target.dailyShareTv = null;
    target.dailyShareCountTv = null;
    target.dailyShareIv = null;
    target.newUserWelfareLayout = null;
    target.newUserWechatLayout = null;
    target.newUserSignUpLayout = null;
    target.newUserCardLayout = null;
    target.newUserChengyuLayout = null;
    target.newUserTurnTableLayout = null;
    target.newUserLotteryLayout = null;
    target.newUserInputInviteLayout = null;
    target.dailyJiangliLayout = null;
    target.newUserInviteCoinTv = null;
    target.newUserWelfareCoinTv = null;
    target.newUserWechatCoinTv = null;
    target.newUserSignUpCoinTv = null;
    target.newUserCardCoinTv = null;
    target.newUserChengyuCoinTv = null;
    target.newUserTurnTableCoinTv = null;
    target.newUserLotteryCoinTv = null;
    target.dailyWatchCountTv = null;
    target.dailyinviteFriendTv = null;
    target.dailyWatchCoinTv = null;
    target.dailyShareCoinTv = null;
    target.mUpgradeLayout = null;
    target.mUpgradeTitle = null;
    target.mUpgradeLingqu = null;
    target.mDatiLayout = null;
    target.mDatiTitle = null;
    target.mDatiCountTv = null;
    target.mDatiTotalCountTv = null;
    target.mDatiLingquTv = null;
  }
}
