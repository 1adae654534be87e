/*
 * Exposes the SortCalendarFragment held by SortCalendarContextModule as a Dagger Factory. Each
 * get() calls module.provideCoreContext() again.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger;

import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortCalendarContextModule_ProvideCoreContextFactory implements Factory<SortCalendarFragment> {
  private final SortCalendarContextModule module;

  public SortCalendarContextModule_ProvideCoreContextFactory(SortCalendarContextModule module) {
    this.module = module;
  }

  @Override
  public SortCalendarFragment get() {
    return provideCoreContext(module);
  }

  public static SortCalendarContextModule_ProvideCoreContextFactory create(
      SortCalendarContextModule module) {
    return new SortCalendarContextModule_ProvideCoreContextFactory(module);
  }

  public static SortCalendarFragment provideCoreContext(SortCalendarContextModule module) {
    // A null from the module throws NullPointerException here rather than travelling into the
    // model or view.
    return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
  }
}
