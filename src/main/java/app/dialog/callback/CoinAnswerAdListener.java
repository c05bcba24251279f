/*
 * Reacts to the rewarded video opened from CoinAnswerDialog. A granted reward marks the dialog as
 * doubled. When the video then closes, the dialog's listener is told to retry with the coin award
 * or to start over, and the close is reported to AdLoader.
 */
package app.dialog.callback;

import com.quateto.money.billionaire.view.dialog.CoinAnswerDialog;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class CoinAnswerAdListener extends SimpleRewardedVideoAdListener{
    public final CoinAnswerDialog dialog;

    public CoinAnswerAdListener(CoinAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // A video closed without onRewarded having set the flag does nothing here, and this class
        // never clears the flag. The dialog's listener must be set before this point, since it is
        // called without a check.
        if (CoinAnswerDialog.isRewardDoubled(dialog)) {
            if (CoinAnswerDialog.isCorrect(dialog)) {
                CoinAnswerDialog.getListener(dialog).onRetry(CoinAnswerDialog.getCoinAward(dialog));
            } else {
                CoinAnswerDialog.getListener(dialog).onStart();
            }

            AdLoader.handleVideoClosed(dialog.getContext(), AdUnitManager.AwardTexts.coinAnswerText());
        }

    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        CoinAnswerDialog.setRewardDoubled(dialog, true);
    }
}
