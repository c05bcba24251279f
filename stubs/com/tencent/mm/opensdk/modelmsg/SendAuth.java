// Stand-in for the WeChat OpenSDK authorization messages (com.tencent.mm.opensdk.modelmsg).
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle b) {
            super.toBundle(b);
            b.putString("_wxapi_sendauth_req_scope", scope);
            b.putString("_wxapi_sendauth_req_state", state);
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle b) {
            fromBundle(b);
        }

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void fromBundle(Bundle b) {
            super.fromBundle(b);
            code = b.getString("_wxapi_sendauth_resp_token");
            state = b.getString("_wxapi_sendauth_resp_state");
        }
    }
}
