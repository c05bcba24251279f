package unnamed;

import android.content.Context;

import ads.nativeview.ApiRequests;

/** Level-up reward: the button claims the coins as task "task_jd_level". */
public class LevelUpDialog extends JdDialog {
    public LevelUpDialog(Context context, int reward) {
        super(context, "恭喜升级！奖励 " + reward + " 金币", "领取");
        setListener(() -> ApiRequests.submitTask((ApiRequests.ProgressListener) context, "task_jd_level", reward, 0, "升级奖励", null));
    }
}
