package unnamed;

import android.content.Context;

public class BoostDialog extends JdDialog {
    public BoostDialog(Context context) {
        super(context, "能量加速：立即获得 " + BoostConfirmListener.BOOST_SECONDS + " 秒的产出", "加速");
    }
}
