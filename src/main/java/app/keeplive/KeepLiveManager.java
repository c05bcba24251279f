/*
 * Starts background services that are meant to wake the app's process again, and does so only from
 * the main process. init stores the mode, config and listener in static fields, then starts the
 * services matching the API level. isMainProcess finds the current process by pid among the
 * running processes and compares its name with the package name.
 */
package app.keeplive;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.fanjun.keeplive.service.JobHandlerService;
import com.fanjun.keeplive.service.LocalService;
import com.fanjun.keeplive.service.RemoteService;

import app.keeplive.config.KeepLiveConfig;
import app.keeplive.config.KeepLiveListener;

/**
 * @desc 进程唤醒管理类
 */
public final class KeepLiveManager {
    public static final String                    TAG      = "a";
    /**
     * Static state set by init only in the main process. Other processes have their own copies,
     * which init leaves unset.
     */
    public static       KeepLiveConfig            config;
    public static       KeepLiveListener          listener;
    public static       boolean                   enabled  = true;
    public static       KeepLiveMode              mode;

    /**
     * 初始化
     */
    public static void init(@NonNull Application application
            , @NonNull KeepLiveMode keepLiveMode
            , @NonNull KeepLiveConfig keepLiveConfig
            , @NonNull KeepLiveListener keepLiveListener) {
        // In any process whose name is not the package name, init returns without storing state or
        // starting services.
        if (KeepLiveManager.isMainProcess(application)) {
            config = keepLiveConfig;
            listener = keepLiveListener;
            mode = keepLiveMode;
            // On API 21 and above, a single job-handler service is started. Older versions get the
            // local and remote service pair instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent(application, JobHandlerService.class);
                Log.d(TAG, "keeplive start service.");
                // The explicit component intent targets the library service class directly.
                application.startService(intent);
            } else {
                Intent localIntent = new Intent(application, LocalService.class);
                Intent remoteIntent = new Intent(application, RemoteService.class);
                application.startService(localIntent);
                application.startService(remoteIntent);
            }
        }
    }

    /**
     * 获取进程名,如果进程名为包名,那么说明该进程为主进程
     */
    public static boolean isMainProcess(Application application) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        String name = "";
        // getRunningAppProcesses may return null, and that case counts as not the main process.
        // The list is fetched again for the loop.
        if (mActivityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    name = appProcess.processName;
                    break;
                }
            }
            // Only the process named exactly after the package passes. A process with a suffix,
            // such as the package name followed by ":remote", returns false.
            if (name.equals(application.getPackageName())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * init stores the selected mode for the services to read; nothing in this class treats the two
     * values differently.
     */
    public enum KeepLiveMode {
        /**
         * 省电模式。
         */
        ENERGY,

        ROGUE
    }

}
