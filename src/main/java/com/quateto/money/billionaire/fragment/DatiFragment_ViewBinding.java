/*
 * Binds the eleven views of the DatiFragment layout into that fragment's public fields and later
 * clears them; ButterKnife.bind in DatiFragment finds this class by its name and returns it as the
 * Unbinder. Each lookup throws if its id is absent or the view has another type, and unbind may be
 * called only once.
 */
package com.quateto.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

public class DatiFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public DatiFragment fragment;

    @UiThread
    public DatiFragment_ViewBinding(DatiFragment fragment, View source) {
        this.fragment = fragment;
        // The description string is used only in the exception message when the lookup fails.
        fragment.mTiliTime = Utils.findRequiredViewAsType(source, R.id.tili_time, "field 'mTiliTime'", TextView.class);
        fragment.mTiliLayout = Utils.findRequiredViewAsType(source, R.id.tili_ll, "field 'mTiliLayout'", RelativeLayout.class);
        fragment.mTili = Utils.findRequiredViewAsType(source, R.id.tili, "field 'mTili'", TextView.class);
        fragment.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        fragment.mJingyan = Utils.findRequiredViewAsType(source, R.id.jingyan, "field 'mJingyan'", TextView.class);
        fragment.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
        fragment.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", ImageView.class);
        fragment.mCoin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoin'", TextView.class);
        fragment.mRedPackageLayout = Utils.findRequiredViewAsType(source, R.id.red_package_layout, "field 'mRedPackageLayout'", LinearLayout.class);
        fragment.mRedPackageTip = Utils.findRequiredViewAsType(source, R.id.red_package_tip, "field 'mRedPackageTip'", ImageView.class);
        fragment.mRedNumTv = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'mRedNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DatiFragment fragment = this.fragment;
        // A second unbind call throws instead of silently doing nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, which are then nulled through the local copy.
        this.fragment = null;
        fragment.mTiliTime = null;
        fragment.mTiliLayout = null;
        fragment.mTili = null;
        fragment.mProgressbar = null;
        fragment.mJingyan = null;
        fragment.mLevel = null;
        fragment.mStart = null;
        fragment.mCoin = null;
        fragment.mRedPackageLayout = null;
        fragment.mRedPackageTip = null;
        fragment.mRedNumTv = null;
    }
}
