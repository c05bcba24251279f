/*
 * Builds and drives a task-list screen of one-time newcomer tasks and repeatable daily tasks, with
 * coin rewards stored as integer states in PrefsStore. onViewCreated calls initTasks, which resets
 * the daily counters on a new day, sets the coin labels and the state of each task, and wires the
 * click handlers. Claim clicks go through ApiRequests.submitTask with a callback object from
 * app.listener that holds this fragment. Those callbacks re-enter the fragment through the public
 * static forwarders to refresh views or chain the next step. Rewarded videos for the quiz and
 * upgrade tasks are preloaded here and shown from onClick, while the daily watch-video task uses
 * RewardVideoHelper and a countdown timer.
 */
package com.quateto.money.billionaire.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.activity.ScratchCardListActivity;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.money.core.base.data.event.ShareSuccessEvent;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiClient;
import ads.nativeview.ApiRequests;
import ads.nativeview.RewardVideoHelper;
import ads.nativeview.WechatLogin;
import app.listener.BaseLoadingFragment;
import app.listener.CoinRewardTask;
import app.listener.DailyJiangliCallback;
import app.listener.DailyWatchCountDownTimer;
import app.listener.FinishNumLoadTask;
import app.listener.FriendShareRewardCallback;
import app.listener.IdiomWelfareTask;
import app.listener.LotteryWelfareTask;
import app.listener.NewUserWelfareCallback;
import app.listener.ScratchCardWelfareTask;
import app.listener.SignUpTaskCallback;
import app.listener.TaskListAwardCallback;
import app.listener.TaskListRunnable;
import app.listener.TaskListVideoClickListener;
import app.listener.TaskRewardCallback;
import app.listener.TaskRewardVideoListener;
import app.listener.TaskUpgradeCallback;
import app.listener.TurnTableWelfareTask;
import app.listener.UpgradeRewardVideoListener;
import app.listener.WeChatBindCallback;
import app.listener.WechatLoginWelfareCallback;
import app.util.AdLoader;
import app.money.core.base.util.CalendarUtil;
import app.util.DateUtil;
import app.money.core.base.util.PermissionUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.WeChatShare;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListFragment extends BaseLoadingFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and released in onDestroyView; the null check there covers a view that
     * was never bound.
     */
    public Unbinder unbinder;

    // 每日奖励
    public ConstraintLayout dailyJiangliLayout;

    public TextView dailyLingTv;

    // 新手任务标题
    public TextView newUserTaskTv;

    // 新手福利
    public ConstraintLayout newUserWelfareLayout;

    /**
     * Per newcomer task, the first view is the action button whose text, background, pulse and
     * click handler change with the task state, and the second shows the "+N" coin amount.
     */
    public TextView newUserWelfareTv, newUserWelfareCoinTv;

    // 微信绑定福利
    public ConstraintLayout newUserWechatLayout;

    public TextView newUserWechatTv, newUserWechatCoinTv;

    // 开启签到提醒
    public ConstraintLayout newUserSignUpLayout;

    public TextView newUserSignUpTv, newUserSignUpCoinTv;

    // 体验刮刮卡
    public ConstraintLayout newUserCardLayout;

    public TextView newUserCardTv, newUserCardCoinTv;

    // 体验猜成语
    public ConstraintLayout newUserChengyuLayout;

    public TextView newUserChengyuTv, newUserChengyuCoinTv;

    // 体验大转盘
    public ConstraintLayout newUserTurnTableLayout;

    public TextView newUserTurnTableTv, newUserTurnTableCoinTv;

    // 体验抽奖活动
    public ConstraintLayout newUserLotteryLayout;

    public TextView newUserLotteryTv, newUserLotteryCoinTv;

    /**
     * Opens the nearest lottery activity for the daily task; the click is wired in initTaskClicks.
     */
    public TextView dailyPhoneFragmentTv;

    // 每日趣味刮刮乐
    public TextView dailyFunCardTv;

    // 每日幸运转盘
    public TextView dailyLuckyTurnTableTv;

    // 每日猜成语
    public TextView dailyChengyuTv;

    // 每日邀请好友
    public TextView dailyinviteFriendTv;

    // 新手邀请好友
    public ConstraintLayout newUserInputInviteLayout;

    public TextView newUserInviteTv, newUserInviteCoinTv;

    // 每日分享好友
    public TextView dailyShareTv;

    public ImageView dailyShareIv;

    public TextView dailyShareCoinTv;

    /**
     * Shows today's share count, capped at the configured share limit.
     */
    public TextView dailyShareCountTv;

    // 每日看视频
    public TextView dailyWatchTvTv;

    public TextView dailyWatchCoinTv;

    /**
     * Shows how many reward videos were watched today; the click handler also checks this count
     * against nine.
     */
    public TextView dailyWatchCountTv;

    /**
     * Shown instead of the watch button while the cooldown deadline is still in the future; the
     * countdown timer updates its text.
     */
    public TextView dailyWatchCountDownTv;

    // 新手答题
    public ConstraintLayout mDatiLayout;

    public TextView mDatiLingquTv;

    public TextView mDatiTitle;

    public TextView mDatiCountTv;

    /**
     * Shows the "/N" target of the current quiz tier, where N is 10, 100, 1000, 5000 or 10000.
     */
    public TextView mDatiTotalCountTv;

    // 新手升级
    public ConstraintLayout mUpgradeLayout;

    public TextView mUpgradeLingqu;

    public TextView mUpgradeTitle;

    // 任务类型
    public int quizTaskType = 1;

    /**
     * quizTaskType and upgradeTaskType are passed to the shared reward callback so one callback
     * class can tell the two flows apart; claimQuizOrUpgradeReward labels every value other than
     * quizTaskType as the upgrade task.
     */
    public int upgradeTaskType = 2;

    // 两个广告监听
    public SimpleRewardedVideoAdListener quizAdListener = new TaskRewardVideoListener(this);

    /**
     * Both listeners are created when the fragment is constructed and handed this fragment, so the
     * same instance is used for every load and show call of its ad unit.
     */
    public SimpleRewardedVideoAdListener upgradeAdListener = new UpgradeRewardVideoListener(this);

    // 供回调类访问的入口
    public static SimpleRewardedVideoAdListener getQuizAdListener(TaskListFragment fragment) {
        return fragment.quizAdListener;
    }

    public static int getQuizTaskType(TaskListFragment fragment) {
        return fragment.quizTaskType;
    }

    public static void refreshShareTaskStatic(TaskListFragment fragment) {
        fragment.refreshShareTask();
    }

    public static void refreshNewUserTasksStatic(TaskListFragment fragment) {
        fragment.refreshNewUserTasks();
    }

    public static SimpleRewardedVideoAdListener getUpgradeAdListener(TaskListFragment fragment) {
        return fragment.upgradeAdListener;
    }

    public static int getUpgradeTaskType(TaskListFragment fragment) {
        return fragment.upgradeTaskType;
    }

    public static void refreshDatiProgressStatic(TaskListFragment fragment) {
        fragment.refreshDatiProgress();
    }

    public static void setupDatiClaimStatic(TaskListFragment fragment) {
        fragment.setupDatiClaim();
    }

    public static void callSetupUpgradeClaim(TaskListFragment fragment) {
        fragment.setupUpgradeClaim();
    }

    public static void claimDailyRewardStatic(TaskListFragment fragment) {
        fragment.claimDailyReward();
    }

    public static void refreshWatchVideoTaskStatic(TaskListFragment fragment) {
        fragment.refreshWatchVideoTask();
    }

    public static void invokeShowRewardDialog(TaskListFragment fragment, String type, String actType, String extrs) {
        fragment.showRewardDialog(type, actType, extrs);
    }

    public static void invokeClaimWatchVideoReward(TaskListFragment fragment, int lookCount) {
        fragment.claimWatchVideoReward(lookCount);
    }

    public static void invokeClaimQuizOrUpgradeReward(TaskListFragment fragment, int metric, String taskKey, int taskType) {
        fragment.claimQuizOrUpgradeReward(metric, taskKey, taskType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.frag_task_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered per view creation and unregistered in onDestroyView; EventBus throws if the
        // same subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return view;
    }

    public final void onInitHook() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitHook();
        initTasks();
        // Preloads both rewarded videos so the quiz and upgrade claim buttons in onClick can show
        // one at once; onClick reloads them when they are not ready.
        AdLoader.loadRewardedVideo(getContext(), AdUnitManager.adUnit.getDatiRewardVideoUnit(),
                quizAdListener);
        AdLoader.loadRewardedVideo(getContext(), AdUnitManager.adUnit.getUpgradeRewardVideoUnit(),
                upgradeAdListener);
        // 提前加载激励视频
        RewardVideoHelper.loadIfNecessary(
                AdUnitManager.adUnit.getTaskRewardVideoUnit(),
                getActivity()
        );
    }

    /**
     * Order matters: the claim setups and quiz progress come first, the background drawables must
     * be loaded before refreshNewUserTasks uses endBackground, and initTaskClicks wires the share
     * and watch tasks last.
     */
    public final void initTasks() {
        // 设置答题和升级任务领取状态
        setupDatiClaim();
        setupUpgradeClaim();

        // 设置答题任务
        refreshDatiProgress();

        // 初始化
        startBackground = getActivity().getDrawable(R.drawable.task_start_color_bg);
        endBackground = getActivity().getDrawable(R.drawable.task_end_color_bg);

        // 每日重置
        String watchAdDate = PrefsStore.getString2("sp_task_award_video_date", "");
        String todayDate = DateUtil.getNowString(DateUtil.DATE_FORMAT);
        // On first run or the first visit of a new day, the stored date differs from today, so the
        // watch count, the cooldown deadline and the share count all drop to zero before any label
        // reads them.
        if (!watchAdDate.equals(todayDate)) {
            PrefsStore.putString("sp_task_award_video_date", todayDate);
            PrefsStore.putInt("sp_task_award_video_times", 0);
            PrefsStore.putLong("sp_task_award_video_cool_times", 0L);
            PrefsStore.putInt("sp_task_wechat_share_times", 0);
        }

        // 是否展示每日奖励
        String dailyJiangliDate = PrefsStore.getString2("sp_task_daily_jiangli_date", "");
        String curDate = DateUtil.getNowString(DateUtil.DATE_FORMAT);
        // The daily bonus card stays visible until the stored claim date equals today; the click
        // handler is attached only while it is shown.
        if (!dailyJiangliDate.equals(curDate)) {
            dailyJiangliLayout.setVisibility(View.VISIBLE);
            dailyLingTv.setOnClickListener(new TaskListVideoClickListener(this));
        } else {
            dailyJiangliLayout.setVisibility(View.GONE);
        }

        // 设置金币标签文案
        refreshCoinLabels();

        // 刷新任务状态
        refreshNewUserTasks();

        // 初始化任务点击事件
        initTaskClicks();
    }

    // 刷新新手任务状态
    public final void refreshNewUserTasks() {
        boolean allUserTaskFinished = true;

        // 新手福利
        int newUserWelfare = PrefsStore.getInt2("SP_task_user_welfare", 0);
        // The welfare task is claimable straight away at state 0; at state 1 neither branch runs,
        // the row keeps its previous look, and the finished flag is not cleared.
        if(newUserWelfare == 0){
            allUserTaskFinished = false;
            newUserWelfareLayout.setVisibility(View.VISIBLE);
            newUserWelfareTv.setBackground(endBackground);
            newUserWelfareTv.setText("去领取");
            startPulseAnimation(newUserWelfareTv);
            newUserWelfareTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic),
                    null, null, null);
            newUserWelfareTv.setOnClickListener(view -> ApiRequests.submitTask(TaskListFragment.this,
                    "new_user_welfare_task",  AdConfigHelper.getNewComerCountOrDefault(),
                    0, "领取新人福利", new NewUserWelfareCallback(TaskListFragment.this)));
        }else if (newUserWelfare == 2) {
            newUserWelfareLayout.setVisibility(View.GONE);
            cancelAnimation(newUserWelfareTv);
        }

        // 微信绑定
        int newUserWechat = PrefsStore.getInt2("sp_task_user_wechat", 0);
        UserProfile user = UserProfileStore.getUser();
        // Binding is judged from the stored user's wechatOpenid rather than from a state value of
        // 1: a bound account whose reward is not yet claimed gets the claim button, and an unbound
        // account gets the bind action.
        if(user != null && user.wechatOpenid != null
                && newUserWechat != 2){
            allUserTaskFinished = false;
            newUserWechatLayout.setVisibility(View.VISIBLE);
            newUserWechatTv.setBackground(endBackground);
            newUserWechatTv.setText("去领取");
            startPulseAnimation(newUserWechatTv);
            newUserWechatTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic),
                    null, null, null);
            newUserWechatTv.setOnClickListener(view -> ApiRequests.submitTask(TaskListFragment.this,
                    "new_user_wechat_task", AdConfigHelper.getDayLimit(),
                    0, "领取微信绑定奖励", new WechatLoginWelfareCallback(TaskListFragment.this)));
        }else if (newUserWechat == 2) {
            newUserWechatLayout.setVisibility(View.GONE);
            cancelAnimation(newUserWechatTv);
        } else {
            newUserWechatTv.setOnClickListener(view -> bindWechat());
            cancelAnimation(newUserWechatTv);
            allUserTaskFinished = false;
        }

        // 开启签到提醒
        int newUserSignUp = PrefsStore.getInt2("sp_task_user_sign_up", 0);
        if (newUserSignUp == 1) {
            allUserTaskFinished = false;
            newUserSignUpLayout.setVisibility(View.VISIBLE);
            newUserSignUpTv.setBackground(endBackground);
            newUserSignUpTv.setText("去领取");
            startPulseAnimation(newUserSignUpTv);
            newUserSignUpTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic),
                    null, null, null);
            newUserSignUpTv.setOnClickListener(view -> ApiRequests.submitTask(TaskListFragment.this,
                    "new_user_sing_up_task",  AdConfigHelper.getOpenNotifyCountOrDefault(),
                    0, "领取开启签到提醒", new SignUpTaskCallback(TaskListFragment.this)));
        }else if (newUserSignUp == 2) {
            newUserSignUpLayout.setVisibility(View.GONE);
            cancelAnimation(newUserSignUpTv);
        } else {
            // State 0 starts the calendar permission flow; addSignUpReminders later moves the
            // state to 1, which turns this button into a claim.
            newUserSignUpTv.setOnClickListener(view -> onSignUpClick());
            cancelAnimation(newUserSignUpTv);
            allUserTaskFinished = false;
        }

        // 体验刮刮卡
        int newUserCard = PrefsStore.getInt2("sp_task_user_card", 0);
        if (newUserCard == 1) {
            allUserTaskFinished = false;
            newUserCardLayout.setVisibility(View.VISIBLE);
            newUserCardTv.setBackground(endBackground);
            newUserCardTv.setText("去领取");
            startPulseAnimation(newUserCardTv);
            newUserCardTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic),
                    null, null, null);
            newUserCardTv.setOnClickListener(view -> ApiRequests.submitTask(TaskListFragment.this,
                    "new_user_card_task",  AdConfigHelper.getDayLimit(),
                    0, "领取体验刮刮卡奖励", new ScratchCardWelfareTask(TaskListFragment.this)));
        } else if (newUserCard == 2) {
            newUserCardLayout.setVisibility(View.GONE);
            cancelAnimation(newUserCardTv);
        } else {
            // The last argument tells the scratch card list that it was opened from the newcomer
            // task, as opposed to "daily_task" used in initTaskClicks.
            newUserCardTv.setOnClickListener(view -> ScratchCardListActivity.launch(getActivity(),
                    MainActivity.class.getCanonicalName(), "new_user_task"));
            cancelAnimation(newUserCardTv);
            allUserTaskFinished = false;
        }

        // 体验猜成语
        int newUserChengyu = PrefsStore.getInt2("sp_task_user_cahngyu", 0);
        if (newUserChengyu == 1) {
            allUserTaskFinished = false;
            newUserChengyuLayout.setVisibility(View.VISIBLE);
            newUserChengyuTv.setBackground(endBackground);
            newUserChengyuTv.setText("去领取");
            startPulseAnimation(newUserChengyuTv);
            newUserChengyuTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic),
                    null, null, null);
            newUserChengyuTv.setOnClickListener(view -> ApiRequests.submitTask(TaskListFragment.this,
                    "new_user_chengyu_task",  AdConfigHelper.getGuideIdiomCountOrDefault(),
                    0, "领取体验猜成语奖励", new IdiomWelfareTask(TaskListFragment.this)));
        } else if (newUserChengyu == 2) {
            newUserChengyuLayout.setVisibility(View.GONE);
            cancelAnimation(newUserChengyuTv);
        } else {
            newUserChengyuTv.setOnClickListener(view -> DaltaNiaActivity.start(getContext(), "新手任务", MainActivity.class.getCanonicalName()));
            cancelAnimation(newUserChengyuTv);
            allUserTaskFinished = false;
        }

        // 体验大转盘
        int newUserTurnTable = PrefsStore.getInt2("sp_task_user_turn_table", 0);
        if (newUserTurnTable == 1) {
            allUserTaskFinished = false;
            newUserTurnTableLayout.setVisibility(View.VISIBLE);
            newUserTurnTableTv.setBackground(endBackground);
            newUserTurnTableTv.setText("去领取");
            startPulseAnimation(newUserTurnTableTv);
            newUserTurnTableTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic),
                    null, null, null);
            newUserTurnTableTv.setOnClickListener(view -> ApiRequests.submitTask(TaskListFragment.this,
                    "new_user_turn_table_task",  AdConfigHelper.getGuideLuckyWheelCountOrDefault(),
                    0, "领取体验大转盘奖励", new TurnTableWelfareTask(TaskListFragment.this)));
        } else if (newUserTurnTable == 2) {
            newUserTurnTableLayout.setVisibility(View.GONE);
            cancelAnimation(newUserTurnTableTv);
        } else {
            newUserTurnTableTv.setOnClickListener(view -> DailyTurntableActivity.launch(getActivity(), "新手任务", MainActivity.class.getCanonicalName()));
            cancelAnimation(newUserTurnTableTv);
            allUserTaskFinished = false;
        }

        // 体验抽奖活动
        int newUserLottery = PrefsStore.getInt2("sp_task_user_lottery", 0);
        if (newUserLottery == 1) {
            allUserTaskFinished = false;
            newUserLotteryLayout.setVisibility(View.VISIBLE);
            newUserLotteryTv.setBackground(endBackground);
            newUserLotteryTv.setText("去领取");
            startPulseAnimation(newUserLotteryTv);
            newUserLotteryTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic),
                    null, null, null);
            newUserLotteryTv.setOnClickListener(view -> ApiRequests.submitTask(TaskListFragment.this,
                    "new_user_lottery_task",  AdConfigHelper.getGuideLotteryCountOrDefault(),
                    0, "领取体验抽奖活动奖励", new LotteryWelfareTask(TaskListFragment.this)));
        } else if (newUserLottery == 2) {
            newUserLotteryLayout.setVisibility(View.GONE);
            cancelAnimation(newUserLotteryTv);
        } else {
            newUserLotteryTv.setOnClickListener(view -> TurntableActivity.openNearestAct(getActivity(), "新手任务", MainActivity.class.getCanonicalName()));
            cancelAnimation(newUserLotteryTv);
            allUserTaskFinished = false;
        }

        // The heading is only hidden here and is never made visible again by this method; it hides
        // only when no branch cleared the flag, for example when every task key reads 2.
        if (allUserTaskFinished) {
            newUserTaskTv.setVisibility(View.GONE);
        }
    }

    // 初始化任务点击事件
    public final void initTaskClicks() {
        dailyPhoneFragmentTv.setOnClickListener(view -> TurntableActivity.openNearestAct(getActivity(), "每日任务", MainActivity.class.getCanonicalName()));

        // 每日刮刮乐
        dailyFunCardTv.setOnClickListener(view -> ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "daily_task"));

        // 每日大转盘
        dailyLuckyTurnTableTv.setOnClickListener(view -> DailyTurntableActivity.launch(getActivity(), "每日任务", MainActivity.class.getCanonicalName()));

        // 每日猜成语
        dailyChengyuTv.setOnClickListener(view -> DaltaNiaActivity.start(getActivity(), "每日任务", MainActivity.class.getCanonicalName()));

        // 每日邀请好友
        dailyinviteFriendTv.setOnClickListener(view -> {
            UserProfile user = UserProfileStore.getUser();
            if(user != null){
                WeChatShare.shareInviteCard(getActivity(), user.invitationCode);
            }
        });

        refreshShareTask();

        refreshWatchVideoTask();

    }

    /**
     * Both counts are read once, and the click handler keeps those values, so the handler must be
     * rebuilt with a new call after each share. Example with a limit of 3: a count of 2 shares the
     * image, 3 shows the limit toast, and 4 shows "3" and returns early without replacing the
     * existing click handler.
     */
    public final void refreshShareTask() {
        int shareTimes = PrefsStore.getInt2("sp_task_wechat_share_times", 0);
        int shareLimit = AdConfigHelper.getShareFirstValueOrDefault();
        if (shareTimes > shareLimit) {
            dailyShareCountTv.setText(String.valueOf(shareLimit));
            return;
        }
        dailyShareCountTv.setText(String.valueOf(shareTimes));
        dailyShareTv.setOnClickListener(view -> {
            if (shareTimes < shareLimit) {
                // The share image is decoded from resources on each click and passed to
                // WeChatShare with the "share_image" tag.
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_friend_ic);
                WeChatShare.shareImage("share_image", bitmap);

            } else {
                ToastUtil.show("今日分享次数已达上限，明天再来吧~");
            }
        });

    }

    public final void refreshWatchVideoTask() {
        int watchAdTimes = PrefsStore.getInt2("sp_task_award_video_times", 0);
        dailyWatchCountTv.setText(String.valueOf(watchAdTimes));
        // The stored value is an absolute deadline in milliseconds, so the remaining cooldown is
        // deadline minus now. Example: a deadline 60000 ms ahead gives a time of 60000, which
        // hides the button and starts a 60-second countdown, while a value of 0 after the daily
        // reset gives a negative time and shows the button.
        long coolTimes = PrefsStore.getLong2("sp_task_award_video_cool_times", 0);
        long time = (coolTimes - DateUtil.getNowMillis());
        if (time <= 0) {
            dailyWatchTvTv.setVisibility(View.VISIBLE);
            dailyWatchCountDownTv.setVisibility(View.GONE);
            dailyWatchTvTv.setOnClickListener(view -> {
                // watchAdTimes was captured when this handler was built, so a refresh after each
                // reward is needed for the limit of nine to take effect.
                if (watchAdTimes >= 9) {
                    ToastUtil.show("今日看视频次数已达上限，明天再来吧~");
                    return;
                }
                RewardVideoHelper.reportRewardVideoNeedUse(
                        "任务-看视频"
                );
                // The runnable gets the count from before this view so the reward amount is worked
                // out for the correct position in today's sequence.
                TaskListRunnable callback = new TaskListRunnable(
                        this,
                        watchAdTimes
                );
                boolean success = RewardVideoHelper.displayIfReadyWithCallback(
                        AdUnitManager.adUnit.getTaskRewardVideoUnit(),
                        getActivity(),
                        callback
                );
                if (success) {
                    RewardVideoHelper.reportRewardVideoReadyWhenUse(
                            "任务-看视频"
                    );
                } else {
                    ToastUtil.show("正在加载视频, 请稍后再试");
                }
                // Loads again after every click, whether or not the video was shown, so the next
                // click is more likely to find a ready ad.
                RewardVideoHelper.loadIfNecessary(AdUnitManager.adUnit.getTaskRewardVideoUnit(), getActivity());
            });
            return;
        }
        dailyWatchTvTv.setVisibility(View.GONE);
        dailyWatchCountDownTv.setVisibility(View.VISIBLE);
        startCountDown(time);
    }

    // 刷新答题进度
    public final void refreshDatiProgress(){
        // 累计答题数
        int datiCorrectNum = PrefsStore.getInt2("dati_correct_num", 0);

        // 新手答题
        int datiFinishNum = PrefsStore.getInt2("dati_renwu_finish_num", 0);
        int upgradeFinishNum = PrefsStore.getInt2("upgrade_renwu_finish_num", 0);
        // 答对10题任务
        if(datiFinishNum == 0){
            mDatiTitle.setText("答对10题");
            mDatiCountTv.setText(""+datiCorrectNum);
            mDatiTotalCountTv.setText("/10");
        }else if(datiFinishNum == 1){
            // 答对100题任务
            mDatiTitle.setText("答对100题");
            mDatiCountTv.setText(""+datiCorrectNum);
            mDatiTotalCountTv.setText("/100");
        }else if(datiFinishNum == 2){
            // 答对1000题任务
            mDatiTitle.setText("答对1000题");
            mDatiCountTv.setText(""+datiCorrectNum);
            mDatiTotalCountTv.setText("/1000");
        }else if(datiFinishNum == 3){
            // 答对5000题任务
            mDatiTitle.setText("答对5000题");
            mDatiCountTv.setText(""+datiCorrectNum);
            mDatiTotalCountTv.setText("/5000");
        }else if (datiFinishNum == 4){
            // 答对1W题任务
            mDatiTitle.setText("答对10000题");
            mDatiCountTv.setText(""+datiCorrectNum);
            mDatiTotalCountTv.setText("/10000");
        }else if(datiFinishNum == 5){
            // 答题任务全部完成
            mDatiLayout.setVisibility(View.GONE);
        }

        // Same tier scheme for levels: 0 to 4 select Lv5, Lv10, Lv15, Lv30 and Lv50, and 5 hides
        // the upgrade card.
        if(upgradeFinishNum == 0){
            mUpgradeTitle.setText("达到Lv5");
        }else if(upgradeFinishNum == 1){
            mUpgradeTitle.setText("达到Lv10");
        }else if(upgradeFinishNum == 2){
            mUpgradeTitle.setText("达到Lv15");
        }else if(upgradeFinishNum == 3){
            mUpgradeTitle.setText("达到Lv30");
        }else if (upgradeFinishNum == 4){
            mUpgradeTitle.setText("达到Lv50");
        }else if(upgradeFinishNum == 5) {
            mUpgradeLayout.setVisibility(View.GONE);
        }
    }

    // 设置答题任务领取状态
    public final void setupDatiClaim(){
        // When the local is-get flag is false, the finished-tier count is fetched from the server
        // and FinishNumLoadTask decides the button state; otherwise the button routes to onClick,
        // which shows the quiz rewarded video.
        boolean datiIsGet = PrefsStore.getBoolean2("dati_renwu_is_get", false);
        if(!datiIsGet){
            // 如果没有领取过
            ApiClient.getInstance().queryUserData(getContext(), "dati_renwu_finish_num",
                    new FinishNumLoadTask(this));
        }else{
            mDatiLingquTv.setOnClickListener(TaskListFragment.this);
        }
    }

    // 设置升级任务领取状态
    public final void setupUpgradeClaim(){
        // Mirrors setupDatiClaim for the level task, with TaskUpgradeCallback handling the fetched
        // count.
        boolean upgradeIsGet = PrefsStore.getBoolean2("upgrade_renwu_is_get", false);
        if(!upgradeIsGet){
            ApiClient.getInstance().queryUserData(getContext(), "upgrade_renwu_finish_num",
                    new TaskUpgradeCallback(this));
        }else{
            mUpgradeLingqu.setOnClickListener(TaskListFragment.this);
        }
    }

    // 领取分享奖励
    public final void claimShareReward(){
        // 领取金币
        ApiRequests.submitTask(TaskListFragment.this, "daily_share_task",
                AdConfigHelper.getShareSecondValueOrDefault(), 0, "分享获得奖励", new FriendShareRewardCallback(TaskListFragment.this));
    }

    // 领取每日奖励
    public final void claimDailyReward(){
        // 领取金币
        ApiRequests.submitTask(TaskListFragment.this, "daily_ling_coin",
                88, 0, "每日奖励", new DailyJiangliCallback(TaskListFragment.this));
    }

    // 领取答题和升级任务奖励
    public final void claimQuizOrUpgradeReward(int metric, String taskKey, int taskType) {
        // The metric is sent as the reward amount and taskKey identifies the task on the server;
        // the label is chosen by comparing taskType with quizTaskType.
        ApiRequests.submitTask(TaskListFragment.this, taskKey,
                metric, 0,
                (taskType == quizTaskType ? "答题任务" : "升级任务"), new TaskRewardCallback(this, taskType));
    }

    // 取消动画
    public final void cancelAnimation(View view) {
        // Cancelling the view's current animation stops the pulse started by startPulseAnimation;
        // a view with no animation is left alone.
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    public final void refreshCoinLabels() {
        // Each label is "+" plus the configured coin amount, formatted with the default locale;
        // for example an amount of 500 shows "+500".
        newUserWelfareCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getNewComerCountOrDefault()
                )
        );
        newUserWechatCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getDayLimit()
                )
        );
        newUserSignUpCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getOpenNotifyCountOrDefault()
                )
        );
        newUserCardCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getDayLimit()
                )
        );
        newUserChengyuCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getGuideIdiomCountOrDefault()
                )
        );
        newUserTurnTableCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getGuideLuckyWheelCountOrDefault()
                )
        );
        newUserLotteryCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getGuideLotteryCountOrDefault()
                )
        );
        // The watch-video amount depends on today's watch count, so this label reflects the next
        // reward in the sequence and needs a new call of this method to follow the count.
        dailyWatchCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getWatchVideoCoinOrDefault(
                                PrefsStore.getInt2(
                                        "sp_task_award_video_times",
                                        0
                                )
                        )
                )
        );
        dailyShareCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getShareSecondValueOrDefault()
                )
        );
        newUserInviteCoinTv.setText(
                String.format(
                        Locale.getDefault(),
                        "+%d",
                        AdConfigHelper.getInviteRangeBOrDefault()
                )
        );
    }

    public final void startPulseAnimation(View view) {
        // Reuses an animation already attached to the view so that repeated refreshes restart the
        // same pulse instead of stacking new ones. The scale runs from 0.9 to 1.1 around the
        // view's centre in 800 ms and reverses endlessly, so one grow-and-shrink cycle takes 1.6
        // s.
        Animation animation = view.getAnimation();
        if (animation == null) {
            animation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(800);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
        }
        view.startAnimation(animation);
    }

    // 领取看视频奖励
    public final void claimWatchVideoReward(int lookCount){
        // lookCount selects the amount from config, the same value used for the "+N" label when
        // the count matched.
        ApiRequests.submitTask(TaskListFragment.this, "daily_watch_tv_task",
                AdConfigHelper.getWatchVideoCoinOrDefault(lookCount), 0, "看视频得奖励", new TaskListAwardCallback(this));
    }

    /**
     * Held so that a new countdown or the destruction of the view can cancel a timer still
     * running; otherwise its ticks would keep reaching this fragment's views.
     */
    public CountDownTimer countDownTimer;

    public final void startCountDown(long count) {
        // Cancels any earlier timer first so that only one countdown updates the label at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every 1000 ms over the remaining cooldown in milliseconds.
        countDownTimer = new DailyWatchCountDownTimer(this, count, 1000);
        countDownTimer.start();
    }

    public Drawable startBackground;

    public Drawable endBackground;

    @Override
    public void onResume() {
        super.onResume();
        // Newcomer states can change while another screen is in front, such as after finishing a
        // scratch card, so the buttons are rebuilt each time the fragment resumes.
        refreshNewUserTasks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before the views are unbound so that no tick touches a released
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void refreshTasks() {
        // 刷新新手任务
        refreshNewUserTasks();
        // 刷新答题
        refreshDatiProgress();
    }

    /**
     * Delivered on the main thread because the claim path leads into view updates through the
     * callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveShareSucc(ShareSuccessEvent event) {
        this.claimShareReward();
    }

    public final void showRewardDialog(String type, String actType, String extrs) {
        // Passes the reward type, activity type and extras through to ApiRequests.multiplyReward,
        // with CoinRewardTask handling the result.
        ApiRequests.multiplyReward(TaskListFragment.this, type,
                actType, 2, extrs,  new CoinRewardTask(this));
    }

    public final void onSignUpClick() {
        requestCalendarPermission();
    }

    public final void addSignUpReminders() {
        // Builds two reminder times for today at 08:00 and 20:00 by parsing the date with the time
        // appended into epoch milliseconds.
        String curDate = DateUtil.getNowString(DateUtil.DATE_FORMAT);
        long signUpCalendarId = DateUtil.string2Millis(curDate + " 08:00:00", DateUtil.DATE_TIME_FORMAT);
        long scratchCardCalendarId = DateUtil.string2Millis(curDate + " 20:00:00", DateUtil.DATE_TIME_FORMAT);
        boolean aSuccess = CalendarUtil.addReminder(
                getContext(),
                "[全民芝麻开门]签到啦，一大波金币等你拿",
                "每日签到打卡，连续金币领不停",
                signUpCalendarId
        );
        boolean bSuccess = CalendarUtil.addReminder(
                getContext(),
                "[全民芝麻开门]发福利啦",
                "海量活动开启，亿万金币等你拿！",
                scratchCardCalendarId
        );
        // A single successful reminder is enough to mark the task done (state 1) and refresh,
        // which turns the button into a claim.
        if (aSuccess || bSuccess) {
            PrefsStore.putInt("sp_task_user_sign_up", 1);
            refreshNewUserTasks();
        }
    }

    public final void bindWechat() {
        // Starts the WeChat authorization with the "task_list" tag; WeChatBindCallback receives
        // the result.
        WechatLogin.sendAuthRequest(this, "task_list", new WeChatBindCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result, WRITE_CALENDAR, is checked, and the code must match the
        // 1024 passed in requestCalendarPermission.
        if (requestCode == 1024 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addSignUpReminders();
        } else {
            ToastUtil.show("签到提醒开启失败，请打开日历权限");
        }
    }

    public final void requestCalendarPermission() {
        // If the permission is already held, the reminders are added at once without a prompt, and
        // the result arrives in onRequestPermissionsResult otherwise.
        boolean needAuth = !PermissionUtil.hasCalendarPermission(getContext());
        if (needAuth) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1024);
        } else {
            addSignUpReminders();
        }
    }

    @Override
    public void onClick(View v) {
        // These two buttons get this fragment as their listener only when the matching is-get flag
        // is set. A ready video is shown with the listener that later claims the reward; otherwise
        // the user sees a toast and a load starts so a later click can succeed.
        switch (v.getId()) {
            case R.id.dati_tv:
                if (AdLoader.isReady(AdUnitManager.adUnit.getDatiRewardVideoUnit())) {
                    AdLoader.showRewardedVideo(getContext(), AdUnitManager.adUnit.getDatiRewardVideoUnit(), quizAdListener);
                } else {
                    ToastUtil.show("金币获取中，请稍后再试");
                    AdLoader.loadRewardedVideo(getContext(), AdUnitManager.adUnit.getDatiRewardVideoUnit(), quizAdListener);
                }
                break;
            case R.id.upgrade_tv:
                if (AdLoader.isReady(AdUnitManager.adUnit.getUpgradeRewardVideoUnit())) {
                    AdLoader.showRewardedVideo(getContext(), AdUnitManager.adUnit.getUpgradeRewardVideoUnit(), upgradeAdListener);
                } else {
                    ToastUtil.show("金币获取中，请稍后再试");
                    AdLoader.loadRewardedVideo(getContext(), AdUnitManager.adUnit.getUpgradeRewardVideoUnit(), upgradeAdListener);
                }
                break;
            default:
        }
    }

}
