/*
 * Builds the SalesCalendarModel by passing an API service holder, the calendar fragment and
 * reactive shared preferences to the module's provideModel. The dependencies are held as providers
 * and resolved only inside get, so constructing the factory creates nothing. The static
 * provideModel can instead be called with ready objects, and it rejects a null model from the
 * module with a NullPointerException.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesCalendarModule_ProvideModelFactory implements Factory<SalesCalendarModel> {
  private final SalesCalendarModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<SalesCalendarFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesCalendarModule_ProvideModelFactory(SalesCalendarModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesCalendarFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each get resolves all three providers and asks the module for a new model; the component's
   * DoubleCheck wrapper is what limits the model to one instance.
   */
  @Override
  public SalesCalendarModel get() {
    return provideModel(module, apiHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesCalendarModule_ProvideModelFactory create(SalesCalendarModule module,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<SalesCalendarFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesCalendarModule_ProvideModelFactory(module, apiHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Arguments reach the module in the order it declares them: holder, fragment, preferences.
   */
  public static SalesCalendarModel provideModel(SalesCalendarModule instance,
      APIServiceHolder apiHolder, SalesCalendarFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiHolder, context, rxSharedPreferences));
  }
}
