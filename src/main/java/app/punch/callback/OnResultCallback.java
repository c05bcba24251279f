package app.punch.callback;

import android.util.Log;

import app.api.response.RewardClaimResponse;

public abstract class OnResultCallback<T> {
    public static int FAILURE_CODE = 0;
    public static int SUCCESS_CODE = 1;

    public OnResultCallback(){
    }

    /**
     * 回调结果，输出日志方便调试
     * @param type 结果类型
     * @param message 说明
     * @param result 实际结果
     */
    public void onResult(int type,String message,T result, RewardClaimResponse rewardClaimResponse){
        Log.d("OnResultCallback", "{code :"+type+",message:"+message+",result:"+ (null!=result?result.toString():"{null}}"));
        dispatch(type,message,result,rewardClaimResponse);
    }

    /**
     * 结果分发
     * @param type 结果类型
     * @param message 说明
     * @param result 实际结果
     */
    public abstract void dispatch(int type, String message, T result, RewardClaimResponse rewardClaimResponse);
}
