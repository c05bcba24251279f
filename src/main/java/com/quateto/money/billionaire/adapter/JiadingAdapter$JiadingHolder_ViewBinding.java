/*
 * Binds the four views of a JiadingAdapter.JiadingHolder: ButterKnife.bind in the holder's
 * constructor pairs the holder with this class, which finds each view in the item view and assigns
 * it to the matching field. Each lookup is required, so a missing view or one of the wrong type
 * makes findRequiredViewAsType throw with the quoted field name in its message. unbind nulls all
 * four fields.
 */
package com.quateto.money.billionaire.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class JiadingAdapter$JiadingHolder_ViewBinding implements Unbinder {
    public com.quateto.money.billionaire.adapter.JiadingAdapter.JiadingHolder target;

    @UiThread
    public JiadingAdapter$JiadingHolder_ViewBinding(com.quateto.money.billionaire.adapter.JiadingAdapter.JiadingHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source,  2131362281 ,"field \'img\'", ImageView.class);
        
        target.level = Utils.findRequiredViewAsType(source,  2131362648 ,"field \'level\'", TextView.class);
        
        target.number = Utils.findRequiredViewAsType(source,  2131362827 ,"field \'number\'", TextView.class);
        
        target.number_ll = Utils.findRequiredViewAsType(source,  2131362830 ,"field \'number_ll\'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        com.quateto.money.billionaire.adapter.JiadingAdapter.JiadingHolder target = this.target;
        // Because target is cleared on the first unbind, a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.level = null;
        target.number = null;
        target.number_ll = null;

    }
}
