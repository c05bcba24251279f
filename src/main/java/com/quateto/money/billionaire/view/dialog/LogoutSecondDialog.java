/*
 * Final logout confirmation. Confirm dismisses the dialog and then calls LogoutListener.onConfirm
 * if a listener is set; cancel only dismisses.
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

/**
 * 退出登录二次弹窗
 */
public class LogoutSecondDialog extends Dialog {

  LogoutListener listener;

  public LogoutSecondDialog(@NonNull Context context) {
    this(context, R.style.logout_dialog);
  }

  public LogoutSecondDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout_do, null);
    setContentView(view);
    ButterKnife.bind(this, view);
  }

  public void setListener(LogoutListener listener) {
    this.listener = listener;
  }

  /**
   * dismiss runs before the callback, so the dialog is already closed when onConfirm acts.
   */
  @OnClick({ R.id.confirm, R.id.cancel }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.confirm:
        dismiss();
        // The listener is optional; without one, confirm just closes the dialog.
        if (listener != null) {
          listener.onConfirm();
        }
        break;
      case R.id.cancel:
        dismiss();
        break;
    }
  }

  public interface LogoutListener {
    void onConfirm();
  }
}
