/*
 * Shows the settings screen: it fills in the version label, shows the account-security row only
 * for a user with a WeChat open id, and sends row taps to analytics and the matching screen. The
 * view fields are set by ButterKnife.bind through the matching view-binding class, so they must
 * not be touched before that call in onCreate.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import app.analytics.AnalyticsManager;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.util.ToastUtil;

import java.util.Locale;

public class SettingActivity extends _BaseActivity {

    public TextView settingCurrentVersion;
    public RelativeLayout settingSafeLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_layout);
        ButterKnife.bind(this);

        // Formats the fixed version literal, so it renders as "v1.0.6".
        settingCurrentVersion.setText(String.format(Locale.getDefault(), "v%s", "1.0.6"));

        UserProfile userProfile = UserProfileStore.getUser();
        // The security row needs both a stored user and a non-null wechatOpenid. With no user, or
        // a user without an open id, the row is set to GONE and takes no layout space.
        if (userProfile != null && userProfile.wechatOpenid != null) {
            settingSafeLayout.setVisibility(View.VISIBLE);
        } else {
            settingSafeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The no-argument overload only closes the screen and records no analytics event.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Dispatches by view id, and an id not listed does nothing. The two web pages open with
     * different trailing codes: 2 for the service agreement and 1 for the privacy policy.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_user_layout:
                AnalyticsManager.getInstance().trackEvent("user_service_policy");
                CommonWebActivity.start(this, "用户服务协议", "http://www.appsite.example/remoteconf_files/app/user_service.html", 2);
                break;
            case R.id.setting_about_layout:
                AnalyticsManager.getInstance().trackEvent("about_us");
                AboutActivity.start(this);
                break;
            case R.id.setting_check_layout:
                // The update check makes no request; it always shows the same already-latest
                // toast.
                ToastUtil.show("已经是最新版了");
                break;
            case R.id.setting_proxy_layout:
                AnalyticsManager.getInstance().trackEvent("private_policy");
                CommonWebActivity.start(this, "隐私政策", "http://www.appsite.example/remoteconf_files/app/user_privacy.html", 1);
                break;

            case R.id.setting_safe_layout:
                // This row records two analytics events, one before and one after opening the user
                // info screen.
                AnalyticsManager.getInstance().trackEvent("account");
                UserInfoActivity.start(this);
                AnalyticsManager.getInstance().trackEvent("account_security_click");
                break;
        }
    }
}
