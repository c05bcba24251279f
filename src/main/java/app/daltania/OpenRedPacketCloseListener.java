/*
 * Feed ad click callback that sets the gift dialog's ad-clicked flag to true whenever the ad is
 * clicked; this class never sets it back to false.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.GuessidiomsGiftFLAdDialog;

import ads.nativeview.AdManager;

public class OpenRedPacketCloseListener implements AdManager.FeedClickCallback {

  public final GuessidiomsGiftFLAdDialog dialog;

  public OpenRedPacketCloseListener(GuessidiomsGiftFLAdDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClicked() {
    GuessidiomsGiftFLAdDialog.setAdClicked(this.dialog, true);
  }
}
