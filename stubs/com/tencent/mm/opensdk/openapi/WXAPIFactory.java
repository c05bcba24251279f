// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory): requests go to the WeChat app
// (package com.tencent.mm) as an intent when it is installed; WeChat's answer, delivered to the app's
// .wxapi.WXEntryActivity as intent extras, is read back by handleIntent. An auth request is answered here in
// WeChat's place: granted, with a code naming this device's WeChat account (its ANDROID_ID), sent to that activity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext(), appId);
    }

    static class Api implements IWXAPI {
        final Context context;
        String appId;
        boolean registered;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            appId = id;
            registered = true;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!registered || !isWXAppInstalled()) {
                return false;
            }
            Bundle b = new Bundle();
            req.toBundle(b);
            Intent intent = new Intent().setPackage("com.tencent.mm").putExtras(b)
                    .putExtra("_mmessage_appPackage", context.getPackageName()).putExtra("_wxapi_appid", appId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (req instanceof SendAuth.Req) {
                b.putInt("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                b.putString("_wxapi_sendauth_resp_token", "auth-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                b.putString("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
                String pkg = context.getPackageName();
                intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity").putExtras(b).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle b = intent == null ? null : intent.getExtras();
            if (b == null || b.getInt("_wxapi_command_type") != SendAuth.TYPE) {
                return false;
            }
            handler.onResp(new SendAuth.Resp(b));
            return true;
        }
    }
}
