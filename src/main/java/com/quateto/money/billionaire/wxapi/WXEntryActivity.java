package com.quateto.money.billionaire.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quateto.money.billionaire.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.holder.StringHolder;

/**
 * 微信回调页面：授权成功后把 code 交给登记的回调（一次），并以 StringHolder 事件发出（未授权时 code 为空）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public interface LoginCallback {
        void onAuthCode(String code);
    }

    public interface CodeCallback {
        void onCodeReceived(String code);
    }

    public static LoginCallback loginCallback;
    public static CodeCallback authCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        // the answer belongs to the request that set its callback: hand it on once
        LoginCallback login = loginCallback;
        CodeCallback auth = authCallback;
        loginCallback = null;
        authCallback = null;
        StringHolder holder = new StringHolder();
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            holder.value = ((SendAuth.Resp) resp).code;
            if (login != null) {
                login.onAuthCode(holder.value);
            }
            if (auth != null) {
                auth.onCodeReceived(holder.value);
            }
        }
        EventBus.getDefault().post(holder);
    }
}
