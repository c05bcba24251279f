/*
 * Logs the boolean that the config gate callback delivers, under a debug tag, and does nothing
 * else.
 */
package app.events;

import android.util.Log;

import com.quateto.money.billionaire.App;

import modules.guard.base.ConfigGate;

public class AntiDetectorLogger implements ConfigGate.Callback {
    public final App app;

    public AntiDetectorLogger(App app) {
        this.app = app;
    }

    @Override
    public void onResult(boolean _ad_is) {
        Log.d("StepGoldApp", "AntiDetector: " + _ad_is);
    }
}
