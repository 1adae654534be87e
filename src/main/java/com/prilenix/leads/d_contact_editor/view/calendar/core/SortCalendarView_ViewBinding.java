/*
 * Connects SortCalendarView's toolbar and calendar widgets to views found under a root View, and
 * sends clicks on the home row to target.onClick. The constructor looks up each required id and
 * fails at once if it is missing or has the wrong type. unbind nulls every bound field and removes
 * the listener, and can run only once per binding.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.calendar_kt.CalendarView;

public final class SortCalendarView_ViewBinding implements Unbinder {
  private SortCalendarView target;

  private View llHomeView;

  public SortCalendarView_ViewBinding(final SortCalendarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent from
    // source or the view cannot be cast to the given class.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", TextView.class);
    target.mCalendarHeader = Utils.findRequiredViewAsType(source, R.id.tv_calendarHeader, "field 'mCalendarHeader'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap on the home
    // row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortCalendarView target = this.target;
    // target is cleared on the first call, so a second unbind call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mCalendarHeader = null;
    target.mCalendarView = null;

    // Removing the listener stops the home row from keeping the anonymous listener, and through it
    // the target, reachable.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
