/*
 * Builds a HelpMeReplyModel from three provided inputs: the HelpMeReplyFragment, an
 * APIServiceHolder and RxSharedPreferences. The providers are held unresolved until get() runs.
 * get() then resolves each one and passes the values through the static provideModel to
 * HelpMeReplyModule.provideModel, which is where a null model is rejected.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.HelpMeReplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpMeReplyModule_ProvideModelFactory implements Factory<HelpMeReplyModel> {
  private final HelpMeReplyModule module;

  private final Provider<HelpMeReplyFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public HelpMeReplyModule_ProvideModelFactory(HelpMeReplyModule module,
      Provider<HelpMeReplyFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public HelpMeReplyModel get() {
    // Providers are asked in argument order: fragment, then service holder, then preferences. An
    // exception from an earlier provider means the later ones are never asked and the module is
    // never called.
    return provideModel(
        module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static HelpMeReplyModule_ProvideModelFactory create(HelpMeReplyModule module,
      Provider<HelpMeReplyFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    // Only stores the four references. No provider is called here, so the order in which bindings
    // are wired does not matter until get().
    return new HelpMeReplyModule_ProvideModelFactory(
        module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  public static HelpMeReplyModel provideModel(HelpMeReplyModule instance,
      HelpMeReplyFragment context, APIServiceHolder apiServiceHolder,
      RxSharedPreferences rxSharedPreferences) {
    // A null from the module's provideModel leads to NullPointerException rather than a null model
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
