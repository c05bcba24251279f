/*
 * Shows the signed-in user's avatar and name and refreshes them on every resume, so stored profile
 * changes appear when the screen returns to the front. The back and logout taps are wired by the
 * view-binding class, and a logout tap records an analytics event and then opens LogoutDialog.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import com.bumptech.glide.Glide;

import app.analytics.AnalyticsManager;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import com.quateto.money.billionaire.view.dialog.LogoutDialog;

public class UserInfoActivity extends _BaseActivity {

    public ImageView infoAvatarImg;
    public TextView infoUserNameTv;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_user_info_layout);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }

    public void onLoginOutClicked() {
        AnalyticsManager.getInstance().trackEvent("unsubsribe_click");
        LogoutDialog logoutDialog = new LogoutDialog(this);
        logoutDialog.setListener(() -> {
            UserProfileStore.clearUser();
            finish();
        });
        logoutDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        UserProfile userProfile = UserProfileStore.getUser();
        // The avatar loads only for a WeChat user with a non-empty avatar URL, while the name is
        // set for any stored user. With no stored user, both views keep whatever they already
        // show.
        if (userProfile != null && userProfile.wechatOpenid != null && !TextUtils.isEmpty(userProfile.avatar)) {
            Glide.with(this).load(userProfile.avatar).into(infoAvatarImg);
        }

        if (userProfile != null) {
            infoUserNameTv.setText(userProfile.name);
        }
    }
}
