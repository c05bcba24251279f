/*
 * Listener for one of the two ScratchView layers. Its completion sets bottomErased, and the prize
 * is handled only once topErased is also set.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.view.View;

import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.view.ScratchView;

public class ScratchRevealListener implements ScratchView.ScratchListener {
    public final ScratchCardActivity activity;

    public ScratchRevealListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onScratchComplete(View view) {
        activity.bottomErased = true;
        // Whichever layer finishes second triggers the prize. If the top layer completed earlier,
        // this call shows the claim dialog for a big prize, or claims the prize directly
        // otherwise.
        if (activity.topErased) {
            if (activity.bigPrize) {
                ScratchCardActivity.showClaimDialogFor(activity);
            } else {
                ScratchCardActivity.claimPrizeFor(activity);
            }
        }
    }

    /**
     * Hides the hand hint on the first progress event; the visibility check skips redundant calls
     * afterwards.
     */
    @Override
    public void onProgress(int i) {
        if (activity.handIconIv.getVisibility() == View.VISIBLE) {
            activity.handIconIv.setVisibility(View.GONE);
        }
    }
}
