/*
 * Wraps the context module's provideCoreContext as a Dagger Factory so the calendar component can
 * supply the screen's SalesCalendarFragment to other providers. get defers to the static
 * provideCoreContext, which calls the module every time and throws a NullPointerException if the
 * module returns null. Keeping a single instance is done by the component's DoubleCheck wrapper.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesCalendarContextModule_ProvideCoreContextFactory implements Factory<SalesCalendarFragment> {
  private final SalesCalendarContextModule module;

  public SalesCalendarContextModule_ProvideCoreContextFactory(SalesCalendarContextModule module) {
    this.module = module;
  }

  @Override
  public SalesCalendarFragment get() {
    return provideCoreContext(module);
  }

  public static SalesCalendarContextModule_ProvideCoreContextFactory create(
      SalesCalendarContextModule module) {
    return new SalesCalendarContextModule_ProvideCoreContextFactory(module);
  }

  public static SalesCalendarFragment provideCoreContext(SalesCalendarContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
