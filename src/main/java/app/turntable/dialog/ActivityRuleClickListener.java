/*
 * Routes a debounced click from a view bound in TurntableActivityRuleDialog_ViewBinding to the
 * dialog's viewClick handler.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableActivityRuleDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableActivityRuleDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 活动规则 弹框
 */
public class ActivityRuleClickListener extends DebouncingOnClickListener {


    public final TurntableActivityRuleDialog_ViewBinding binding;

    public final TurntableActivityRuleDialog dialog;

    public ActivityRuleClickListener(TurntableActivityRuleDialog_ViewBinding binding, TurntableActivityRuleDialog dialog) {

        this.binding = binding;

        this.dialog = dialog;
    }

    /**
     * DebouncingOnClickListener drops repeat clicks until it re-enables clicking, so a quick
     * double tap reaches viewClick once, with the tapped view.
     */
    @Override
    public void doClick(View p0) {

        dialog.viewClick(p0);

    }
}
