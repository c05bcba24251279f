/*
 * Shows a transparent, full-width dialog with a rotating light image that closes through its
 * cancel control. The constructor binds lightIv via WokenUpAppliedDialog_ViewBinding before
 * starting the rotate_anim animation on it. dismiss stops that animation before unbinding.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

public class WokenUpAppliedDialog extends Dialog {

    public ImageView lightIv;

    public Unbinder unbinder;

    public WokenUpAppliedDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public WokenUpAppliedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_woken_applied_layout, null);
        unbinder = ButterKnife.bind(WokenUpAppliedDialog.this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        startLightAnimation();
    }

    public final void startLightAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        // Needs lightIv bound, which is why the constructor calls this after ButterKnife.bind.
        lightIv.startAnimation(anim);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs before unbind because unbind sets lightIv to null; in the other order the animation
        // would be left on the view.
        if (lightIv != null && lightIv.getAnimation() != null) {
            lightIv.getAnimation().cancel();
            lightIv.clearAnimation();
        }

        // Nulling the reference keeps a repeated dismiss from calling unbind again, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }

    public void viewClick(View view){
        switch (view.getId()) {
            case R.id.cancel_action:
                dismiss();

                break;
            default:
                break;
        }
    }
}
