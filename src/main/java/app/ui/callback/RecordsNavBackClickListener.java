/*
 * Sends taps on the records screen's back navigation to the activity's onNavBackClicked.
 * ButterKnife's debouncing base class drops clicks that follow each other too closely.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.WithdrawRecordsActivity;
import com.quateto.money.billionaire.activity.WithdrawRecordsActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RecordsNavBackClickListener extends DebouncingOnClickListener {
    public final WithdrawRecordsActivity_ViewBinding binding;
    public final WithdrawRecordsActivity activity;

    public RecordsNavBackClickListener(WithdrawRecordsActivity_ViewBinding binding, WithdrawRecordsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onNavBackClicked();
    }
}
