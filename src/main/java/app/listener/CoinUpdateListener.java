/*
 * After a newcomer reward is claimed, refreshes the fragment's mCoin label from the cached user
 * profile, written as a plain integer in the default locale. Nothing changes when no profile is
 * stored.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.DatiFragment;

import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.dialog.callback.NewComerDialog;

import java.util.Locale;

public class CoinUpdateListener implements NewComerDialog.RewardClaimListener {
    public final DatiFragment fragment;

    public CoinUpdateListener(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClaimed() {
        UserProfile profile = UserProfileStore.getUser();
        if (profile != null) {
            fragment.mCoin.setText(String.format(Locale.getDefault(), "%d", profile.coin));
        }
    }
}
