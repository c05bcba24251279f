/*
 * Debounced ButterKnife click bridge that hands views bound by
 * TurntableAwardChipDialog_ViewBinding to TurntableAwardChipDialog.viewClick.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 中奖弹框
 */
public class AwardChipClickListener extends DebouncingOnClickListener {

    public final TurntableAwardChipDialog_ViewBinding binding;

    public final TurntableAwardChipDialog dialog;

    public AwardChipClickListener(TurntableAwardChipDialog_ViewBinding binding, TurntableAwardChipDialog dialog) {

        this.binding = binding;

        this.dialog = dialog;

    }

    /**
     * Taps inside the debounce window are dropped by the base class, so viewClick sees one click
     * per burst, with the tapped view.
     */
    @Override
    public void doClick(View p0) {

        dialog.viewClick(p0);

    }

}
