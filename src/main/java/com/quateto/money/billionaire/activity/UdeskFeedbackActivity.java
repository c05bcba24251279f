/*
 * Opens a customer-service screen with a back button and a contact entry. The static start method
 * initializes UdeskSDKManager at most once per process, guarded by udeskInitialized, then launches
 * this activity. Tapping the contact entry builds user info from the stored coin info and the
 * device id, then enters a chat with voice and camera turned off.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;

import java.util.HashMap;
import java.util.Map;

import app.util.DeviceUtil;
import app.util.DebugLog;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;

public class UdeskFeedbackActivity extends _BaseActivity implements View.OnClickListener {

    //返回按钮
    public ImageView backButton;

    //联系客服入口
    public LinearLayout contactLayout;

    // 持一个参数用于控制，防止多次初始化
    public static boolean udeskInitialized;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131558868);
        initView();
    }

    public static void start(Context context, String domain, String appId, String apiKey)
    {
        if (!udeskInitialized)
        {
            DebugLog.log("初始化 Udesk");
            // The flag is static, so it lasts for the process and is shared by every caller of
            // start.
            udeskInitialized = true;
            // initApiKey takes apiKey before appId, the reverse of the order in this method's
            // parameters.
            UdeskSDKManager.getInstance().initApiKey(App.getAppInstance(), domain, apiKey, appId);
        }
        // A new Intent is built on every call, whether or not initialization just ran.
        Intent intent = new Intent(context, UdeskFeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 返回 App 名称
     */
    public String getAppLabel()
    {
        try
        {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // labelRes is resolved in this app's resources. Any exception prints the stack trace
            // and yields an empty string.
            return getResources().getString(labelRes);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 设置自定义的用户信息并进入客服会话
     */
    public final void launchChat()
    {
        UserProfile coinInfo = UserProfileStore.getUser();
        // With no coin info, the tap does nothing.
        if (coinInfo != null)
        {
            String userId = coinInfo.userId;
            String sdkToken = DeviceUtil.getDeviceId(this);
            // The name is the label, "_" and the user id; if the label lookup failed, the name
            // starts with "_".
            String nickName = getAppLabel() + "_" + userId;
            Map<String, String> info = new HashMap<>();
            info.put("sdk_token", sdkToken);
            info.put("nick_name", nickName);
            UdeskConfig.Builder builder = new UdeskConfig.Builder();
            builder.setDefualtUserInfo(info);
            //关闭语音
            builder.setUseVoice(false);

            //关闭拍摄
            builder.setUsecamera(false);
            // The device id serves both as sdk_token in the user info and as the id passed to
            // entryChat.
            UdeskSDKManager.getInstance().entryChat(getApplicationContext(), builder.build(), sdkToken);
        }
    }

    /**
     * 初始化控件
     */
    public final void initView()
    {
        backButton = (ImageView) findViewById(R.id.iv_back);
        contactLayout = (LinearLayout) findViewById(R.id.ll_custom_service);
        backButton.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The ids come from the views found in initView, so both of those ids must exist in the
        // layout.
        if (v.getId() == backButton.getId())
        {
            finish();
        }
        else if (v.getId() == contactLayout.getId())
        {
            launchChat();
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }
}
