/*
 * Builds a WriteModel by pulling an API service holder, the WriteFragment and RxSharedPreferences
 * from their providers and handing them to WriteModule.provideModel. The static create and
 * provideModel let callers either build the factory or call the module directly with ready values.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class WriteModule_ProvideModelFactory implements Factory<WriteModel> {
  private final WriteModule module;

  private final Provider<APIServiceHolder> serviceHolderProvider;

  private final Provider<WriteFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public WriteModule_ProvideModelFactory(WriteModule module,
      Provider<APIServiceHolder> serviceHolderProvider,
      Provider<WriteFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.serviceHolderProvider = serviceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public WriteModel get() {
    // Dependencies are resolved here, at get time, not in the constructor, so the providers may be
    // wired before their objects exist. Each get yields whatever the providers return at that
    // moment, such as the one cached fragment from DaggerWriteComponent.
    return provideModel(module, serviceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static WriteModule_ProvideModelFactory create(WriteModule module,
      Provider<APIServiceHolder> serviceHolderProvider,
      Provider<WriteFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new WriteModule_ProvideModelFactory(module, serviceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static WriteModel provideModel(WriteModule instance, APIServiceHolder serviceHolder,
      WriteFragment context, RxSharedPreferences rxSharedPreferences) {
    // A null from the module's provideModel becomes a NullPointerException here rather than
    // reaching the view or presenter built from this model.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(serviceHolder, context, rxSharedPreferences));
  }
}
