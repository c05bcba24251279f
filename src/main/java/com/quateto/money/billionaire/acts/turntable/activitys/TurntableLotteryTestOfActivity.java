/*
 * Provides a debug screen that samples the turntable's award distribution. The user enters a coin
 * amount, a run count and an activity id. Each press of the run button calls
 * TurntableHelper.getAwardDistributionOf that many times and reports, per award name, in how many
 * runs that award's count reached 10 or more.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity._BaseActivity;

import app.turntable.TurntableHelper;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TurntableLotteryTestOfActivity extends _BaseActivity {

    public EditText etCoin;
    public EditText etTestTimes;
    public EditText etTestActid;
    public TextView title;
    public TextView content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_activity_lottery_test);
        ButterKnife.bind(this);

        // Default inputs are 5000 coins and one run.
        etCoin.setText("5000");
        etTestTimes.setText("1");
    }

    public void onViewClicked() {
        try {
            String sCoin = etCoin.getText().toString().trim();
            int coin = Integer.parseInt(sCoin);
            String sTimes = etTestTimes.getText().toString().trim();
            int times = Integer.parseInt(sTimes);
            String actId = etTestActid.getText().toString().trim();
            // Non-numeric input throws NumberFormatException and lands in the catch. Negative
            // coins or zero runs are rejected here.
            if (coin < 0 || times <= 0) {
                ToastUtil.show("params error");
                return;
            }
            HashMap<String, Integer> result = new HashMap<>();
            for (int i=0; i<times; i++) {
                Map<String, Integer> ret = TurntableHelper.getAwardDistributionOf(coin, actId);
                Set<String> keys = ret.keySet();
                for (String awardName : keys) {
                    Integer count = ret.get(awardName);
                    int value = count == null ? 0 : count;
                    // A run is counted for an award only when its count in that run is at least
                    // 10. Example with 3 runs where award A gets 12, 4 and 15: A is counted twice
                    // and shown as "A 2 / 3". Awards that never reach 10 do not appear at all.
                    if (value < 10) continue;
                    Integer total = result.get(awardName);
                    int newValue = total == null ? 0 : total;
                    newValue += 1;
                    result.put(awardName, newValue);
                }
            }

            StringBuffer buffer = new StringBuffer();
            Set<String> keys = result.keySet();
            // Lines follow HashMap key order, so awards are listed in no fixed order.
            for (String key : keys) {
                buffer.append(key + " " + result.get(key) + " / " + times + "\n");
            }
            title.setText(buffer.toString());
        } catch (Exception e) {
            ToastUtil.show("exception=" + e.getLocalizedMessage());
            Log.d("=alexwang=", "(TurntableLotteryTestOfActivity.onViewClicked): exception=" + e.getLocalizedMessage());
        }
    }
}
