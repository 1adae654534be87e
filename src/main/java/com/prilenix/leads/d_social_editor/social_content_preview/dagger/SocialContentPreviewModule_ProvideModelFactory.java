/*
 * Builds the preview model by resolving four dependencies from their providers and passing them,
 * together with the module, to provideModel(). The component supplies a cached activity provider
 * and three uncached AppComponent providers. This factory caches nothing itself, so each get()
 * resolves all four inputs and calls the module again.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialContentPreviewModule_ProvideModelFactory implements Factory<SocialContentPreviewModel> {

  private final SocialContentPreviewModule module;

  private final Provider<SocialContentPreviewActivity> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public SocialContentPreviewModule_ProvideModelFactory(SocialContentPreviewModule module,
      Provider<SocialContentPreviewActivity> contextProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public SocialContentPreviewModel get() {
    // The providers are resolved in argument order: activity, Api, preferences, then API holder.
    // If any of them throws, the call stops before the module is reached.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  /**
   * It takes providers rather than values, so nothing is resolved until get(); this lets the
   * component wire everything in initialize() without yet touching the AppComponent or the
   * activity.
   */
  public static SocialContentPreviewModule_ProvideModelFactory create(SocialContentPreviewModule module,
      Provider<SocialContentPreviewActivity> contextProvider,
      Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new SocialContentPreviewModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static SocialContentPreviewModel provideModel(SocialContentPreviewModule instance,
      SocialContentPreviewActivity context,
      Api api,
      RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiHolder) {
    // checkNotNullFromProvides turns a null model from the module into a NullPointerException, so
    // the view and presenter factories never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
