/*
 * Produces the join-team model by calling the team module with the fragment, the API holder, the
 * schedulers and the shared preferences. The four dependencies arrive as providers and are read
 * only when get runs, so constructing this factory builds nothing. The static provideModel lets a
 * caller that already holds the values skip the providers. There is no caching here: each get asks
 * all four providers again and calls the module again.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class JoinTeamModule_ProvideModelFactory implements Factory<JoinTeamModel> {
  private final JoinTeamModule module;

  private final Provider<JoinTeamFragment> contextProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public JoinTeamModule_ProvideModelFactory(JoinTeamModule module,
      Provider<JoinTeamFragment> contextProvider, Provider<APIServiceHolder> apiHolderProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiHolderProvider = apiHolderProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public JoinTeamModel get() {
    // Dependencies are read in the module method's parameter order. Each read may build its object
    // on first use when the provider passed in is a caching one, as in the component.
    return provideModel(module, contextProvider.get(), apiHolderProvider.get(), rxSchedulersProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static JoinTeamModule_ProvideModelFactory create(JoinTeamModule module,
      Provider<JoinTeamFragment> contextProvider, Provider<APIServiceHolder> apiHolderProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new JoinTeamModule_ProvideModelFactory(module, contextProvider, apiHolderProvider, rxSchedulersProvider, rxSharedPreferencesProvider);
  }

  public static JoinTeamModel provideModel(JoinTeamModule instance, JoinTeamFragment context,
      APIServiceHolder apiHolder, RxSchedulers rxSchedulers,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiHolder, rxSchedulers, rxSharedPreferences));
  }
}
