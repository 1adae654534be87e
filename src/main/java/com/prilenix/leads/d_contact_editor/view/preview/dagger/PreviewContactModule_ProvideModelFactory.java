/*
 * Builds the preview contact model by pulling the fragment, reactive shared preferences and API
 * service holder from their providers and passing them to the contact module. The component wraps
 * this factory in a cache, so the model is built once and shared by the view and presenter
 * factories.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewContactModule_ProvideModelFactory implements Factory<PreviewContactModel> {
  private final PreviewContactModule module;

  // Providers are stored instead of values, so nothing is resolved until get runs; this lets the
  // component wire every factory before any object exists.
  private final Provider<PreviewContactFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  public PreviewContactModule_ProvideModelFactory(PreviewContactModule module,
      Provider<PreviewContactFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
  }

  @Override
  public PreviewContactModel get() {
    // Each get resolves all three dependencies anew. With the context provider cached, the
    // fragment is the same on every call, while the preference and service values come straight
    // from the app component.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get(), apiServiceHolderProvider.get());
  }

  public static PreviewContactModule_ProvideModelFactory create(PreviewContactModule module,
      Provider<PreviewContactFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider) {
    return new PreviewContactModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider, apiServiceHolderProvider);
  }

  public static PreviewContactModel provideModel(PreviewContactModule instance,
      PreviewContactFragment context, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiServiceHolder) {
    // A null model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences, apiServiceHolder));
  }
}
