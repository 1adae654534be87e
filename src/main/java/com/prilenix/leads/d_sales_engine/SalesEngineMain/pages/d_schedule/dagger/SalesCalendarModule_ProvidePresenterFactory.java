/*
 * Builds the SalesCalendarPresenter from the app's Rx schedulers, the calendar model and the
 * calendar view through the module's providePresenter. The providers are resolved only when get
 * runs, in the order schedulers, model, view. The static providePresenter rejects a null result
 * with a NullPointerException. Because the component passes cached model and view providers, the
 * presenter shares those instances with the fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SalesCalendarModule_ProvidePresenterFactory implements Factory<SalesCalendarPresenter> {
  private final SalesCalendarModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SalesCalendarModel> modelProvider;

  private final Provider<SalesCalendarView> viewProvider;

  public SalesCalendarModule_ProvidePresenterFactory(SalesCalendarModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesCalendarModel> modelProvider,
      Provider<SalesCalendarView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SalesCalendarPresenter get() {
    // Arguments are evaluated left to right, so in the component's wiring the model is created
    // before the view, and the view then reuses it through the cached provider.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SalesCalendarModule_ProvidePresenterFactory create(SalesCalendarModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SalesCalendarModel> modelProvider,
      Provider<SalesCalendarView> viewProvider) {
    return new SalesCalendarModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SalesCalendarPresenter providePresenter(SalesCalendarModule instance,
      RxSchedulers schedulers, SalesCalendarModel model, SalesCalendarView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
