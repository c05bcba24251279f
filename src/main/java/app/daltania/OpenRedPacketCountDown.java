package app.daltania;

import android.os.CountDownTimer;
import android.view.View;

import com.quateto.money.billionaire.acts.idioms.GuessidiomsGiftFLAdDialog;

/**
 * Countdown Timer for Opening Red Packet Dialog
 * This class is responsible for managing the countdown logic displayed in the GuessidiomsGiftFLAdDialog.
 */
public class OpenRedPacketCountDown extends CountDownTimer {

  public final GuessidiomsGiftFLAdDialog dialog;

  /**
   * Constructor for OpenRedPacketCountDown
   *
   * @param dialog        Reference to the GuessidiomsGiftFLAdDialog instance
   * @param millisInFuture The number of milliseconds for the total countdown duration
   * @param countDownInterval The interval at which onTick will be called, in milliseconds
   */
  public OpenRedPacketCountDown(GuessidiomsGiftFLAdDialog dialog, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.dialog = dialog;
  }

  /**
   * Called when the countdown is finished
   * Hides the countdown time view and shows the close button
   */
  @Override
  public void onFinish() {
    try {
      // Hide the countdown time TextView and show the close button
      dialog.countDownTimeTv.setVisibility(View.GONE);
      dialog.countDownCloseBtn.setVisibility(View.VISIBLE);
    } catch (Exception ex) {
      // Print the stack trace if an exception occurs during UI updates
      ex.printStackTrace();
    }
  }

  /**
   * Called on each tick of the countdown
   * Updates the countdown TextView with the remaining time in seconds
   *
   * @param millisUntilFinished The remaining time in milliseconds
   */
  @Override
  public void onTick(long millisUntilFinished) {
    if (dialog.isShowing()) {
      // Calculate the remaining seconds
      long secondsRemaining = millisUntilFinished / 1000;
      // Update the countdown TextView with the remaining time
      dialog.countDownTimeTv.setText(String.valueOf(secondsRemaining));
    }
  }
}
