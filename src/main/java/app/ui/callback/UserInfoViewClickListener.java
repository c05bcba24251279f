/*
 * Click callback that ignores the clicked view and forwards every click to
 * UserInfoActivity.onViewClicked. The binding reference is stored but not read here.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.UserInfoActivity;
import com.quateto.money.billionaire.activity.UserInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

// UserInfoActivity 视图点击。
public class UserInfoViewClickListener extends DebouncingOnClickListener {
    public final UserInfoActivity_ViewBinding binding;
    public final UserInfoActivity activity;
    public UserInfoViewClickListener(UserInfoActivity_ViewBinding b, UserInfoActivity a) { this.binding = b; this.activity = a; }
    @Override public void doClick(View view) { activity.onViewClicked(); }
}
