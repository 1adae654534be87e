/*
 * Builds a NewTeamContentModel by taking three dependencies from providers and passing them to the
 * content module's provideModel. The instance form resolves the API holder, the fragment and the
 * preferences on each get(). The static provideModel lets callers that already hold the values
 * skip the providers. The component wraps this factory so the model is made once.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewTeamContentModule_ProvideModelFactory implements Factory<NewTeamContentModel> {
  private final NewTeamContentModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  /**
   * Carries the fragment, which the module receives through its context parameter.
   */
  private final Provider<NewTeamContentFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public NewTeamContentModule_ProvideModelFactory(NewTeamContentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<NewTeamContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public NewTeamContentModel get() {
    // Dependencies are resolved in argument order: API holder, fragment, then preferences. The
    // module is called again on every get() unless this factory is cached.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static NewTeamContentModule_ProvideModelFactory create(NewTeamContentModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<NewTeamContentFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new NewTeamContentModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Rejects a null model with a NullPointerException.
   */
  public static NewTeamContentModel provideModel(NewTeamContentModule instance,
      APIServiceHolder apiServiceHolder, NewTeamContentFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
