/*
 * Turns InvitedTabModule.provideModel into a Provider. The factory stores the module and four
 * upstream providers without calling them. Each get pulls one fresh value from each provider,
 * hands them to the module, and null-checks the result. Nothing is cached at this level; one
 * shared model exists only because the component wraps this factory in DoubleCheck.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class InvitedTabModule_ProvideModelFactory implements Factory<InvitedTabModel> {
  private final InvitedTabModule module;

  private final Provider<InvitedTabFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * Storing providers rather than values defers resolution until get, so building the factory
   * never touches AppComponent or the fragment.
   */
  public InvitedTabModule_ProvideModelFactory(InvitedTabModule module, Provider<InvitedTabFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public InvitedTabModel get() {    
    // Arguments are evaluated left to right: fragment, api, schedulers, preferences. If any
    // upstream provider throws, the module is never called and no model is built.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSchedulersProvider.get(), rxSharedPreferencesProvider.get());  }

  public static InvitedTabModule_ProvideModelFactory create(InvitedTabModule module, Provider<InvitedTabFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {  
      return new InvitedTabModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSchedulersProvider, rxSharedPreferencesProvider);  }

  /**
   * The static form lets callers build a model from ready values without a factory instance; the
   * same null rule applies.
   */
  public static InvitedTabModel provideModel(InvitedTabModule instance, InvitedTabFragment context, Api api, RxSchedulers rxSchedulers, RxSharedPreferences rxSharedPreferences) {    
    return Preconditions.checkNotNull(instance.provideModel(context, api, rxSchedulers, rxSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");  }
}
