/*
 * Result handler for the daily claim request from the task list. On success it stores today's
 * date, in the day pattern, under a preferences key and hides the fragment's claim row. On failure
 * it shows a toast with the server message and changes nothing.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.TaskListFragment;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class DailyJiangliCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskListFragment fragment;

    public DailyJiangliCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardClaimResponse coinRewardResponse) {
        ToastUtil.show("领取成功");
        PrefsStore.putString("sp_task_daily_jiangli_date", DateUtil.formatDate(DateUtil.DAY_PATTERN));

        fragment.dailyJiangliLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show("领取失败：" + message);

    }
}
