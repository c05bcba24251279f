// Stand-in for the KeepLive library's remote (second process) service (com.fanjun.keeplive.service): the
// stand-in runs nothing in it; it only stays started.
package com.fanjun.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemoteService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
