/*
 * Exposes SortCalendarContextModule's RxDialog as a Dagger Factory, calling module.provideDialog()
 * again on each get().
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class SortCalendarContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SortCalendarContextModule module;

  public SortCalendarContextModule_ProvideDialogFactory(SortCalendarContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SortCalendarContextModule_ProvideDialogFactory create(
      SortCalendarContextModule module) {
    return new SortCalendarContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(SortCalendarContextModule module) {
    // A null dialog from the module throws NullPointerException instead of being injected into the
    // fragment.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
