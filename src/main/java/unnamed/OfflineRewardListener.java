package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class OfflineRewardListener implements JdDialog.Listener {
    public final ZmjdActivity activity;
    public final OfflineRewardDialog dialog;

    public OfflineRewardListener(ZmjdActivity activity, OfflineRewardDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ZmjdActivity.setEnergy(activity, ZmjdActivity.callAddPrecise(activity, ZmjdActivity.getEnergy(activity), new double[]{dialog.reward}));
        activity.saveEnergy();
    }
}
