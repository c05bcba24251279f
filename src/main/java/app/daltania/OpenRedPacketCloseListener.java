package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaOpenRedPacketDialog;

import ads.nativeview.AdManager;

public class OpenRedPacketCloseListener implements AdManager.FeedClickCallback {

  public final DaltaNiaOpenRedPacketDialog dialog;

  public OpenRedPacketCloseListener(DaltaNiaOpenRedPacketDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClicked() {
    DaltaNiaOpenRedPacketDialog.setAdClicked(this.dialog, true);
  }
}
