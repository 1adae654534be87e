/*
 * Builds a SortCalendarModel by passing the fragment context and the RxSharedPreferences to
 * SortCalendarModule.provideModel. get() resolves both dependencies from their providers on every
 * call and creates nothing cached itself. Single-instance behaviour comes from the DoubleCheck
 * wrapper that DaggerSortCalendarComponent puts around this factory. The static provideModel lets
 * callers pass ready values without building a factory.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortCalendarModule_ProvideModelFactory implements Factory<SortCalendarModel> {
  private final SortCalendarModule module;

  private final Provider<SortCalendarFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SortCalendarModule_ProvideModelFactory(SortCalendarModule module,
      Provider<SortCalendarFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SortCalendarModel get() {
    // The context is resolved before the preferences. In the component, the first call also
    // creates the cached fragment, and the preferences come fresh from AppComponent.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SortCalendarModule_ProvideModelFactory create(SortCalendarModule module,
      Provider<SortCalendarFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SortCalendarModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static SortCalendarModel provideModel(SortCalendarModule module, SortCalendarFragment context,
      RxSharedPreferences rxSharedPrefs) {
    // A null model from the module throws NullPointerException rather than reaching the view and
    // presenter factories.
    return Preconditions.checkNotNullFromProvides(module.provideModel(context, rxSharedPrefs));
  }
}
