/*
 * Gift dialog that wires its buttons each time it is shown. The countdown close button dismisses
 * the dialog, and the get button starts the reward-video flow. The dialog also records whether the
 * last tap found a video to play.
 */
package app.dialog.callback;

import android.content.Context;
import android.support.annotation.NonNull;

import com.quateto.money.billionaire.view.dialog.GiftFLAdDialog;

public class GiftFLRewardDialog extends GiftFLAdDialog {

    /**
     * Starts false and, after each get-button tap, holds the helper's ready result for that tap.
     */
    public boolean rewarded = false;

    public GiftFLRewardDialog(@NonNull Context context) {
        super(context);
    }

    public static boolean getRewarded(GiftFLRewardDialog dialog) {
        return dialog.rewarded;
    }

    @Override
    public void show() {
        super.show();
        // Listeners are set after super.show(), so they replace any listener the base show() put
        // on these buttons.
        countDownCloseBtn.setOnClickListener(view -> dismiss());
        getBtn.setOnClickListener(
                new GiftFLGetClickListener(this)
        );
    }

    /**
     * Returns its argument so the stored value can be used directly in an expression.
     */
    public static boolean setRewarded(GiftFLRewardDialog dialog, boolean rewarded) {
        dialog.rewarded = rewarded;
        return rewarded;
    }
}
