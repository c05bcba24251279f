// Stand-in for the anti-fraud gateway SDK (named lib.gateway.client / modules.guard.base / common.gate in the
// code; one class here): keeps its settings and the af status; with no gateway server nothing is blocked.
package modules.guard.base;

import android.content.Context;

public class ConfigGate {
    public interface Callback {
        void onResult(boolean blocked);
    }

    private static final ConfigGate INSTANCE = new ConfigGate();
    public boolean debug, reportEnabled;
    public String afStatus;
    public Callback listener;

    public static ConfigGate init(Context context) {
        return INSTANCE;
    }

    public static ConfigGate getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean b) {
        debug = b;
    }

    public void setReportEnabled(boolean b) {
        reportEnabled = b;
    }

    public void setListener(Callback callback) {
        listener = callback;
    }

    public void setAfStatus(String status) {
        afStatus = status;
    }

    public boolean isBlocked(boolean strict) {
        return false;
    }
}
