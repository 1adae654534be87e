/*
 * Adapts CesfPreviewModule.provideModel to a Factory: on each get it pulls the fragment, the
 * APIServiceHolder and the RxSharedPreferences from their providers and passes them to the module,
 * rejecting a null model. The providers are held rather than their values, so each get reads them
 * afresh; whether that yields new objects depends on each provider.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CesfPreviewModule_ProvideModelFactory implements Factory<CesfPreviewModel> {
  private final CesfPreviewModule module;

  private final Provider<CesfPreviewFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public CesfPreviewModule_ProvideModelFactory(CesfPreviewModule module, Provider<CesfPreviewFragment> contextProvider, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public CesfPreviewModel get() {
    // Providers are resolved in argument order, fragment, API holder, preferences, on every call;
    // in DaggerCesfPreviewComponent this runs once, since the model provider is wrapped in
    // DoubleCheck.
    return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static CesfPreviewModule_ProvideModelFactory create(CesfPreviewModule module, Provider<CesfPreviewFragment> contextProvider, Provider<APIServiceHolder> apiServiceHolderProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new CesfPreviewModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  public static CesfPreviewModel provideModel(CesfPreviewModule instance, CesfPreviewFragment context, APIServiceHolder apiServiceHolder, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
