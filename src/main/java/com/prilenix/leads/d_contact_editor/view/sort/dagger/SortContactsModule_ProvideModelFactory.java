/*
 * Creates a SortContactsModel from the fragment context and RxSharedPreferences through the
 * module's provideModel. get first resolves both dependency providers, context then preferences,
 * and passes the results in. create and the constructor only store the providers, so nothing is
 * resolved until get. A null model from the module throws NullPointerException.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortContactsModule_ProvideModelFactory implements Factory<SortContactsModel> {
  private final SortContactsModule module;

  private final Provider<SortContactsFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SortContactsModule_ProvideModelFactory(SortContactsModule module,
      Provider<SortContactsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SortContactsModel get() {
    // Each get calls both providers and the module again, so this factory yields a new model per
    // call. The component gets one shared model only because it wraps this factory in DoubleCheck.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SortContactsModule_ProvideModelFactory create(SortContactsModule module,
      Provider<SortContactsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SortContactsModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static SortContactsModel provideModel(SortContactsModule module,
      SortContactsFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModel(context, rxSharedPreferences));
  }
}
