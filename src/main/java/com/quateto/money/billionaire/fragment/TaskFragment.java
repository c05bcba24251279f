package com.quateto.money.billionaire.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.billionaire.view.dialog.TimedRedpacketDialog;

import java.util.Date;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiCallback;
import ads.nativeview.ApiRequests;
import ads.nativeview.RewardVideoHelper;
import ads.nativeview.TimedBoxManager;
import app.ad.unit.AdUnitManager;
import app.api.response.CoinRewardResponse;
import app.listener.RedPacketAwardCallback;
import app.listener.SignInCallback;
import app.listener.SignInDoubleCallback;
import app.listener.SignInDoubleRewardCallback;
import app.listener.SignInRewardCallback;
import app.listener.TaskCountdownListener;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

// the task tab: 7-day sign-in and the timed red packet above TaskListFragment's task rows
public class TaskFragment extends TaskListFragment {

    public long countdownMillis;
    public TextView countDownTv;
    public TimedBoxManager timedBox;

    public TextView signInTv;
    public TextView signInDoubleTv;
    public TextView continueDaysTv;
    public TextView[] signInDayTvs;

    // coins of the timed red packet once it is due, 0 while counting down
    public int boxCoin;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timedBox = new TimedBoxManager(new TaskCountdownListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSignIn(this);
    }

    @Override
    public void onDestroyView() {
        if (timedBox != null && timedBox.timer != null) {
            timedBox.timer.cancel();
        }
        super.onDestroyView();
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.timed_box_layout:
                if (boxCoin > 0) {
                    int coin = boxCoin;
                    boxCoin = 0;
                    ApiRequests.submitTask(this, "timed_redpacket_task", coin, 0, "定时红包",
                            new RedPacketAwardCallback(this, coin));
                } else {
                    new TimedRedpacketDialog(getContext(), countdownMillis).show();
                }
                break;
            case R.id.sign_in_double_tv:
                RewardVideoHelper.ShowCallback callback = new RewardVideoHelper.ShowCallback() {
                    @Override
                    public void onSkip() {
                        doubleSignIn(TaskFragment.this, new SignInCallback(TaskFragment.this));
                    }
                };
                if (!RewardVideoHelper.displayIfReadyWithCallback(AdUnitManager.adUnit.getTaskRewardVideoUnit(), getActivity(), callback)) {
                    ToastUtil.show("正在加载视频, 请稍后再试");
                    RewardVideoHelper.loadIfNecessary(AdUnitManager.adUnit.getTaskRewardVideoUnit(), getActivity());
                }
                break;
            default:
                // the sign-in button and the 7 day cells
                signIn();
        }
    }

    public final void signIn() {
        if (isSignedToday()) {
            ToastUtil.show("今日已签到");
            return;
        }
        int days = streakDays();
        PrefsStore.putInt("sp_sign_in_continue_days", days);
        int coin = AdConfigHelper.getSignInListOrDefault()[days];
        ApiRequests.submitTask(this, "sign_in_task", coin, 0, "签到奖励",
                AdConfigHelper.isSignInEnabledOrDefault() ? new SignInDoubleCallback(this, days, coin)
                        : new SignInRewardCallback(this, days));
    }

    public static boolean isSignedToday() {
        return DateUtil.formatDate(DateUtil.DAY_PATTERN).equals(PrefsStore.getString2("sp_sign_in_date", ""));
    }

    // days signed in a row up to yesterday (or today once signed); 0 after a missed day or a full week
    public static int streakDays() {
        int days = PrefsStore.getInt2("sp_sign_in_continue_days", 0);
        if (isSignedToday()) {
            return days;
        }
        String yesterday = DateUtil.formatDate(new Date(DateUtil.currentMillis() - 86400000L), DateUtil.DAY_PATTERN);
        return days < 7 && yesterday.equals(PrefsStore.getString2("sp_sign_in_date", "")) ? days : 0;
    }

    public static void doubleSignIn(TaskFragment f, ApiCallback<CoinRewardResponse> callback) {
        ApiRequests.multiplyReward(f, "sign_in_task", PrefsStore.getString2("sp_sign_in_double_task_id", ""),
                2, "签到翻倍", callback);
    }

    public static void refreshSignIn(TaskFragment f) {
        if (f.signInTv == null) {
            return;
        }
        boolean signed = isSignedToday();
        int days = streakDays();
        int[] coins = AdConfigHelper.getSignInListOrDefault();
        for (int i = 0; i < f.signInDayTvs.length; i++) {
            f.signInDayTvs[i].setText("第" + (i + 1) + "天\n+" + coins[i]);
            f.signInDayTvs[i].setSelected(i < days);
        }
        f.continueDaysTv.setText("已连续签到" + days + "天");
        f.signInTv.setText(signed ? "已签到" : "签到");
        f.signInDoubleTv.setVisibility(signed && PrefsStore.getInt2("sp_sign_in_status", 2) == 0 ? View.VISIBLE : View.GONE);
    }

    public static void setContinueDays(TaskFragment f, int days) {
        PrefsStore.putInt("sp_sign_in_continue_days", days);
        PrefsStore.putInt("sp_sign_in_status", 2);
        refreshSignIn(f);
    }

    // the sign-in reward dialog, doubled by a rewarded video
    public static void applySignInDouble(TaskFragment f, int continueDays, int coin) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(f.getContext());
        dialog.setCoinText("签到第%d天+%d金币", continueDays + 1, coin);
        dialog.setDoubleButton(AdUnitManager.adUnit.getButtonText(), "金币翻倍");
        dialog.setDoubleTag("x2", true);
        dialog.setOnDoubleListener(new AwardCoinDarkDialog.OnDoubleListener() {
            @Override
            public void onAction(AwardCoinDarkDialog d) {
                d.dismiss();
                doubleSignIn(f, new SignInDoubleRewardCallback(f));
            }
        });
        dialog.show(f.getActivity());
    }

    // the timed red packet is due with this many coins
    public static void applyStatus(TaskFragment f, int coin) {
        f.boxCoin = coin;
        if (f.countDownTv != null) {
            f.countDownTv.setText("开红包");
        }
    }

    // double the opened red packet
    public static void applyStatus(TaskFragment f, String recordId) {
        f.showRewardDialog("timed_redpacket_task", recordId, "定时红包翻倍");
    }

    public static void restartTimer(TaskFragment f) {
        if (f.timedBox != null) {
            f.timedBox.reset();
        }
    }
}
