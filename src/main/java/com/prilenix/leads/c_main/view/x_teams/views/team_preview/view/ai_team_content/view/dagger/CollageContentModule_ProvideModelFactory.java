/*
 * Builds a CollageContentModel by passing four dependencies to CollageContentModule.provideModel:
 * the fragment, the RxSchedulers, the RxSharedPreferences and the APIServiceHolder. get resolves
 * each provider and calls the static provideModel, which throws a NullPointerException on a null
 * model. The factory keeps no result, so each get builds a new model unless the caller caches it.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core.CollageContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CollageContentModule_ProvideModelFactory implements Factory<CollageContentModel> {
  private final CollageContentModule module;

  /**
   * The fragment arrives under the name editorContext and becomes the module's first argument.
   */
  private final Provider<CollageContentFragment> editorContextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public CollageContentModule_ProvideModelFactory(CollageContentModule module,
      Provider<CollageContentFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.editorContextProvider = editorContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public CollageContentModel get() {
    // The providers resolve left to right: fragment, schedulers, preferences, then API holder. If
    // an earlier provider throws, the later ones never run and no model is built.
    return provideModel(module, editorContextProvider.get(), schedulersProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static CollageContentModule_ProvideModelFactory create(CollageContentModule module,
      Provider<CollageContentFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new CollageContentModule_ProvideModelFactory(module, editorContextProvider, schedulersProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static CollageContentModel provideModel(CollageContentModule module,
      CollageContentFragment editorContext, RxSchedulers schedulers,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiServiceHolder) {
    // A null from the module fails here and does not reach the model's users later.
    return Preconditions.checkNotNullFromProvides(module.provideModel(editorContext, schedulers, rxSharedPreferences, apiServiceHolder));
  }
}
