/*
 * Waits for a feed ad load to finish. Only when the load reports ready does it open a
 * FullFLAdDialog on the box dialog's context, fill it from the stored feed wrapper and attach a
 * PrevDismissListener.
 */
package app.dati.money.turntable;

import android.graphics.Color;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.quateto.money.billionaire.view.dialog.FullFLAdDialog;

import ads.nativeview.AdManager;

public class FullAdCompleteListener implements AdManager.FeedLoadCallback {
    public final DailyTurntableBoxCoinDialog dialog;
    public final AdManager.FeedListWrapper callback;
    public FullAdCompleteListener(final DailyTurntableBoxCoinDialog dialog, final AdManager.FeedListWrapper callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onComplete(final boolean ready) {
        if(ready){
            // The backdrop is black with alpha 0x80, about half transparent.
            FullFLAdDialog dialog = new FullFLAdDialog(this.dialog.getContext(), Color.parseColor("#80000000"));
            dialog.showAd(callback);
            dialog.setOnDismissListener(new PrevDismissListener(this));
        }
    }
}
