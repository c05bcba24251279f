package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class SellConfirmListener implements JdDialog.Listener {
    public final ZmjdActivity activity;
    public final SellDialog dialog;
    public final double price;

    public SellConfirmListener(ZmjdActivity activity, SellDialog dialog, double price) {
        this.activity = activity;
        this.dialog = dialog;
        this.price = price;
    }

    @Override
    public void onConfirm() {
        ZmjdActivity.setEnergy(activity, ZmjdActivity.callAddPrecise(activity, ZmjdActivity.getEnergy(activity), new double[]{price}));
        activity.saveEnergy();
    }
}
