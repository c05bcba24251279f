/*
 * Click callback that ignores the view and forwards every click to
 * UserInfoActivity.onLoginOutClicked. The binding is stored but unused here.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.UserInfoActivity;
import com.quateto.money.billionaire.activity.UserInfoActivity_ViewBinding;

import f.a.b_2;

// UserInfoActivity 退出登录按钮。
public class UserInfoLogoutClickListener extends b_2 {
    public final UserInfoActivity_ViewBinding binding;
    public final UserInfoActivity activity;
    public UserInfoLogoutClickListener(UserInfoActivity_ViewBinding b, UserInfoActivity a) { this.binding = b; this.activity = a; }
    @Override public void a(View view) { activity.onLoginOutClicked(); }
}
