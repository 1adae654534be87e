/*
 * Builds the ContentModel by passing the fragment, Api, RxSharedPreferences and APIServiceHolder
 * to ContentModule.provideModel. get resolves all four providers on every call, in argument order,
 * and then delegates to the static provideModel. provideModel throws if the module returns null.
 * This factory does no caching itself. DaggerContentComponent wraps it in DoubleCheck, so one
 * model is built per component.
 */
package com.prilenix.leads.c_content.content_list.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_content.content_list.ContentFragment;
import com.prilenix.leads.c_content.content_list.core.ContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentModule_ProvideModelFactory implements Factory<ContentModel> {
  private final ContentModule module;

  /**
   * Despite the name, this provider yields the ContentFragment itself. In DaggerContentComponent
   * it is the DoubleCheck-wrapped fragment provider that is also shared with the view factory.
   */
  private final Provider<ContentFragment> contextProvider;

  /**
   * In DaggerContentComponent, this provider and the next two read straight through to
   * AppComponent on each get. Their scoping is therefore whatever AppComponent gives.
   */
  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public ContentModule_ProvideModelFactory(ContentModule module,
      Provider<ContentFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public ContentModel get() {
    // All four dependencies are fetched before the module is called. A failure in any of them
    // aborts the call before provideModel runs.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static ContentModule_ProvideModelFactory create(ContentModule module,
      Provider<ContentFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new ContentModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static ContentModel provideModel(ContentModule instance, ContentFragment context,
      Api api, RxSharedPreferences rxSharedPreferences,
      APIServiceHolder apiHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences, apiHolder));
  }
}
