/*
 * Base activity for screens that need a single loading dialog, an optional transparent status bar
 * and page-level analytics on pause and resume. It also acts as the ApiRequests progress listener:
 * showMessage opens the loading dialog, dismiss2 closes it, and isCancelled reports whether the
 * activity is finishing. The loadingDialog field holds the dialog opened by showLoading until
 * dismissLoading clears it.
 */
package com.quateto.money.billionaire.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.noober.background.BackgroundLibrary;

import app.analytics.AnalyticsManager;
import ads.nativeview.ApiRequests;
import app.dialog.callback.LoadingDialog;

public class _BaseActivity extends AppCompatActivity implements ApiRequests.ProgressListener {
    public LoadingDialog loadingDialog;


    /**
     * Null dialogs are ignored, and nothing is shown while the activity is finishing; any
     * exception thrown by show() is printed instead of being passed on.
     */
    public void showDialog(Dialog d) {
        if (d == null) {
            return;
        }

        if (isFinishing()) {
            Log.w("PigsyActivity", "Cannot display alert when Finishing");
        } else {
            try {
                d.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showLoading(String msg) {
        // Closes the previous loading dialog first, so only one stays on screen and the field
        // never loses track of an open one.
        if (loadingDialog != null) {
            dismissLoading();
        }
        loadingDialog = LoadingDialog.create(this, msg);
        showDialog(loadingDialog);
    }


  @Override
  public boolean isCancelled() {
    return isFinishing();
  }

  @Override
  public void dismiss2() {
    dismissLoading();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate, so the window flags and background injection are in place before
    // any subclass inflates its layout.
    if (isStatusBarEnabled()) {
      setStatusBarTransparent();
    }
    BackgroundLibrary.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPause() {
    super.onPause();
    AnalyticsManager.getInstance().onPagePause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsManager.getInstance().onPageResume(this);
  }

  public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Returns false here, so setStatusBarTransparent runs in onCreate only for subclasses that
   * override this to return true.
   */
  public boolean isStatusBarEnabled() {
    return false;
  }

  public boolean isSwipeEnabled() {
    return false;
  }

  public final void setStatusBarTransparent() {
    // From Lollipop on, content is laid out under the status bar and the bar is made transparent,
    // which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. On KitKat only the translucent flag is
    // available, and older versions are left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  @Override
  public void showMessage(@Nullable String message) {
    // A null message falls back to a fixed default text.
    showLoading(message == null ? "正在加载..." : message);
  }
}
