/*
 * Runs the real-name check before a cash withdrawal: the user must first authorize through WeChat,
 * then enter a name, ID card number, phone number and SMS code. Verification codes are requested
 * and checked through SMSSDK. Its results arrive at an event handler, are posted to the UI thread
 * and reach handleSmsResult, which hands each one to the one-shot callback stored for that step. A
 * confirmed code leads, through the verify callback, to requestWithdraw, which submits the data
 * with taskId from the launching intent. The activity stays registered on EventBus and with
 * SMSSDK for its whole life, and onDestroy removes both registrations.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.analytics.AnalyticsManager;
import app.holder.StringHolder;
import app.ui.callback.SmsSendCallback;
import app.ui.callback.WeChatLoginCallback;
import app.ui.callback.WeChatVerifyCallback;
import app.ui.callback.WithDrawResultCallback;
import ads.nativeview.ApiClient;
import app.util.Scheduler;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.util.ValidatorUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 提现实名认证
 */
public class WithDrawCheckActivity extends _BaseActivity {
    private static final String PARAM_KEY_USE_WITHDRAW_TASK_ID = "param_key_use_withdraw_task_id";
    private static final String PARAM_KEY_USE_WITHDRAW_AMOUNT = "param_key_use_withdraw_amount";
    public TextView myCashText;
    public TextView weChatCheckStatusText;
    public EditText myNameInput;
    /**
     * Set through setWxAuthorized. Until it is true, onDoneAction refuses to go on and
     * onCheckWeChatAction starts authorization again.
     */
    public boolean wxAuthorized = false;
    public int amount;
    public String taskId;

    public EditText myIdNumberInput;
    public EditText myPhoneInput;
    public EditText myPhoneCodeInput;
    public TextView sendPhoneCodeBtn;

    /**
     * Each callback is stored just before its SMS request and cleared after its first result, so a
     * result for an event with no pending callback is ignored.
     */
    public PhoneCodeCallback phoneCodeCallback;
    public VerifyCodeCallback verifyCallback;
    public SmsEventHandler smsHandler = null;
    public WxLoginCallback wxLoginCallback = null;

    public static void start(Context context, String taskId, int amount) {
        Intent intent = new Intent(context, WithDrawCheckActivity.class);
        intent.putExtra(PARAM_KEY_USE_WITHDRAW_TASK_ID, taskId);
        intent.putExtra(PARAM_KEY_USE_WITHDRAW_AMOUNT, amount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_check_layout);
        ButterKnife.bind(this);
        smsHandler = new SmsEventHandler(this);
        // The handler holds the activity only through a weak reference, so the SDK's registration
        // does not keep a destroyed activity reachable.
        SMSSDK.registerEventHandler(smsHandler);
        readIntentExtras();
        myNameInput.requestFocus();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        SMSSDK.unregisterEventHandler(smsHandler);
        WXEntryActivity.loginCallback = null;
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getStringExtra(PARAM_KEY_USE_WITHDRAW_TASK_ID);
            // amount defaults to 0 when the extra is missing, while taskId stays null and later
            // stops onDoneAction.
            amount = intent.getIntExtra(PARAM_KEY_USE_WITHDRAW_AMOUNT, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCashText();
    }

    public final void refreshCashText() {
        // Shows the whole-number amount after a yuan sign, so an amount of 20 renders as ￥20.
        myCashText.setText(String.format("￥%d", amount));
    }

    public void onNavBackAction() {
        finish();
    }

    public void onCheckWeChatAction() {
        if (wxAuthorized) {
            return;
        }
        startWeChatAuth();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: WeChat
     * authorization, name, ID presence and validity, taskId, phone, then code. Spaces are removed
     * from the name and ID before they are checked, and the stripped values are the ones passed
     * on.
     */
    public void onDoneAction() {
        if (!wxAuthorized) {
            ToastUtil.show("请先去微信授权");
            return;
        }

        String name = myNameInput.getText().toString().replace(" ", "");
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show("请输入您的实名姓名");
            return;
        }

        String idNumber = myIdNumberInput.getText().toString().replace(" ", "");
        if (StringUtil.isEmpty(idNumber)) {
            ToastUtil.show("请输入您的身份证号码");
            return;
        }

        if (!ValidatorUtils.isValidIdCard(idNumber)) {
            ToastUtil.show("请输入有效的身份证号码");
            return;
        }

        if (StringUtil.isEmpty(taskId)) {
            ToastUtil.show("状态异常, 请联系客服反馈");
            return;
        }

        String phone = myPhoneInput.getText().toString();
        if (StringUtil.isEmpty(phone) || !ValidatorUtils.isValidPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        String phoneCode = myPhoneCodeInput.getText().toString();
        if (StringUtil.isEmpty(phoneCode)) {
            ToastUtil.show("请输入手机验证码");
            return;
        }

        // The verify callback is stored before the code is submitted, so it is in place when the
        // event 3 result arrives, and it carries the name, ID and phone that requestWithdraw
        // needs. Numbers are always sent with country code 86.
        verifyCallback = new WeChatVerifyCallback(this, name, idNumber, phone);
        SMSSDK.submitVerificationCode("86", phone, phoneCode);
    }

    public final void requestWithdraw(Context context, String name, String idNumber, String phone) {
        ApiClient.getInstance().submitRealName(this, taskId, name, idNumber, phone, "无门槛红包提现", new WithDrawResultCallback(this, context));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCodeRetrieved(StringHolder wx) {
        // An empty code means authorization was not granted. A non-empty code goes to
        // wxLoginCallback once, and the field is cleared so a repeated event is not forwarded
        // twice.
        if (StringUtil.isEmpty(wx.value)) {
            ToastUtil.show("未授权");
            return;
        }

        if (wxLoginCallback != null) {
            wxLoginCallback.onCodeRetrieved(wx.value);
            wxLoginCallback = null;
        }
    }

    public final void startWeChatAuth() {
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtil.show("未检测到微信, 请下载并安装最新版微信");
            // An exception while recording the not-installed event is caught and printed, so it
            // cannot escape the click handler.
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("scene", "提现授权");
                AnalyticsManager.getInstance().trackEventWithParams("wechat_not_install", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            App.getWxApi().sendReq(req);

            // A static field of WXEntryActivity keeps this callback until WeChat answers, the next
            // authorization request replaces it or this screen is destroyed.
            WXEntryActivity.loginCallback = new WeChatLoginCallback(this);
        }
    }

    public void onSendPhoneCodeAction(View view) {
        String phone = myPhoneInput.getText().toString();
        if (StringUtil.isEmpty(phone) || !ValidatorUtils.isValidPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }

        // The callback is stored before the request, so the event 2 result finds it when it comes
        // back.
        phoneCodeCallback = new SmsSendCallback(this, view);
        SMSSDK.getVerificationCode("86", phone);
    }

    public void onWithDrawRecordAction() {
        startActivity(new Intent(this, WithdrawRecordsActivity.class));
    }

    // Event 2: verification code requested; event 3: verification code submitted.
    public final void handleSmsResult(int event, int result, Object data) {
        // Both branches report the raw result value to analytics as a string before passing it on,
        // and analytics exceptions are caught so the stored callback still runs.
        if (event == 2) {
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "" + result);
                AnalyticsManager.getInstance().trackEventWithParams("withdraw_next_request_phone_code", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (phoneCodeCallback != null) {
                phoneCodeCallback.onResult(event, result, data);
                phoneCodeCallback = null;
            }
        }
        if (event == 3) {
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("result", "" + result);
                AnalyticsManager.getInstance().trackEventWithParams("withdraw_next_verify_phone_code", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (verifyCallback != null) {
                verifyCallback.onResult(event, result, data);
                verifyCallback = null;
            }
        }
    }

    // Accessors used by the callback classes.
    public static boolean setWxAuthorized(WithDrawCheckActivity withDrawCheckActivity, boolean authorized) {
        withDrawCheckActivity.wxAuthorized = authorized;
        return authorized;
    }

    public static void dispatchSmsResult(WithDrawCheckActivity withDrawCheckActivity, int event, int result, Object data) {
        withDrawCheckActivity.handleSmsResult(event, result, data);
    }

    /**
     * Its three string arguments are passed to requestWithdraw in order, as name, ID number and
     * phone.
     */
    public static void requestWithdrawFor(WithDrawCheckActivity withDrawCheckActivity, Context context, String user, String password, String level) {
        withDrawCheckActivity.requestWithdraw(context, user, password, level);
    }

    public interface PhoneCodeCallback {
        void onResult(int event, int result, Object data);
    }

    public interface VerifyCodeCallback {
        void onResult(int event, int result, Object data);
    }

    interface WxLoginCallback {
        void onCodeRetrieved(String code);
    }

    private static class SmsEventHandler extends EventHandler {
        public WeakReference<WithDrawCheckActivity> activityRef;

        public SmsEventHandler(WithDrawCheckActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            super.afterEvent(event, result, data);
            // Dispatch is posted to the UI thread, where the views are touched, and is skipped
            // when the activity has already been garbage collected.
            Scheduler.runOnUiThread(() -> {
                WithDrawCheckActivity activity = activityRef.get();
                if (activity != null) {
                    WithDrawCheckActivity.dispatchSmsResult(activity, event, result, data);
                }
            });
        }
    }

}
