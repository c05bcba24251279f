/*
 * Carries the draw context across the queryUserData request made by getAwardOfLottery, then passes
 * it to TurntableHelper.drawAward. The reply only sets the ready flag. A non-empty result string
 * with a loaded config makes the draw roll against percentHasPreWin. An empty reply, a null config
 * or any request error makes it roll against percent.
 */
package app.turntable;

import android.text.TextUtils;

import app.turntable.config.TurntableCloudConfig;
import ads.nativeview.ApiCallback;

public final class AwardResultCallback extends ApiCallback<String> {
    public final String activityName;
    public final TurntableCloudConfig conf;
    public final TurntableHelper.AwardCallback listener;
    public final int numOfCoins;
    public final int timesUsed;
    public final int today;

    public AwardResultCallback(TurntableCloudConfig turntableCloudConfig, TurntableHelper.AwardCallback awardCallback, int valueOf, int valueOf2, int i, String str) {
        this.conf = turntableCloudConfig;
        this.listener = awardCallback;
        this.numOfCoins = valueOf;
        this.today = valueOf2;
        this.timesUsed = i;
        this.activityName = str;
    }

    @Override
    public void onSuccess(final String s) {
        TurntableHelper.drawAward(this.listener, this.numOfCoins, this.today, this.timesUsed, TextUtils.isEmpty(s) ? false : this.conf != null, this.conf, this.activityName);
    }

    @Override
    public void onError(final int n, final String s) {
        TurntableHelper.drawAward(this.listener, this.numOfCoins, this.today, this.timesUsed, false, this.conf, this.activityName);
    }
}
