// Stand-in for the XG (Tencent) push SDK's operation callback (com.tencent.android.tpush).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int code, String msg);
}
