package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.quateto.money.billionaire.activity.ZmjdActivity;

import java.util.Random;

import app.util.PrefsStore;

/** what 0: one second of income added to the energy; what 1: a floating coin shows in the first free coin view. */
public class TickHandler extends Handler {
    public final ZmjdActivity activity;

    public TickHandler(ZmjdActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        ZmjdActivity a = activity;
        if (msg.what == 0) {
            double income = ZmjdActivity.callComputeIncome(a, ZmjdActivity.getJdLevel(a));
            double energy = ZmjdActivity.setEnergy(a, ZmjdActivity.callAddPrecise(a, ZmjdActivity.getEnergy(a), new double[]{income}));
            a.mTotalEnergy.setText(ZmjdActivity.callFormatEnergy(a, energy));
            sendEmptyMessageDelayed(0, 1000);
        } else if (msg.what == 1) {
            for (TextView coin : new TextView[]{a.mCoin1, a.mCoin2, a.mCoin3, a.mCoin4, a.mCoin5}) {
                if (coin.getVisibility() != View.VISIBLE) {
                    coin.setText(String.valueOf(10 + new Random().nextInt(41)));
                    coin.setVisibility(View.VISIBLE);
                    ZmjdActivity.callAnimateBounce(a, coin);
                    ZmjdActivity.incrementCoinSlotCount(a);
                    PrefsStore.putInt("jd_coin_number", ZmjdActivity.incrementTodayCoinCount(a) + 1);
                    break;
                }
            }
            if (ZmjdActivity.getCoinSlotCount(a) + ZmjdActivity.getTodayCoinCount(a) < 5) {
                a.scheduleCoinTimer();
            }
        }
    }
}
