/*
 * Click handler for a chip award's exchange button: it keeps the adapter and award it was built
 * with and, on click, opens the exchange screen for that award and activity.
 */
package app.turntable.adapter;

import android.view.View;

import app.turntable.config.CloudAward;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

public class AwardClickListener implements View.OnClickListener {
    public final CloudAward award;
    public final ChipAdapter adapter;

    public AwardClickListener(ChipAdapter adapter, CloudAward award) {
        this.adapter = adapter;
        this.award = award;
    }

    @Override
    public void onClick(View v) {
        TurntableExchangeActivity.startExchangeActivity(adapter.context, award.awardId, adapter.activityId);
    }
}
