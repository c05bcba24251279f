/*
 * On any broadcast it receives, registers again with the API instance from App.getWxApiInstance,
 * using the string given at construction; the intent's contents are ignored.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quateto.money.billionaire.App;

public class WxRefreshReceiver extends BroadcastReceiver {
    public final App app;
    public final String action;

    public WxRefreshReceiver(App cfg, String act) {
        this.app = cfg;
        action = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getWxApiInstance().registerApp(action);
    }
}
