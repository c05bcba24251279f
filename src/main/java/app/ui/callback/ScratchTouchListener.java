/*
 * Listener for the other ScratchView layer. On completion it lights the winning positions and sets
 * topErased. If bottomErased is already set, it also handles the prize.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.view.View;

import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.view.ScratchView;

public class ScratchTouchListener implements ScratchView.ScratchListener {
    public final ScratchCardActivity activity;

    public ScratchTouchListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ResourceType"})
    @Override
    public void onScratchComplete(View view) {
        // The lights are set before the prize check, so winPositions are shown even when the
        // bottom layer is not done yet.
        ScratchCardActivity.getLightAdapter(activity).setLightPositions(activity.winPositions);
        activity.topErased = true;
        // For example, if the bottom layer finishes first and then the top one here, both flags
        // are true. A big prize then opens the claim dialog, and any other prize is claimed at
        // once.
        if (activity.bottomErased) {
            if (activity.bigPrize) {
                ScratchCardActivity.showClaimDialogFor(activity);
            } else {
                ScratchCardActivity.claimPrizeFor(activity);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        if (activity.handIconIv.getVisibility() == View.VISIBLE) {
            activity.handIconIv.setVisibility(View.GONE);
        }
    }
}
