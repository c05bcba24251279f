package app.shared.module.main.acts.turntable;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;

import ads.nativeview.RewardVideoHelper;

public class TurntableRewardVideoListener extends RewardVideoHelper.ShowCallback {
    public final DailyTurntableActivity activity;

    public TurntableRewardVideoListener(DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkip() {
        DailyTurntableActivity.callSpinWheelByType(activity);
    }
}
