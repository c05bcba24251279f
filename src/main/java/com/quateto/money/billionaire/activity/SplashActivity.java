/*
 * Runs the launch screen. On create it reads a remote default for defaultTili, then either shows a
 * non-cancelable privacy dialog, when no agreement has been stored, or goes straight to the
 * permission check. Once the phone-state and storage permissions are present, or after the system
 * answers a request, onReady loads the splash ad into splashAdContainer. The paused flag and
 * pendingTask let callbacks defer work while the screen is in the background, and onResume runs
 * and clears any stored task. goToMain ends the screen and starts MainActivity only when this
 * activity is the task root.
 */
package com.quateto.money.billionaire.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.dialog.PrivacyDialog;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tencent.stat.StatConfig;

import app.ad.unit.AdUnitManager;
import app.ui.callback.SplashAdListener;
import app.ui.callback.SplashDismissListener;
import app.util.AppConstants;
import app.util.PermissionUtils;
import app.util.PrefsStore;
import ads.nativeview.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 */
public class SplashActivity extends Activity {
    public RelativeLayout splashAdContainer;
    public Runnable pendingTask;
    public SplashAd splashAd;
    public boolean paused = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_layout);
        ButterKnife.bind(this);

        // The current value of defaultTili is passed as the fallback, so it stays unchanged when
        // the custom property is absent.
        AppConstants.defaultTili = Integer.parseInt(StatConfig.getCustomProperty("default_tili", String.valueOf(AppConstants.defaultTili)));

        if (!PrefsStore.getBoolean2("sp_is_agree_privacy", false)) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this, R.style.dialogNoBg);
            privacyDialog.show();
            privacyDialog.setOnDismissListener(new SplashDismissListener(this));

            // Making the dialog non-cancelable stops back presses and outside taps from dismissing
            // it.
            privacyDialog.setCancelable(false);
        } else {
            if (requestPermissions()) {
                onReady();
            }
        }
    }

    public final void onReady() {
        loadSplashAd();
    }

    /**
     * Returns true only when nothing is missing. Otherwise it asks for just the missing
     * permissions under request code 1024 and returns false, which leaves the call to onReady to
     * onRequestPermissionsResult.
     */
    public final boolean requestPermissions() {
        List<String> permissionsToGrant = new ArrayList<>();
        if (!PermissionUtils.hasPhoneStatePermission(this)) {
            permissionsToGrant.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!PermissionUtils.hasStoragePermission(this)) {
            permissionsToGrant.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionsToGrant.size() == 0) {
            return true;
        }

        String[] permissions = new String[permissionsToGrant.size()];
        permissionsToGrant.toArray(permissions);

        PermissionUtils.requestPermissions(this, permissions, 1024);

        return false;
    }

    public final void goToMain() {
        // When this activity is not the task root, the screen finishes without starting
        // MainActivity.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        MainActivity.start(this);
        finish();
    }

    public final void loadSplashAd() {
        splashAd = AdManager.getInstance().loadSplash(this, AdUnitManager.adUnit.getSplashUnitId(), splashAdContainer, new SplashAdListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // onReady runs for request 1024 whatever grantResults holds, so a denied permission still
        // leads on to the splash ad.
        if (requestCode == 1024) {
            onReady();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A task stored by a callback while the screen was paused runs here once and is then
        // cleared.
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
        }
    }

    // Accessors used by the dialog and ad callbacks.
    public static boolean requestPermissionsFor(SplashActivity splashActivity) {
        return splashActivity.requestPermissions();
    }

    public static boolean isPaused(SplashActivity splashActivity) {
        return splashActivity.paused;
    }

    public static Runnable setPendingTask(SplashActivity splashActivity, Runnable runnable) {
        splashActivity.pendingTask = runnable;
        return runnable;
    }

    public static void notifyReady(SplashActivity splashActivity) {
        splashActivity.onReady();
    }

    public static Runnable getPendingTask(SplashActivity splashActivity) {
        return splashActivity.pendingTask;
    }

    public static void goToMainFor(SplashActivity splashActivity) {
        splashActivity.goToMain();
    }
}
