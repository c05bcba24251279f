package com.quateto.money.billionaire.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

import app.listener.TaskFragmentBindClick;
import app.listener.TaskFragmentClickListener;
import app.listener.TaskFragmentClickListener2;
import app.listener.TaskFragmentClickListener3;
import app.listener.TaskFragmentClickListener4;
import app.listener.TaskFragmentClickListener5;
import app.listener.TaskFragmentClickListenerAlt;
import app.listener.TaskFragmentOnClick;
import app.listener.TaskFragmentTapListener;
import app.listener.TaskFragmentViewListener;

import butterknife.internal.Utils;

public class TaskFragment_ViewBinding extends TaskListFragment_ViewBinding {
  private TaskFragment target;

  private View view_signInTv, view_signInDoubleTv, view_timedBoxLayout, view_day1, view_day2, view_day3, view_day4, view_day5, view_day6, view_day7;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.timed_box_count_down_tv, "field 'countDownTv'", TextView.class);
    target.continueDaysTv = Utils.findRequiredViewAsType(source, R.id.sign_in_days_tv, "field 'continueDaysTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_tv, "field 'signInTv' and method 'viewClick'");
    target.signInTv = Utils.castView(view, R.id.sign_in_tv, "field 'signInTv'", TextView.class);
    view_signInTv = view;
    view.setOnClickListener(new TaskFragmentBindClick(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_double_tv, "field 'signInDoubleTv' and method 'viewClick'");
    target.signInDoubleTv = Utils.castView(view, R.id.sign_in_double_tv, "field 'signInDoubleTv'", TextView.class);
    view_signInDoubleTv = view;
    view.setOnClickListener(new TaskFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.timed_box_layout, "method 'viewClick'");
    view_timedBoxLayout = view;
    view.setOnClickListener(new TaskFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_day1_tv, "field 'signInDayTvs' and method 'viewClick'");
    view_day1 = view;
    view.setOnClickListener(new TaskFragmentClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_day2_tv, "field 'signInDayTvs' and method 'viewClick'");
    view_day2 = view;
    view.setOnClickListener(new TaskFragmentClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_day3_tv, "field 'signInDayTvs' and method 'viewClick'");
    view_day3 = view;
    view.setOnClickListener(new TaskFragmentClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_day4_tv, "field 'signInDayTvs' and method 'viewClick'");
    view_day4 = view;
    view.setOnClickListener(new TaskFragmentClickListenerAlt(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_day5_tv, "field 'signInDayTvs' and method 'viewClick'");
    view_day5 = view;
    view.setOnClickListener(new TaskFragmentOnClick(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_day6_tv, "field 'signInDayTvs' and method 'viewClick'");
    view_day6 = view;
    view.setOnClickListener(new TaskFragmentTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.sign_in_day7_tv, "field 'signInDayTvs' and method 'viewClick'");
    view_day7 = view;
    view.setOnClickListener(new TaskFragmentViewListener(this, target));
    target.signInDayTvs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.sign_in_day1_tv, "field 'signInDayTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sign_in_day2_tv, "field 'signInDayTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sign_in_day3_tv, "field 'signInDayTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sign_in_day4_tv, "field 'signInDayTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sign_in_day5_tv, "field 'signInDayTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sign_in_day6_tv, "field 'signInDayTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sign_in_day7_tv, "field 'signInDayTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownTv = null;
    target.continueDaysTv = null;
    target.signInTv = null;
    target.signInDoubleTv = null;
    target.signInDayTvs = null;

    view_signInTv.setOnClickListener(null);
    view_signInTv = null;
    view_signInDoubleTv.setOnClickListener(null);
    view_signInDoubleTv = null;
    view_timedBoxLayout.setOnClickListener(null);
    view_timedBoxLayout = null;
    view_day1.setOnClickListener(null);
    view_day1 = null;
    view_day2.setOnClickListener(null);
    view_day2 = null;
    view_day3.setOnClickListener(null);
    view_day3 = null;
    view_day4.setOnClickListener(null);
    view_day4 = null;
    view_day5.setOnClickListener(null);
    view_day5 = null;
    view_day6.setOnClickListener(null);
    view_day6 = null;
    view_day7.setOnClickListener(null);
    view_day7 = null;

    super.unbind();
  }
}
