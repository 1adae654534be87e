/*
 * Builds a SalesPlanModel by calling SalesPlanModule.provideModel with the fragment and the
 * RxSharedPreferences taken from two providers. The providers are held rather than their values,
 * so nothing is resolved until get runs. The component wraps this factory in DoubleCheck, so get
 * runs at most once per component.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment;
import com.prilenix.leads.d_contact_editor.view.salesPlan.core.SalesPlanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesPlanModule_ProvideModelFactory implements Factory<SalesPlanModel> {
  private final SalesPlanModule module;

  private final Provider<SalesPlanFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SalesPlanModule_ProvideModelFactory(SalesPlanModule module,
      Provider<SalesPlanFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SalesPlanModel get() {
    // Both dependencies are resolved on every call, fragment first, then preferences. In the
    // component's wiring the fragment comes from a cached provider, while preferences are fetched
    // anew from the app component.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SalesPlanModule_ProvideModelFactory create(SalesPlanModule module,
      Provider<SalesPlanFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SalesPlanModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static, so a caller that already holds the values can build the model directly. A null result
   * from the module throws.
   */
  public static SalesPlanModel provideModel(SalesPlanModule instance, SalesPlanFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
