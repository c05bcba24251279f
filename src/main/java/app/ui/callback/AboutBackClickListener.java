/*
 * Click callback that ignores the view and forwards each click to AboutActivity.onBackIvClicked.
 * The binding is kept but not read.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.AboutActivity;
import com.quateto.money.billionaire.activity.AboutActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

// Click handler bound on the back arrow.
public class AboutBackClickListener extends DebouncingOnClickListener {
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity activity;

    public AboutBackClickListener(AboutActivity_ViewBinding behavior, AboutActivity source) {
        this.binding = behavior;
        this.activity = source;
    }

    @Override
    public void doClick(View v) { activity.onBackIvClicked(); }
}
