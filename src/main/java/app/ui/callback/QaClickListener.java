/*
 * Debounced click listener that passes the tapped view to QaActivity.viewClick.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.QaActivity;
import com.quateto.money.billionaire.activity.QaActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class QaClickListener extends DebouncingOnClickListener {
    public final QaActivity_ViewBinding binding;
    public final QaActivity activity;

    public QaClickListener(QaActivity_ViewBinding qaActivity_ViewBinding, QaActivity qaActivity) {
        this.binding = qaActivity_ViewBinding;
        this.activity = qaActivity;
    }

    /**
     * A click that arrives while an earlier debounced click is still pending is dropped before it
     * reaches viewClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
