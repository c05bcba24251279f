/*
 * Static entry points that start backend requests through the ApiClient singleton and route each
 * reply through its own callback class. Every operation has a short overload that fixes showCancel
 * to true, and a full one. When the listener is non-null and showCancel holds, the full overload
 * shows a progress message. It then passes the application context and a new callback holding the
 * listener, that flag and the caller's next. The callbacks later check isCancelled, dismiss the
 * listener and forward to next, so one showCancel value controls both showing and dismissing.
 */
package ads.nativeview;

import android.content.Context;

import app.api.model.UserProfile;
import app.api.response.CoinRewardResponse;
import app.api.response.EmptyResponse;
import app.api.response.InviteSummaryResponse;
import app.api.response.RewardApplyResponse;
import app.api.response.RewardClaimResponse;
import app.api.response.WithdrawListResponse;

import com.quateto.money.billionaire.App;

import app.util.DateUtil;

import java.util.Date;

public class ApiRequests {

    public static void loadWokeGame(final ProgressListener dialog, final ApiCallback<RewardApplyResponse> next) {
        loadWokeGame(dialog, true, next);
    }

    public static void reportQualified(final ProgressListener dialog, final String params,
            final ApiCallback<RewardApplyResponse> next) {
        reportQualified(dialog, true, params, next);
    }

    /**
     * With showCancel false the listener gets no message and is never dismissed, yet a cancelled
     * listener still makes the callback drop the reply.
     */
    public static void updateUserInfo(final ProgressListener dialog, boolean showCancel,
            final ApiCallback<UserProfile> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("正在更新用户信息");
        }
        ApiClient.getInstance().fetchUserInfo(getAppContext(), new UpdateUserInfoCallback(dialog, showCancel, next));
    }

    public static void login(final ProgressListener dialog, int mLoginType, long timeStamp, boolean isFirstLogin,
            final ApiCallback<UserProfile> next) {
        login(dialog, true, mLoginType, timeStamp, isFirstLogin, next);
    }

    /**
     * Every request uses the application context from the App singleton rather than one supplied
     * by the caller; App.getAppInstance() has to return an instance before any request starts.
     */
    public static Context getAppContext() {
        return App.getAppInstance().getApplicationContext();
    }

    public static void loadWokeGame(final ProgressListener dialog, boolean showCancel,
            final ApiCallback<RewardApplyResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("加载中...");
        }
        // The date comes from DateUtil.shiftDate on now with 1 and 86400000, the millisecond count
        // of one day, whereas loadGameStatus formats now unshifted; both query the woke_game
        // challenge info but deliver through different callback classes.
        String dateStr = DateUtil.formatDate(DateUtil.shiftDate(DateUtil.now(), 1L, 86400000), DateUtil.DATE_PATTERN);
        ApiClient.getInstance().fetchChallengeInfo(getAppContext(), "woke_game", dateStr,
                new LoadWokeGameDateCallback(dialog, showCancel, next));
    }

    public static void reportQualified(final ProgressListener dialog, boolean showCancel, final String params,
            final ApiCallback<RewardApplyResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("加载中...");
        }
        // Qualification is reported with the unshifted current date, the same string
        // loadGameStatus queries with.
        String dateStr = DateUtil.formatDate(DateUtil.now(), DateUtil.DATE_PATTERN);
        ApiClient.getInstance().submitChallengeData(getAppContext(), "woke_game", dateStr, params,
                new ReportQualifiedCallback(dialog, showCancel, next));
    }

    public static void login(final ProgressListener dialog, boolean showCancel, int mLoginType, long timeStamp,
            boolean isFirstLogin, final ApiCallback<UserProfile> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("正在登陆...");
        }

        // Login parameters pass straight through; LoginCallback forwards the profile without
        // storing it.
        ApiClient.getInstance().loginForVisitor(getAppContext(), mLoginType, timeStamp, isFirstLogin,
                new LoginCallback(dialog, showCancel, next));
    }

    public static void submitTask(final ProgressListener dialog, String taskType, int count, int coin,
            String taskId, final ApiCallback<RewardClaimResponse> next) {
        submitTask(dialog, true, taskType, count, coin, taskId, next);
    }

    public static void submitTask(final ProgressListener dialog, boolean showCancel, String taskType, int count,
            int coin, String taskId, final ApiCallback<RewardClaimResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("处理中...");
        }
        // taskId is not sent in this request; it only travels in SubmitTaskCallback2, which uses
        // it for the local coin report and record.
        ApiClient.getInstance().submitTask(getAppContext(), taskType, count, coin,
                new SubmitTaskCallback2(taskId, taskType, dialog, showCancel, next));
    }

    public static void getInvitationRecords(final ProgressListener dialog, String period,
            final ApiCallback<EmptyResponse> next) {
        getInvitationRecords(dialog, true, period, next);
    }

    public static void getWithdrawInfo(final ProgressListener dialog, final ApiCallback<WithdrawListResponse> next) {
        getWithdrawInfo(dialog, true, next);
    }

    public static void getInvitationRecords(final ProgressListener dialog, boolean showCancel, String period,
            final ApiCallback<EmptyResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("加载中...");
        }
        // The period goes to ApiClient.fetchTaskList; next must be non-null because
        // GetInvitationRecordsCallback calls it without checking.
        ApiClient.getInstance().fetchTaskList(getAppContext(), period,
                new GetInvitationRecordsCallback(dialog, showCancel, next));
    }

    public static void getWithdrawInfo(final ProgressListener dialog, boolean showCancel,
            final ApiCallback<WithdrawListResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("加载中...");
        }
        // Withdraw info is fetched via ApiClient.fetchSignInfo, which receives only the context.
        ApiClient.getInstance().fetchSignInfo(getAppContext(), new GetWithdrawInfoCallback(dialog, showCancel, next));
    }

    public static void multiplyReward(final ProgressListener dialog, String taskType, String productId, final int multiply, String ritualId, final ApiCallback<CoinRewardResponse> next) {
        multiplyReward(dialog, true, taskType, productId, multiply, ritualId, next);
    }

    public static void multiplyReward(final ProgressListener dialog, boolean showCancel, String taskType, String productId, final int multiply, final String ritualId, final ApiCallback<CoinRewardResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("正在领取翻倍奖励...");
        }
        // Argument order matters here. multiply, ritualId, taskType and productId fill the
        // callback's multiple, missionId, rewardType and source, so an empty ritualId skips the
        // local coin record and productId becomes that record's source.
        ApiClient.getInstance().submitDoubleTask(getAppContext(), taskType, productId, multiply,
                new MultiplyRewardCallback(multiply, ritualId, taskType, productId, dialog, showCancel, next));
    }

    public static void loadGameStatus(final ProgressListener dialog, final ApiCallback<RewardApplyResponse> next) {
        loadGameStatus(dialog, true, next);
    }

    public static void loadGameStatus(final ProgressListener dialog, boolean showCancel,
            final ApiCallback<RewardApplyResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("加载中...");
        }
        String dateStr = DateUtil.formatDate(DateUtil.now(), DateUtil.DATE_PATTERN);
        ApiClient.getInstance().fetchChallengeInfo(getAppContext(), "woke_game", dateStr,
                new LoadWokeGameCallback(dialog, showCancel, next));
    }

    public static void applyChallenge(final ProgressListener dialog, final String params,
            final ApiCallback<RewardApplyResponse> next) {
        applyChallenge(dialog, true, params, next);
    }

    public static void applyChallenge(final ProgressListener dialog, boolean showCancel, final String params,
            final ApiCallback<RewardApplyResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("正在报名...");
        }
        // The date string is computed exactly as in loadWokeGame, so both send the same date when
        // called on the same day.
        String dateStr = DateUtil.formatDate(DateUtil.shiftDate(DateUtil.now(), 1L, 86400000), DateUtil.DATE_PATTERN);
        ApiClient.getInstance().submitChallengeWithData(getAppContext(), "woke_game", dateStr, params,
                new ApplyChallengeCallback(dialog, showCancel, next));
    }

    public static void bindWechat(final ProgressListener dialog, String type, String code,
            final ApiCallback<UserProfile> next) {
        bindWechat(dialog, true, type, code, next);
    }

    public static void bindWechat(final ProgressListener dialog, boolean showCancel, String type, String code,
            final ApiCallback<UserProfile> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("加载中...");
        }
        // On success BindWechatCallback saves the returned profile even if the listener has been
        // cancelled in the meantime.
        ApiClient.getInstance().bindWechatCode(getAppContext(), type, code,
                new BindWechatCallback(dialog, showCancel, next));
    }

    public static void getPrizeStatus(final ProgressListener dialog, boolean includeData, Date date,
            final ApiCallback<InviteSummaryResponse> next) {
        getPrizeStatus(dialog, true, includeData, date, next);
    }

    public static void getPrizeStatus(final ProgressListener dialog, boolean showCancel, boolean includeData,
            Date date, final ApiCallback<InviteSummaryResponse> next) {
        if (dialog != null && showCancel) {
            dialog.showMessage("加载中...");
        }
        // includeData and date pass unchanged to fetchRecords; next must be non-null since
        // GetPrizeStatusCallback invokes it unconditionally.
        ApiClient.getInstance().fetchRecords(getAppContext(), includeData, date,
                new GetPrizeStatusCallback(dialog, showCancel, next));
    }

    /**
     * Progress contract shared by the callbacks: isCancelled is checked first, and a true result
     * drops the reply before next sees it. dismiss2 is the only method they use to close the
     * indicator.
     */
    public interface ProgressListener {
        void showMessage(String message);

        boolean isCancelled();

        void dismiss2();
    }

}
