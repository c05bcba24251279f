/*
 * Butter Knife binder for an answer row: the constructor finds the required option TextView in the
 * row and assigns it to the holder, and unbind clears it again.
 */
package com.quateto.money.billionaire.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class AnswerAdapter$AnswerHolder_ViewBinding implements Unbinder {
  public AnswerAdapter.AnswerHolder target;

  @UiThread public AnswerAdapter$AnswerHolder_ViewBinding(AnswerAdapter.AnswerHolder target, View source) {
    this.target = target;

    target.option = Utils.findRequiredViewAsType(source, R.id.option, "field \'option\'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    AnswerAdapter.AnswerHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option = null;
  }
}
