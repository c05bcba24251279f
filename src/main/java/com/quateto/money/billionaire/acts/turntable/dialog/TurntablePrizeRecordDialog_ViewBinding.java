/*
 * Connects a TurntablePrizeRecordDialog to its layout. The RecyclerView goes into the dialog's
 * field, and the cancel and confirm views each get their own listener made from this binding and
 * the dialog. unbind clears the field and both listeners, and it throws if run a second time.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.turntable.dialog.PrizeRecordClickListener1;
import app.turntable.dialog.PrizeRecordClickListener2;

public class TurntablePrizeRecordDialog_ViewBinding implements Unbinder {
    public TurntablePrizeRecordDialog target;

    public View prizeRecordCancelView;
    public View prizeRecordSureView;

    @UiThread
    public TurntablePrizeRecordDialog_ViewBinding(final TurntablePrizeRecordDialog target, View source) {
        this.target = target;

        View view;
        // This must be done before initRecycler runs, since that method calls methods on
        // prizeRecordRecycler.
        target.prizeRecordRecycler = Utils.findRequiredViewAsType(source, R.id.prize_record_recycler, "field 'prizeRecordRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.prize_record_cancel_iv, "method 'viewClick'");
        prizeRecordCancelView = view;
        view.setOnClickListener(new PrizeRecordClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.prize_record_sure_iv, "method 'viewClick'");
        prizeRecordSureView = view;
        view.setOnClickListener(new PrizeRecordClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntablePrizeRecordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call fails at the check above.
        this.target = null;

        target.prizeRecordRecycler = null;

        // Detaching the listeners drops their references to this binding and the dialog.
        prizeRecordCancelView.setOnClickListener(null);
        prizeRecordCancelView = null;
        prizeRecordSureView.setOnClickListener(null);
        prizeRecordSureView = null;
    }
}
