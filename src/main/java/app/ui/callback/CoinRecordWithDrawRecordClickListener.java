/*
 * Forwards debounced clicks to CoinRecordActivity.onWithDrawRecordClicked. The binding and the
 * activity are fixed at construction.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.CoinRecordActivity;
import com.quateto.money.billionaire.activity.CoinRecordActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CoinRecordWithDrawRecordClickListener extends DebouncingOnClickListener {
    public final CoinRecordActivity_ViewBinding binding;
    public final CoinRecordActivity activity;

    public CoinRecordWithDrawRecordClickListener(CoinRecordActivity_ViewBinding coinRecordActivity_ViewBinding, CoinRecordActivity coinRecordActivity) {
        this.binding = coinRecordActivity_ViewBinding;
        this.activity = coinRecordActivity;
    }

    /**
     * This runs only on the debounced path: a second tap that arrives before the first is released
     * is dropped before reaching this method.
     */
    @Override
    public void doClick(View view) {
        this.activity.onWithDrawRecordClicked();
    }
}
