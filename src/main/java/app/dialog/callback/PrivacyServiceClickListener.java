/*
 * Throttled click listener that opens the service agreement page, titled 服务协议, in
 * CommonWebActivity with type 2, using the privacy dialog's context. ClickThrottleListener applies
 * the constructor's interval.
 */
package app.dialog.callback;

import android.support.annotation.NonNull;
import android.view.View;

import com.quateto.money.billionaire.activity.CommonWebActivity;
import com.quateto.money.billionaire.view.dialog.PrivacyDialog;

import app.util.ClickThrottleListener;

public class PrivacyServiceClickListener extends ClickThrottleListener {
    public final PrivacyDialog dialog;

    public PrivacyServiceClickListener(PrivacyDialog dialog, final int throttleMillis) {
        super(throttleMillis);
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View v) {
        CommonWebActivity.start(this.dialog.getContext(), "服务协议", "http://www.docs-host.example/config/user_service.html", 2);
    }
}
