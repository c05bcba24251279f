package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;

import app.util.PrefsStore;
import app.util.ToastUtil;

/** Up to five boosts a day ("jd_energy_boost_number"), each adding BOOST_SECONDS of the current income. */
public class BoostConfirmListener implements JdDialog.Listener {
    public static final int BOOST_SECONDS = 120;
    public final ZmjdActivity activity;
    public final BoostDialog dialog;

    public BoostConfirmListener(ZmjdActivity activity, BoostDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        int used = PrefsStore.getInt("jd_energy_boost_number", 0);
        if (used >= 5) {
            ToastUtil.show("今日加速次数已用完");
            return;
        }
        double boost = ZmjdActivity.callMultiplyPrecise(activity, ZmjdActivity.callComputeIncome(activity, ZmjdActivity.getJdLevel(activity)), new double[]{BOOST_SECONDS});
        ZmjdActivity.setEnergy(activity, ZmjdActivity.callAddPrecise(activity, ZmjdActivity.getEnergy(activity), new double[]{boost}));
        activity.saveEnergy();
        PrefsStore.putInt("jd_energy_boost_number", used + 1);
        activity.mBoostNum.setText(String.valueOf(5 - used - 1));
    }
}
