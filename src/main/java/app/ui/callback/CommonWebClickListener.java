/*
 * Debounced click listener that forwards a click from a CommonWebActivity view to the activity's
 * onViewClicked.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.CommonWebActivity;
import com.quateto.money.billionaire.activity.CommonWebActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CommonWebClickListener extends DebouncingOnClickListener {
    public final CommonWebActivity_ViewBinding binding;
    public final CommonWebActivity activity;

    public CommonWebClickListener(CommonWebActivity_ViewBinding commonWebActivity_ViewBinding, CommonWebActivity commonWebActivity) {
        this.binding = commonWebActivity_ViewBinding;
        this.activity = commonWebActivity;
    }

    /**
     * The view argument is dropped, so every view sharing this listener triggers the same
     * onViewClicked.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
