/*
 * Shows a transparent, full-width dialog that starts a countdown as soon as it is built and closes
 * when its background image is tapped. The constructor binds timeTv through
 * TimedRedpacketDialog_ViewBinding before starting the timer, so the TimedRedpacketCountDownTimer
 * it creates gets a dialog with its views in place. dismiss unbinds and stops the timer.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.dialog.callback.TimedRedpacketCountDownTimer;

public class TimedRedpacketDialog extends Dialog {

    public TextView timeTv;

    /**
     * Held so dismiss can cancel it; null only until startTimer runs.
     */
    public CountDownTimer timer;

    public Unbinder unbinder;

    public TimedRedpacketDialog(@NonNull Context context, long millisTimed) {
        this(context, R.style.dialogNoBg,  millisTimed);
    }

    public TimedRedpacketDialog(@NonNull Context context, int themeResId, long millisTimed) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_timed_redpacket_layout, null);
        unbinder = ButterKnife.bind(TimedRedpacketDialog.this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        startTimer(millisTimed);
    }

    public final void startTimer(long millisTimed){
        // Ticks about once every 1000 ms over millisTimed milliseconds, then calls onFinish.
        timer = new TimedRedpacketCountDownTimer(TimedRedpacketDialog.this,millisTimed, 1000);
        timer.start();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (timer != null) {
            // cancel stops further ticks; onFinish is then called directly, so the timer's
            // end-of-countdown work runs even when the dialog is closed early.
            timer.cancel();
            timer.onFinish();
        }
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.bg_iv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
