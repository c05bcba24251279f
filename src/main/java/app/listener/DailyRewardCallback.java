/*
 * Shows a toast for the daily reward claim. On success only, it stores today's date text under
 * sp_task_daily_jiangli_date, formatted with DateUtil.DEFAULT_FORMAT. Failures show the message
 * that dispatchError may already have replaced.
 */
package app.listener;

import app.api.response.RewardClaimResponse;
import ads.nativeview.ApiCallback;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;
import com.quateto.money.billionaire.fragment.DatiFragment;

/**
 * 每日奖励领取回调：成功后记录领取日期
 */
public class DailyRewardCallback extends ApiCallback<RewardClaimResponse> {

    public final DatiFragment fragment;

    public DailyRewardCallback(DatiFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardClaimResponse bonusResponse) {
        ToastUtil.show("领取成功");
        PrefsStore.putString("sp_task_daily_jiangli_date", DateUtil.getDateText(DateUtil.DEFAULT_FORMAT));
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
