/*
 * Connects a TurntableTurnRedpacketDialog to its layout. The constructor fills twelve view fields
 * of the dialog. Seven of those views, the cancel icon and the six packet images, are also click
 * targets, and each gets its own listener class built from this binding and the dialog. unbind
 * nulls all twelve fields, detaches all seven listeners, and throws if it runs again. Because
 * unbind nulls fields that the dialog's countdown timer also writes to, anything that runs after
 * dismiss must expect those fields to be null.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.turntable.dialog.RedpacketClickListener1;
import app.turntable.dialog.RedpacketClickListener2;
import app.turntable.dialog.RedpacketClickListener3;
import app.turntable.dialog.RedpacketClickListener4;
import app.turntable.dialog.RedpacketClickListener5;
import app.turntable.dialog.RedpacketClickListener6;
import app.turntable.dialog.RedpacketClickListener7;

public class TurntableTurnRedpacketDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as spent.
     */
    public TurntableTurnRedpacketDialog target;

    /**
     * The seven view fields below exist only so unbind can remove the click listeners; they hold
     * the same views as the matching dialog fields.
     */
    public View cancelView;
    public View gongxiFacaiView;
    public View dajiDaliView;
    public View caiyunHengtongView;
    public View bafangLaicaiView;
    public View fuguiYouyuView;
    public View zhaocaiJinbaoView;

    @UiThread
    public TurntableTurnRedpacketDialog_ViewBinding(final TurntableTurnRedpacketDialog target, View source) {
        this.target = target;

        View view;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
        target.turnRedPacketTimesTv = Utils.findRequiredViewAsType(source, R.id.turn_redPacket_times_tv, "field 'turnRedPacketTimesTv'", TextView.class);
        target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
        // Views that are both a field and a click target are fetched as a plain View, kept for the
        // listener, and then cast. castView fails with the quoted description if the view is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.turn_redPacket_cancel_iv, "field 'cancelIv' and method 'ViewClick'");
        target.cancelIv = Utils.castView(view, R.id.turn_redPacket_cancel_iv, "field 'cancelIv'", ImageView.class);
        cancelView = view;
        // The quoted descriptions name ViewClick as the handler for all seven views. ViewClick
        // treats every id other than the cancel icon as a packet tap.
        view.setOnClickListener(new RedpacketClickListener1(this, target));
        target.turnRedPacketHeaderIv = Utils.findRequiredViewAsType(source, R.id.turn_redPacket_header_iv, "field 'turnRedPacketHeaderIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gongxi_facai_iv, "field 'gongxiFacaiIv' and method 'ViewClick'");
        target.gongxiFacaiIv = Utils.castView(view, R.id.gongxi_facai_iv, "field 'gongxiFacaiIv'", ImageView.class);
        gongxiFacaiView = view;
        view.setOnClickListener(new RedpacketClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.daji_dali_iv, "field 'dajiDaliIv' and method 'ViewClick'");
        target.dajiDaliIv = Utils.castView(view, R.id.daji_dali_iv, "field 'dajiDaliIv'", ImageView.class);
        dajiDaliView = view;
        view.setOnClickListener(new RedpacketClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.zhaocai_jinbao_iv, "field 'zhaocaiJinbaoIv' and method 'ViewClick'");
        target.zhaocaiJinbaoIv = Utils.castView(view, R.id.zhaocai_jinbao_iv, "field 'zhaocaiJinbaoIv'", ImageView.class);
        zhaocaiJinbaoView = view;
        view.setOnClickListener(new RedpacketClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.caiyun_hengtong_iv, "field 'caiyunHengtongIv' and method 'ViewClick'");
        target.caiyunHengtongIv = Utils.castView(view, R.id.caiyun_hengtong_iv, "field 'caiyunHengtongIv'", ImageView.class);
        caiyunHengtongView = view;
        view.setOnClickListener(new RedpacketClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.bafang_laicai_iv, "field 'bafangLaicaiIv' and method 'ViewClick'");
        target.bafangLaicaiIv = Utils.castView(view, R.id.bafang_laicai_iv, "field 'bafangLaicaiIv'", ImageView.class);
        bafangLaicaiView = view;
        view.setOnClickListener(new RedpacketClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.fugui_youyu_iv, "field 'fuguiYouyuIv' and method 'ViewClick'");
        target.fuguiYouyuIv = Utils.castView(view, R.id.fugui_youyu_iv, "field 'fuguiYouyuIv'", ImageView.class);
        fuguiYouyuView = view;
        view.setOnClickListener(new RedpacketClickListener7(this, target));
        // scrollView is bound last; initView posts its delayed runnable to it only after this
        // whole constructor has returned.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableTurnRedpacketDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second call throws at the check above.
        this.target = null;

        target.rootLayout = null;
        target.turnRedPacketTimesTv = null;
        target.countDownTv = null;
        // Nulling cancelIv and countDownTv here is why the countdown's onFinish guards itself with
        // a catch.
        target.cancelIv = null;
        target.turnRedPacketHeaderIv = null;
        target.gongxiFacaiIv = null;
        target.dajiDaliIv = null;
        target.zhaocaiJinbaoIv = null;
        target.caiyunHengtongIv = null;
        target.bafangLaicaiIv = null;
        target.fuguiYouyuIv = null;
        target.scrollView = null;

        // Detaching the listeners removes their references to this binding and the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        gongxiFacaiView.setOnClickListener(null);
        gongxiFacaiView = null;
        dajiDaliView.setOnClickListener(null);
        dajiDaliView = null;
        zhaocaiJinbaoView.setOnClickListener(null);
        zhaocaiJinbaoView = null;
        caiyunHengtongView.setOnClickListener(null);
        caiyunHengtongView = null;
        bafangLaicaiView.setOnClickListener(null);
        bafangLaicaiView = null;
        fuguiYouyuView.setOnClickListener(null);
        fuguiYouyuView = null;
    }
}
