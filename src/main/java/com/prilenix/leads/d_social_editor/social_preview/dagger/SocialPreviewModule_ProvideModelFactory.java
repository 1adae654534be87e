/*
 * Builds the SocialPreviewModel for the graph from four dependencies held as providers: the
 * preview activity, Api, RxSharedPreferences and the APIServiceHolder. get resolves each provider
 * at call time, in that order, and forwards the values with the module to the static provideModel.
 * provideModel calls SocialPreviewModule.provideModel and rejects a null model. create and the
 * constructor only store the providers, so nothing is resolved until get runs.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocialPreviewModule_ProvideModelFactory implements Factory<SocialPreviewModel> {
  private final SocialPreviewModule module;

  private final Provider<SocialPreviewActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SocialPreviewModule_ProvideModelFactory(SocialPreviewModule module, Provider<SocialPreviewActivity> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public SocialPreviewModel get() {
    // Each get pulls values from all four providers again; whether they are new objects depends on
    // how those providers are scoped.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static SocialPreviewModule_ProvideModelFactory create(SocialPreviewModule module, Provider<SocialPreviewActivity> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<APIServiceHolder> apiHolderProvider) {
    return new SocialPreviewModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  /**
   * Static so callers holding the values directly can build a model without a factory instance; a
   * null from the module still throws.
   */
  public static SocialPreviewModel provideModel(SocialPreviewModule instance, SocialPreviewActivity context, Api api, RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
