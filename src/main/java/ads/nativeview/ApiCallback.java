/*
 * Base class for request callbacks. The response handlers in this package call dispatchSuccess and
 * dispatchError rather than onSuccess or onError. That way every error first passes through a
 * table that swaps the server message for a fixed prompt on known codes before it reaches the
 * subclass.
 */
package ads.nativeview;

/**
 * 接口回调基类，失败时先按错误码转换提示文字
 * @param <T> 成功时的结果类型
 */
public abstract class ApiCallback<T>{


    /**
     * 业务层成功的回调
     * @param result 返回的结果对象
     */
    public abstract void onSuccess(T result);

    /**
     * 业务层错误的回调
     * @param code 错误代码
     * @param msg 错误消息
     */
    public abstract void onError(int code, String msg);

    /**
     * 真正去进行成功回调的调用者
     */
    public void dispatchSuccess(T result){
        this.onSuccess(result);
    }

    /**
     * 真正去进行失败回调的调用者
     */
    public void dispatchError(int code, String msg){
        // Codes must match exactly, and the code itself is passed on unchanged; only msg is
        // replaced. Code -1, which the handlers use for transport exceptions, is not listed, so
        // the exception text reaches onError as is.
        switch (code){
            case -32 :
            case -37 :
                msg = "请先绑定微信";
                break;

            case -7 :
            case -8 :
                msg = "您已完成此任务, 请不要重复提交~";
                break;

            case -999 :
            case -4 :
                msg = "网络异常";
                break;

            case -34:
                msg = "邀请码不存在，请检查后重新输入";
                break;

            case -36:
                msg = "今天被邀请人数太多了，明天再来输入邀请码拿金币";
                break;

            case -3:
                msg = "系统设置错误";
                break;

            case -84:
                msg = "这张卡片你刚刚挂过了, 休息一下再来吧";
                break;

            case -14:
                msg = "翻倍时间已超出";
                break;

            default :
                break;
        }
        this.onError(code, msg);
    }
}
