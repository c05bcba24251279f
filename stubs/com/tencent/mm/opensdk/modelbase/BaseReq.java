// Stand-in for the WeChat OpenSDK request base (com.tencent.mm.opensdk.modelbase).
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public void toBundle(Bundle b) {
        b.putInt("_wxapi_command_type", getType());
        b.putString("_wxapi_basereq_transaction", transaction);
    }
}
