/*
 * Turns ArticlesModule.provideModel into a Factory. It keeps the module and three Providers, and
 * each get() pulls the API, fragment and preferences from them at that moment before asking the
 * module for a model.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticlesModule_ProvideModelFactory implements Factory<ArticlesModel> {
  private final ArticlesModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ArticlesFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ArticlesModule_ProvideModelFactory(
      ArticlesModule module,
      Provider<Api> apiProvider,
      Provider<ArticlesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ArticlesModel get() {
    // Dependencies are resolved on every call, in the order API, fragment, preferences. Any
    // caching comes from the Providers passed in or from a wrapper around this factory, not from
    // this class.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ArticlesModule_ProvideModelFactory create(
      ArticlesModule module,
      Provider<Api> apiProvider,
      Provider<ArticlesFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ArticlesModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The static entry takes already-resolved values, so a caller can build the model without
   * Providers. A null from the module raises NullPointerException with the given message.
   */
  public static ArticlesModel provideModel(ArticlesModule instance, Api api,
      ArticlesFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNull(instance.provideModel(api, context, rxSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
