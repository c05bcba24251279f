/*
 * Implements both stop callback hooks as no-ops, so registering it has no effect on start or stop.
 */
package app.events;

import com.quateto.money.billionaire.App;

import app.keeplive.config.KeepLiveListener;

public class StopCallbackListener implements KeepLiveListener {
    public final App app;

    public StopCallbackListener(App app) {
        this.app = app;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
