// Stand-in for the KeepLive library's local service (com.fanjun.keeplive.service): shows the keep-alive
// notification from KeepLiveManager.config; a tap on it comes back here and runs the config's click listener.
package com.fanjun.keeplive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.keeplive.KeepLiveManager;
import app.keeplive.config.KeepLiveConfig;

public class LocalService extends Service {
    public static final String ACTION_CLICK = "com.fanjun.keeplive.CLICK";
    public static final int NOTIFICATION_ID = 13691;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepLiveConfig config = KeepLiveManager.config;
        if (config == null) {
            return START_STICKY;
        }
        if (intent != null && ACTION_CLICK.equals(intent.getAction())) {
            if (config.clickListener != null) {
                config.clickListener.onNotificationClick(this, intent);
            }
            return START_STICKY;
        }
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("keeplive", config.title, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "keeplive");
        } else {
            builder = new Notification.Builder(this);
        }
        Intent click = new Intent(this, LocalService.class).setAction(ACTION_CLICK);
        builder.setContentTitle(config.title).setContentText(config.desc).setSmallIcon(config.iconRes).setOngoing(true)
                .setContentIntent(PendingIntent.getService(this, 0, click, PendingIntent.FLAG_IMMUTABLE));
        nm.notify(NOTIFICATION_ID, builder.build());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
