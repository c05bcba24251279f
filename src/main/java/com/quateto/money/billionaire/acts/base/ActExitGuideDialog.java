/*
 * Shows a dialog that cannot be cancelled, points the user to another in-app activity, and keeps a
 * per-day count of how often the user declined it. showRandomGuide picks an activity type, builds
 * the dialog and shows it; onCreate inflates the layout, binds views through ButterKnife and fills
 * the title and content for that type. Clicks reach onViewClicked, which either launches the
 * chosen activity and dismisses, or records a decline in preferences and passes the dialog to the
 * NoThanksListener. The decline count is stored as one "millis,count" string that is reset
 * whenever its date is not today.
 */
package com.quateto.money.billionaire.acts.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.ScratchCardListActivity;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;

import app.util.rand.RandomUtils;
import app.analytics.AnalyticsManager;
import app.util.DateUtils;
import app.util.PrefsStore;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A dialog that guides the user to another activity.
 *
 * 退出dialog, 引导进入其他活动.
 */
public class ActExitGuideDialog extends Dialog {
    /**
     * 任何用户操作如果需要响应, 则通过回调.
     */
    public interface NoThanksListener {
        void onNoThanks(ActExitGuideDialog dialog);
    }

    /**
     * Activity type codes. showRandomGuide only ever offers DAILY_TURNTABLE and SCRATCH_CARD,
     * while the switch methods below handle all four when a type is passed to the constructor
     * directly.
     */
    private static final int NEAREST_BIG_GIFT = 1;
    private static final int DAILY_TURNTABLE = 2;
    private static final int GUESS_IDIOM = 3;
    private static final int SCRATCH_CARD = 4;

    /**
     * The stored value is the record time in milliseconds, a comma, then the count, for example
     * "<millis>,2".
     */
    private static final String SP_KEY_CANCEL_TIMES = "sp_actexitguidedialog_click_cancel_times_today";

    /**
     * Set in onCreate and cleared in dismiss, so it is null before the dialog is first created and
     * after it closes.
     */
    public Unbinder unbinder;

    public Activity activity;
    public NoThanksListener callback;
    public int activityType;

    public TextView tvTitle;
    public TextView tvContent;
    public TextView ivBtn;

    /**
     * The activity, not the dialog context, is used to launch the next screen; the type selects
     * the texts and the target, and callback may be null.
     */
    public ActExitGuideDialog(Activity activity, int activityType, NoThanksListener callback) {
        super(activity, R.style.dialogNoBg_dark_0_9);

        this.activity = activity;
        this.activityType = activityType;
        this.callback = callback;
    }

    /**
     * 显示一个随机的退出引导
     *
     * @return 是否显示了引导; 如果返回false, 则说明所有活动均已完成.
     */
    public static boolean showRandomGuide(Activity activity, int currentActType, NoThanksListener callback) {
        final List<Integer> activityTypes = new ArrayList<>();
        // The current activity's type is excluded so the guide never points back to the screen
        // being left, and each candidate is also skipped when its static flag is set.
        if (currentActType != ActExitGuideDialog.DAILY_TURNTABLE && !DailyTurntableActivity.hasPlayedToday) {
            activityTypes.add(ActExitGuideDialog.DAILY_TURNTABLE);
        }
        if (currentActType != ActExitGuideDialog.SCRATCH_CARD && !ScratchCardListActivity.needRefresh) {
            activityTypes.add(ActExitGuideDialog.SCRATCH_CARD);
        }
        // An empty list means nothing is offered and no dialog is created.
        if (activityTypes.isEmpty()) {
            return false;
        } else {
            final ActExitGuideDialog dialog = new ActExitGuideDialog(activity,
                    RandomUtils.randomFromList(activityTypes), callback);
            dialog.show();
            return true;
        }
    }

    /**
     * 重置cancel次数记录 (设为0)
     */
    public static void resetCancelTimesToday() {
        final Date dateToday = DateUtils.getCurrentDate();
        PrefsStore.putString(SP_KEY_CANCEL_TIMES, dateToday.getTime() + "," + 0);
    }

    /**
     * 今天点击X按钮的次数
     */
    public static int getCancelTimesToday() {
        final Date dateToday = DateUtils.getCurrentDate();
        // With no stored value, the default splits into " " and "0"; parsing " " throws
        // NumberFormatException, so the record is reset to today with 0 and 0 is returned.
        final String cancelTimesStr = PrefsStore.getString(SP_KEY_CANCEL_TIMES, " " + "," + "0");
        final String[] cancelTimeStrArr = cancelTimesStr.split(",");
        // A value with more or fewer than one comma is replaced with a fresh zero record.
        if (cancelTimeStrArr.length != 2) {
            resetCancelTimesToday();
            return 0;
        }
        try {
            final long dateAlreadyRecordedTime = Long.parseLong(cancelTimeStrArr[0]);
            final int cancelTimesYesterday = Integer.parseInt(cancelTimeStrArr[1]);

            final Date dateAlreadyRecorded = new Date(dateAlreadyRecordedTime);
            // The count is returned only when the stored time falls on the current day; a record
            // from any other day falls through and is reset to zero.
            if (DateUtils.isSameDay(dateAlreadyRecorded, dateToday)) {
                // 记录的日期是今天
                return cancelTimesYesterday;
            }
        } catch (NumberFormatException e) {
            resetCancelTimesToday();
            return 0;
        }

        resetCancelTimesToday();
        return 0;
    }

    public final void setDialogSize() {
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up tvTitle, tvContent and
        // ivBtn in it; those fields are null until then.
        setContentView(R.layout.actexitguidedialog_layout);
        this.unbinder = ButterKnife.bind(this);
        // Both touching outside and the back key are disabled, so the dialog closes only through
        // its buttons or a call to dismiss().
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        setDialogSize();
        tvTitle.setText(getTitleText(activityType));
        tvContent.setText(getContentText(activityType));
        startIconAnimation(ivBtn);
    }

    /**
     * 用户操作
     */
    public void onViewClicked(View view) {
        // iv_bg and iv_btn both launch the activity; tv_no_3ks only records the decline and leaves
        // closing the dialog to the callback.
        switch (view.getId()) {
            case R.id.iv_bg:
            case R.id.iv_btn:
                // ! 去完成活动
                AnalyticsManager.getInstance().trackEvent("once_more");
                jumpToActivity(activityType);
                break;
            case R.id.tv_no_3ks:
                // ! 非常感谢
                AnalyticsManager.getInstance().trackEvent("no_thanks");
                recordCancel();
                if (callback != null) {
                    callback.onNoThanks(this);
                }
                break;
        }
    }

    /**
     * 记录放弃活动
     */
    public static void recordCancel() {
        // Reading first also resets a stale record, so the first decline on a new day is stored as
        // 1: a same-day record of 2 becomes "<now>,3", while a record from yesterday becomes
        // "<now>,1".
        final int cancelTimes = getCancelTimesToday();
        String todayAndCancelTimes = DateUtils.getCurrentDate().getTime() + "," + (cancelTimes + 1);
        PrefsStore.putString(SP_KEY_CANCEL_TIMES, todayAndCancelTimes);
    }

    /**
     * 根据活动类型跳转到相关的活动
     */
    public final void jumpToActivity(int type) {
        // Unknown types show an error toast instead of launching anything; the dialog is dismissed
        // in every case.
        switch (type) {
            case NEAREST_BIG_GIFT:
                TurntableActivity.openNearestAct(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;
            case DAILY_TURNTABLE:
                DailyTurntableActivity.launch(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;
            case GUESS_IDIOM:
                DaltaNiaActivity.start(activity, "退出活动的引导", ActExitGuideDialog.class.getCanonicalName());
                break;
            case SCRATCH_CARD:
                ScratchCardListActivity.launch(activity, ActExitGuideDialog.class.getCanonicalName(), "act_dialog");
                break;
            default:
                ToastUtil.show("错误, 试图跳转一个未知的活动");
        }
        dismiss();
    }

    /**
     * 设置按钮动画
     */
    public final void startIconAnimation(View view) {
        // The loaded animation is cast to AnimationSet, so R.anim.idioms_scale_anim must have a
        // set as its root; the linear interpolator replaces the one from the resource.
        AnimationSet animation = (AnimationSet)AnimationUtils.loadAnimation(getContext(), R.anim.idioms_scale_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        view.startAnimation(animation);
    }

    /**
     * 设置引导语
     */
    public final String getContentText(int type) {
        switch (type) {
            case NEAREST_BIG_GIFT:
                return "领iPhone 11 Pro Max";
            case DAILY_TURNTABLE:
                return "金币大奖赚不停";
            case GUESS_IDIOM:
                return "赢惊喜大礼";
            case SCRATCH_CARD:
                return "千元现金等你拿";
            default:
                return "未知活动";
        }
    }

    /**
     * 引导标题
     */
    public final String getTitleText(int type) {
        switch (type) {
            case NEAREST_BIG_GIFT:
                return "集碎片";
            case DAILY_TURNTABLE:
                return "幸运大转盘";
            case GUESS_IDIOM:
                return "猜成语";
            case SCRATCH_CARD:
                return "开心刮刮乐";
            default:
                return "未知活动";
        }
    }
}
