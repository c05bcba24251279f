/*
 * Hands each click on a bound view of BoxSixDialog to viewClick on that dialog, clicked view
 * included. DebouncingOnClickListener lets one click through and then ignores others until its
 * main-thread re-enable runs.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.BoxSixDialog;
import com.quateto.money.billionaire.view.dialog.BoxSixDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BoxSixClickListener3 extends DebouncingOnClickListener{
    public final BoxSixDialog_ViewBinding binding;
    public final BoxSixDialog dialog;

    public BoxSixClickListener3(BoxSixDialog_ViewBinding binding, BoxSixDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.viewClick(p0);
    }
}
