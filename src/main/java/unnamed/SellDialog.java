package unnamed;

import android.content.Context;

public class SellDialog extends JdDialog {
    public SellDialog(Context context, String priceText) {
        super(context, "出售可获得 " + priceText + " 能量", "领取能量");
    }
}
