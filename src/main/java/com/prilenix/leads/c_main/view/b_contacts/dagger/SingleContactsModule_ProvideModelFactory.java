/*
 * Builds a SingleContactsModel by asking its three providers for the SingleContactsFragment, the
 * API service holder and the reactive shared preferences, then passing them to
 * SingleContactsModule.provideModel. The providers are only stored at construction, so the
 * dependencies are fetched when get runs, and again on each get.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleContactsModule_ProvideModelFactory implements Factory<SingleContactsModel> {
  private final SingleContactsModule module;

  private final Provider<SingleContactsFragment> contextProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SingleContactsModule_ProvideModelFactory(SingleContactsModule module,
      Provider<SingleContactsFragment> contextProvider,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiHolderProvider = apiHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public SingleContactsModel get() {
    // The three get calls run left to right, so the SingleContactsFragment is fetched before the
    // holder and the preferences; if any provider throws, the model is not built.
    return provideModel(module, contextProvider.get(), apiHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static SingleContactsModule_ProvideModelFactory create(SingleContactsModule module,
      Provider<SingleContactsFragment> contextProvider,
      Provider<APIServiceHolder> apiHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SingleContactsModule_ProvideModelFactory(module, contextProvider, apiHolderProvider, rxSharedPreferencesProvider);
  }

  public static SingleContactsModel provideModel(SingleContactsModule instance,
      SingleContactsFragment context, APIServiceHolder apiHolder,
      RxSharedPreferences rxSharedPreferences) {
    // A null from the module method becomes a NullPointerException here instead of a null model
    // being handed to the presenter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiHolder, rxSharedPreferences));
  }
}
