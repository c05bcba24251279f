package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;
import com.quateto.money.billionaire.view.dialog.JiadingShopDialog;

import app.util.ToastUtil;

public class ShopPurchaseListener implements JiadingShopDialog.ShopListener {
    public final ZmjdActivity activity;
    public final JiadingShopDialog dialog;

    public ShopPurchaseListener(ZmjdActivity activity, JiadingShopDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(int level) {
        double price = ZmjdActivity.callGetBuyPrice(activity, level);
        if (price < ZmjdActivity.getEnergy(activity)) {
            ZmjdActivity.callBuySlot(activity, level, price);
        } else {
            ToastUtil.show("能量不足");
        }
    }

    @Override
    public void close() {
        dialog.dismiss();
    }
}
