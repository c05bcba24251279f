package unnamed;

import android.content.Context;

public class OfflineRewardDialog extends JdDialog {
    public final double reward;

    public OfflineRewardDialog(Context context, double reward, String rewardText) {
        super(context, "离线收益 " + rewardText + " 能量", "领取");
        this.reward = reward;
    }
}
