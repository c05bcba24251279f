package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** A message with one button; the button tells the listener set by the Zmjd screen. */
public class JdDialog extends AlertDialog {
    public interface Listener {
        void onConfirm();
    }

    public Listener listener;

    public JdDialog(Context context, String message, String button) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, button, (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
