/*
 * First step of a two-step logout confirmation. Confirm closes this dialog and opens a
 * LogoutSecondDialog; cancel only closes. The LogoutListener stored here is never called in this
 * class. Instead, the second dialog gets a LogoutDialogListener built from this dialog, and
 * getListener is the static accessor through which code holding the dialog reads that field.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quateto.money.billionaire.R;

import unnamed.LogoutDialogListener;

/**
 * 退出登录弹窗
 */
public class LogoutDialog extends Dialog {

  LogoutSecondDialog.LogoutListener listener;

  public LogoutDialog(@NonNull Context context) {
    this(context, R.style.logout_dialog);
  }

  public static LogoutSecondDialog.LogoutListener getListener(LogoutDialog dialog) {
    return dialog.listener;
  }

  public LogoutDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
    setContentView(view);
    ButterKnife.bind(this, view);
  }

  @OnClick({ R.id.confirm, R.id.cancel }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.confirm:
        // This dialog is dismissed before the second one is shown, so only one is on screen, and
        // the second is built from this dialog's context.
        dismiss();
        LogoutSecondDialog logoutSecondDialog = new LogoutSecondDialog(getContext());
        logoutSecondDialog.setListener(new LogoutDialogListener(this));
        logoutSecondDialog.show();
        break;
      case R.id.cancel:
        dismiss();
        break;
    }
  }

  public void setListener(LogoutSecondDialog.LogoutListener listener) {
    this.listener = listener;
  }
}
