package com.quateto.money.billionaire.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import unnamed.Mi;

public class MoneyActDialog_ViewBinding implements Unbinder {
  private MoneyActDialog target;

  @UiThread
  public MoneyActDialog_ViewBinding(MoneyActDialog target, View source) {
    this.target = target;

    target.mBottomAdContainer = Mi.b(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mGetNumTv = Mi.b(source, R.id.get_num_tv, "field 'mGetNumTv'", TextView.class);
    target.mNumTv = Mi.b(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mGoLottery = Mi.b(source, R.id.go_lottery, "field 'mGoLottery'", ImageView.class);
    target.mDati = Mi.b(source, R.id.dati, "field 'mDati'", TextView.class);
  }

  @Override
  @CallSuper
  public void a() {
    MoneyActDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAdContainer = null;
    target.mGetNumTv = null;
    target.mNumTv = null;
    target.mGoLottery = null;
    target.mDati = null;
  }
}
