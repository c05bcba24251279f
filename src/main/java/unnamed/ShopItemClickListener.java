package unnamed;

import com.quateto.money.billionaire.adapter.JiadingAdapter;
import com.quateto.money.billionaire.view.dialog.JiadingShopDialog;

public class ShopItemClickListener implements JiadingAdapter.OnLevelSelectListener {
    public final JiadingShopDialog dialog;

    public ShopItemClickListener(JiadingShopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLevelSelected(int level) {
        JiadingShopDialog.getListener(dialog).onSelect(level);
    }
}
