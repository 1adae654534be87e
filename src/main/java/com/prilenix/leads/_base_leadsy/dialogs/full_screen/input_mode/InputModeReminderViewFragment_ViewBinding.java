/*
 * ButterKnife calls the constructor with the fragment and its root view. The constructor looks up
 * the install-keyboard and later views only to attach debounced listeners, and keeps each view so
 * unbind can remove its listener. unbind may run only once.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.input_mode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

/**
 * Routes the clicks of the 2 views listed in InputModeReminderViewFragment's @OnClick to
 * target.onClick. The class binds no fields. unbind drops the listeners.
 */
public final class InputModeReminderViewFragment_ViewBinding implements Unbinder {
  private InputModeReminderViewFragment target;

  private View viewActionInstallKeyboard;

  private View viewLater;

  public InputModeReminderViewFragment_ViewBinding(final InputModeReminderViewFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id. The message names onClick because
    // no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.mb_actionInstallKeyboard, "method 'onClick'");
    viewActionInstallKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'onClick'");
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputModeReminderViewFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewActionInstallKeyboard.setOnClickListener(null);
    viewActionInstallKeyboard = null;
    viewLater.setOnClickListener(null);
    viewLater = null;
  }
}
