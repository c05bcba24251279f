/*
 * Handles the WeChat binding started from the task list. Success, failure and cancel each show the
 * message as a toast, and failure also logs user_bind_wechat_fail. onStart logs
 * user_bind_wechat_succ and refreshes the fragment's new-user task list.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;

import app.analytics.AnalyticsManager;
import app.util.ToastUtil;
import ads.nativeview.WechatLogin;

import java.util.HashMap;
import java.util.Map;

public class WeChatBindCallback implements WechatLogin.LoginCallback {
    public final TaskListFragment fragment;

    public WeChatBindCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
        // 埋点记录绑定失败
        Map<String, String> params = new HashMap<>();
        // Both events use the same "from" key and value, so failures and starts from this page can
        // be grouped together.
        params.put("from", "\u4efb\u52a1");
        AnalyticsManager.getInstance().trackEventWithParams("user_bind_wechat_fail", params);
    }

    @Override
    public void onCancel(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onStart() {
        // 埋点记录
        Map<String, String> params2 = new HashMap<>();
        params2.put("from", "\u4efb\u52a1");
        // The event named for success and the task-list refresh both run from onStart; onSuccess
        // only shows a toast.
        AnalyticsManager.getInstance().trackEventWithParams("user_bind_wechat_succ", params2);
        TaskListFragment.refreshNewUserTasksStatic(fragment);
    }
}
