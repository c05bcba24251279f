// Stand-in for the KeepLive library's job service (com.fanjun.keeplive.service): started by
// app.keeplive.KeepLiveManager, it starts the local and remote services and tells the listener.
package com.fanjun.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.keeplive.KeepLiveManager;

public class JobHandlerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, LocalService.class));
        startService(new Intent(this, RemoteService.class));
        if (KeepLiveManager.listener != null) {
            KeepLiveManager.listener.onStart();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
