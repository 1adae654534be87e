/*
 * Connects a SalesCalendarView to an inflated layout. The constructor finds the calendar, header,
 * date and time texts, zone and object spinners, note field and scroll container by resource id
 * and assigns them to the target's fields. It then attaches debounced click listeners to the date
 * text, the time text and two action buttons. Every listener forwards to the same target.onClick,
 * so that method must tell the clicked view apart itself. unbind reverses all of this, and it can
 * run only once.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.calendar_kt.CalendarView;

public final class SalesCalendarView_ViewBinding implements Unbinder {
  private SalesCalendarView target;

  /**
   * The four view fields keep the click-wired views so unbind can detach their listeners; the two
   * action buttons are held only here and never assigned to the target.
   */
  private View view7f0a09c0;

  private View view7f0a0b01;

  private View view7f0a0706;

  private View view7f0a0708;

  public SalesCalendarView_ViewBinding(final SalesCalendarView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarViewHeader = Utils.findRequiredViewAsType(source, R.id.tv_calendarHeader, "field 'mCalendarViewHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dateText, "field 'mDateTextView' and method 'onClick'");
    target.mDateTextView = Utils.castView(view, R.id.tv_dateText, "field 'mDateTextView'", TextView.class);
    view7f0a09c0 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeText, "field 'mTimeTextView' and method 'onClick'");
    target.mTimeTextView = Utils.castView(view, R.id.tv_timeText, "field 'mTimeTextView'", TextView.class);
    view7f0a0b01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mZone = Utils.findRequiredViewAsType(source, R.id.acs_zoneDescription, "field 'mZone'", AppCompatSpinner.class);
    target.mObject = Utils.findRequiredViewAsType(source, R.id.acs_objDescription, "field 'mObject'", AppCompatSpinner.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mNote'", EditText.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.sc_container, "field 'mScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.mb_positiveAction, "method 'onClick'");
    view7f0a0706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_skipAction, "method 'onClick'");
    view7f0a0708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalesCalendarView target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mCalendarViewHeader = null;
    target.mDateTextView = null;
    target.mTimeTextView = null;
    target.mZone = null;
    target.mObject = null;
    target.mNote = null;
    target.mScroll = null;

    // Removing the listeners stops these views from keeping the target reachable through the
    // anonymous listener objects.
    view7f0a09c0.setOnClickListener(null);
    view7f0a09c0 = null;
    view7f0a0b01.setOnClickListener(null);
    view7f0a0b01 = null;
    view7f0a0706.setOnClickListener(null);
    view7f0a0706 = null;
    view7f0a0708.setOnClickListener(null);
    view7f0a0708 = null;
  }
}
