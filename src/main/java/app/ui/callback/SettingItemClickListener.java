/*
 * Forwards each click that passes the DebouncingOnClickListener filter to
 * SettingActivity.onViewClicked with the clicked view, so the activity can tell which setting item
 * was pressed.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.SettingActivity;
import com.quateto.money.billionaire.activity.SettingActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SettingItemClickListener extends DebouncingOnClickListener {

    /**
     * Kept but not used by doClick.
     */
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
