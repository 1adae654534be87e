/*
 * Supplies a TeamsModel by calling TeamsModule.provideModel with the fragment, the API service
 * holder and the RxSharedPreferences drawn from three providers. get fetches each dependency at
 * call time, so how often they are rebuilt depends on the providers passed to create. In
 * DaggerTeamsComponent the fragment provider is cached, while the other two call the AppComponent
 * on each request. A null model from the module causes an exception.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment;
import com.prilenix.leads.c_main.view.x_teams.core.TeamsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeamsModule_ProvideModelFactory implements Factory<TeamsModel> {
  private final TeamsModule module;

  /**
   * Supplies the TeamsFragment that becomes the model's first argument.
   */
  private final Provider<TeamsFragment> cardChooserContextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamsModule_ProvideModelFactory(TeamsModule module,
      Provider<TeamsFragment> cardChooserContextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.cardChooserContextProvider = cardChooserContextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamsModel get() {
    // The arguments are fetched in the order fragment, service holder, preferences, which matches
    // the parameter order of module.provideModel.
    return provideModel(
        module,
        cardChooserContextProvider.get(),
        apiServiceHolderProvider.get(),
        rxSharedPreferencesProvider.get());
  }

  public static TeamsModule_ProvideModelFactory create(TeamsModule module,
      Provider<TeamsFragment> cardChooserContextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamsModule_ProvideModelFactory(module, cardChooserContextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  public static TeamsModel provideModel(TeamsModule module, TeamsFragment cardChooserContext,
      APIServiceHolder apiServiceHolder, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(
        module.provideModel(cardChooserContext, apiServiceHolder, rxSharedPreferences));
  }
}
