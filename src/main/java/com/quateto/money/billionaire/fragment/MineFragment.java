/*
 * Shows the user's profile page: name, avatar, coin balance and its cash equivalent, either the
 * invite code or a WeChat bind button, and a badge counting new friends. Each time the fragment
 * becomes visible it reads the cached profile, asks the server for prize status through
 * MineFriendCountCallback and redraws the friend badge from friendCount. Taps on the listed rows
 * go through one ButterKnife @OnClick method to activities, dialogs, sharing, feedback or a
 * clipboard copy. Callback classes read and set friendCount and inviteCode and trigger refreshes
 * through the static accessors at the end.
 */
package com.quateto.money.billionaire.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.CoinRaidersActivity;
import com.quateto.money.billionaire.activity.CoinRecordActivity;
import com.quateto.money.billionaire.activity.FriendListActivity;
import com.quateto.money.billionaire.activity.QaActivity;
import com.quateto.money.billionaire.activity.SettingActivity;
import com.quateto.money.billionaire.activity.WithdrawActivity;

import app.feedback.sdk.client.api.impl.FeedbackClient;
import app.config.PrefKeys;
import app.listener.BaseLoadingFragment;
import app.listener.InviteTaskCallback;
import app.listener.MineFriendCountCallback;
import app.listener.MineInviteListener;
import app.listener.RewardCoinCallback;
import app.listener.WechatBindCallback;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiRequests;
import ads.nativeview.WechatLogin;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.analytics.AnalyticsManager;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.WeChatShare;
import app.dialog.callback.InviteCodeDialog;

import java.util.Locale;

public class MineFragment extends BaseLoadingFragment {

    @BindView(R.id.main_mine_avatar_img)
    public ImageView mainMineAvatarImg;
    @BindView(R.id.mine_bind_wechat_tv)
    public ImageView mineBindWechatTv;
    @BindView(R.id.mine_user_name_tv)
    public TextView mineUserNameTv;
    @BindView(R.id.mine_current_coin_tv)
    public TextView mineCurrentCoinTv;
    @BindView(R.id.mine_current_cash_tv)
    public TextView mineCurrentCashTv;
    @BindView(R.id.mine_invite_code_tv)
    public TextView mineInviteCodeTv;
    @BindView(R.id.friend_count_tv)
    public TextView friendCountTv;

    public Unbinder unbinder;

    /**
     * Friend count last stored by a callback through setFriendCount; it starts at 0, so the badge
     * stays hidden until a larger value arrives.
     */
    public int friendCount = 0;
    /**
     * Set from the profile in onUserVisible; until then it is null and copyInviteCode does
     * nothing.
     */
    public String inviteCode;
    @BindView(R.id.input_invite_code_layout)
    public RelativeLayout inputInviteCodeLayout;
    @BindView(R.id.input_friend_invite_layout)
    public RelativeLayout inputFriendInviteLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine_layout, container, false);
        // Only binding happens here; all data is loaded in onUserVisible.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        refreshUserInfo();
        loadMineInfo();
        UserProfile profile = UserProfileStore.getUser();
        // Without a cached profile the invite code and bind views keep their current state and the
        // friend badge is not redrawn.
        if (profile == null) return;
        inviteCode = profile.invitationCode;
        // A non-null WeChat openid counts as bound: the bind button is hidden and the invite code
        // shown, otherwise the reverse.
        if (profile.wechatOpenid != null) {
            mineBindWechatTv.setVisibility(View.GONE);
            mineInviteCodeTv.setVisibility(View.VISIBLE);
            mineInviteCodeTv.setText(String.format(Locale.getDefault(), "我的邀请码:%s", inviteCode));
        } else {
            mineBindWechatTv.setVisibility(View.VISIBLE);
            mineInviteCodeTv.setVisibility(View.GONE);
        }
        updateFriendViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every listed id must exist in the layout, because ButterKnife attaches these clicks when the
     * view is bound.
     */
    @OnClick({R.id.mine_bind_wechat_tv, R.id.mine_invite_friend_layout, R.id.mine_setting_layout,
            R.id.mine_coin_raiders_layout, R.id.mine_earn_coin_layout, R.id.mine_question_layout, R.id.mine_friend_list_layout,
            R.id.withdraw_record_layout, R.id.coin_record_layout, R.id.coin_layout, R.id.mine_feedback_layout, R.id.mine_invite_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The coin balance row and the coin record row open the same record screen.
            case R.id.coin_layout:
            case R.id.coin_record_layout:
                CoinRecordActivity.start(getActivity());
                break;
            case R.id.mine_feedback_layout:
                // The user id is passed to the feedback client only when a profile is cached;
                // feedback opens either way.
                UserProfile profile = UserProfileStore.getUser();
                if (profile != null) {
                    FeedbackClient.setUserId(profile.userId);
                }
                FeedbackClient.openFeedback();
                break;
            case R.id.mine_earn_coin_layout:
                UserProfile profile1 = UserProfileStore.getUser();
                // Sharing needs the profile's invite code, so without a cached profile the tap
                // does nothing.
                if (profile1 != null) {
                    WeChatShare.shareInviteCard(getActivity(), profile1.invitationCode);
                }
                break;
            case R.id.withdraw_record_layout:
                WithdrawActivity.start(getContext());
                break;
            case R.id.mine_setting_layout:
                SettingActivity.start(getContext());
                AnalyticsManager.getInstance().trackEvent("setting_click");
                break;
            case R.id.mine_coin_raiders_layout:
                CoinRaidersActivity.start(getContext());
                break;
            case R.id.mine_invite_friend_layout:
                showInviteFriendDialog();
                break;
            case R.id.mine_bind_wechat_tv:
                bindWechat();
                break;
            case R.id.mine_question_layout:
                startActivity(new Intent(getActivity(), QaActivity.class));
                break;
            case R.id.mine_friend_list_layout:
                FriendListActivity.start(getActivity());
                break;
            case R.id.mine_invite_code_tv:
                copyInviteCode();
                break;
        }
    }

    public final void loadMineInfo() {
        // MineFriendCountCallback, which holds this fragment, handles the response.
        ApiRequests.getPrizeStatus(this, false, false, null, new MineFriendCountCallback(this));
    }

    public final void bindWechat() {
        // Starts WeChat authorization tagged "mine"; WechatBindCallback receives the result.
        WechatLogin.sendAuthRequest(this, "mine", new WechatBindCallback(this));
    }

    public final void copyInviteCode() {
        // Returns when inviteCode is null or empty, so nothing is copied and no toast appears.
        if (TextUtils.isEmpty(inviteCode) || TextUtils.isEmpty(inviteCode)) return;
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", inviteCode);
        clipboard.setPrimaryClip(clip);
        ToastUtil.show(String.format(Locale.getDefault(), "邀请码：%s已复制到剪切板", inviteCode));
    }

    public final void refreshUserInfo() {
        UserProfile userProfile = UserProfileStore.getUser();
        // The avatar is loaded only for a WeChat-bound profile with a non-empty avatar URL;
        // otherwise the image keeps what it shows.
        if (userProfile != null && userProfile.wechatOpenid != null && !TextUtils.isEmpty(userProfile.avatar)) {//微信登录
            Glide.with(this).load(userProfile.avatar).into(mainMineAvatarImg);
        }
        if (userProfile != null) {
            mineUserNameTv.setText(userProfile.name);
            mineCurrentCoinTv.setText(String.format(Locale.getDefault(), "%d", userProfile.coin));
            // Cash is coins divided by 10000, shown with two decimals: 25000 coins show as 2.50,
            // 300 coins as 0.03.
            float amount = (float) userProfile.coin / 10000;
            String format = String.format(Locale.getDefault(), "%.2f", amount);
            mineCurrentCashTv.setText(format);
        }
    }

    public final void showInviteFriendDialog() {
        InviteCodeDialog dialog = new InviteCodeDialog(getActivity());
        dialog.setInviteCodeListener(new MineInviteListener(this));
        // Both reward amounts come from AdConfigHelper with built-in defaults; the dialog reports
        // back through MineInviteListener.
        dialog.setSubmitReward(AdConfigHelper.getInviteRangeBOrDefault());
        dialog.setInviteReward(AdConfigHelper.getInviteRangeAOrDefault());
        dialog.show();
    }

    public final void updateFriendViews() {
        int friendCountCache = PrefsStore.getInt2(PrefKeys.friendCountKey, 0);
        // The badge shows only the increase over the stored count: friendCount 7 with 4 stored
        // gives "+3"; an equal or lower count hides it.
        if (this.friendCount > friendCountCache) {
            friendCountTv.setVisibility(View.VISIBLE);
            friendCountTv.setText(String.format(Locale.getDefault(), "+%d", this.friendCount - friendCountCache));
        } else {
            friendCountTv.setVisibility(View.GONE);
        }
        // 邀请码输入(好友邀请)的位置
        int stateInput = PrefsStore.getInt2(PrefKeys.invitedCodeInputKey, 0);
        // Input state 2 hides the friend-invite entry; any other value, including the default 0,
        // shows it.
        if (stateInput == 2)
            inputFriendInviteLayout.setVisibility(View.GONE);
        else
            inputFriendInviteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 新人任务
     */
    public void showNewUserInviteTask() {
        // Submits the same config amount that the invite dialog receives as its submit reward;
        // InviteTaskCallback handles the response.
        ApiRequests.submitTask(this, "new_user_invite_task", AdConfigHelper.getInviteRangeBOrDefault(), 0, "输入邀请码奖励", new InviteTaskCallback(this));
    }

    public final void submitReward(String taskName, String amount, String title) {
        // Passes the task name, amount and title to ApiRequests.multiplyReward; RewardCoinCallback
        // handles the response. Callback classes reach this through showAwardDialog.
        ApiRequests.multiplyReward(this, taskName, amount, 2, title, new RewardCoinCallback(this));
    }

    // 供回调类使用的访问方法
    public static int getFriendCount(MineFragment fragment) {
        return fragment.friendCount;
    }

    public static String getInviteCode(MineFragment fragment) {
        return fragment.inviteCode;
    }

    public static void callRefreshUserInfo(MineFragment fragment) {
        fragment.refreshUserInfo();
    }

    /**
     * Returns the stored value for use in one expression; it does not redraw the badge, which
     * changes only on the next updateFriendViews.
     */
    public static int setFriendCount(MineFragment fragment, int friendCount) {
        fragment.friendCount = friendCount;
        return friendCount;
    }

    public static void showAwardDialog(MineFragment fragment, String taskName, String amount, String title) {
        fragment.submitReward(taskName, amount, title);
    }
}
