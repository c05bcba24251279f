// Stand-in for the TMS (Tencent mobile manager) SDK's coin manager: one task per video, granted on its first submit.
package vendor.tms.sdk.coin;

import android.content.Context;

public class TmsCoinManager {
    public static final int COINS_PER_VIDEO = 10;

    public TmsCoinManager(Context context) {
    }

    public TmsCoinTask getTask(String posId) {
        return new TmsCoinTask(COINS_PER_VIDEO);
    }

    public boolean submitTask(TmsCoinTask task) {
        if (task.submitted) return false;
        task.submitted = true;
        return true;
    }
}
