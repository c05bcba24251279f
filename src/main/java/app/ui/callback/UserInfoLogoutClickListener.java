/*
 * Click callback that ignores the view and forwards every click to
 * UserInfoActivity.onLoginOutClicked. The binding is stored but unused here.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.UserInfoActivity;
import com.quateto.money.billionaire.activity.UserInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

// UserInfoActivity 退出登录按钮。
public class UserInfoLogoutClickListener extends DebouncingOnClickListener {
    public final UserInfoActivity_ViewBinding binding;
    public final UserInfoActivity activity;
    public UserInfoLogoutClickListener(UserInfoActivity_ViewBinding b, UserInfoActivity a) { this.binding = b; this.activity = a; }
    @Override public void doClick(View view) { activity.onLoginOutClicked(); }
}
