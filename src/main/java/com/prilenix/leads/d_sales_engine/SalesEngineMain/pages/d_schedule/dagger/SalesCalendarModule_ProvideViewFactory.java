/*
 * Builds the SalesCalendarView from the calendar fragment and the calendar model by calling the
 * module's provideView. Both providers are resolved only inside get, fragment first, and the
 * static provideView turns a null result into a NullPointerException. In the calendar component
 * the model provider is cached, so the view and the presenter are built around the same model.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesCalendarModule_ProvideViewFactory implements Factory<SalesCalendarView> {
  private final SalesCalendarModule module;

  private final Provider<SalesCalendarFragment> contextProvider;

  private final Provider<SalesCalendarModel> modelProvider;

  public SalesCalendarModule_ProvideViewFactory(SalesCalendarModule module,
      Provider<SalesCalendarFragment> contextProvider, Provider<SalesCalendarModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesCalendarView get() {
    // Every get makes a new view; the single instance per component comes from the component's
    // DoubleCheck wrapper, not from this factory.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SalesCalendarModule_ProvideViewFactory create(SalesCalendarModule module,
      Provider<SalesCalendarFragment> contextProvider, Provider<SalesCalendarModel> modelProvider) {
    return new SalesCalendarModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SalesCalendarView provideView(SalesCalendarModule instance,
      SalesCalendarFragment context, SalesCalendarModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
