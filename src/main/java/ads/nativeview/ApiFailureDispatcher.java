/*
 * Runnable that passes the stored IOException to the callback's onFailure when run, letting the
 * caller choose the thread that delivers the failure.
 */
package ads.nativeview;

import java.io.IOException;

/**
 * API失败调度
 */
public class ApiFailureDispatcher implements Runnable {

    public final ApiClient2.ApiCallback callback;
    public final IOException ex;

    /**
     * 构造API失败调度
     * @param callback 状态回调
     * @param ex       异常信息
     */
    public ApiFailureDispatcher(ApiClient2.ApiCallback callback, IOException ex) {
        this.callback = callback;
        this.ex = ex;
    }

    /**
     * 通知回调失败
     */
    @Override
    public void run() {
        callback.onFailure(ex);
    }
}
