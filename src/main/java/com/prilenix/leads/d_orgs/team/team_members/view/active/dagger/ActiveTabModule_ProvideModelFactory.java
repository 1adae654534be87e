/*
 * Builds ActiveTabModel through ActiveTabModule, pulling each dependency from its Provider at the
 * moment get is called. The constructor and create only store the providers, so nothing is
 * resolved before get. The static provideModel lets a caller pass ready values instead. Both paths
 * throw if the module returns null.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ActiveTabModule_ProvideModelFactory
    implements Factory<ActiveTabModel>
{
    private final ActiveTabModule module;
    private final Provider<ActiveTabFragment> contextProvider;
    private final Provider<Api> apiServiceProvider;
    private final Provider<RxSchedulers> rxSchedulersProvider;
    private final Provider<RxSharedPreferences> preferencesProvider;

    /**
     * Providers are stored as given with no null check, so a null provider fails only when get
     * calls it.
     */
    public ActiveTabModule_ProvideModelFactory(
            ActiveTabModule module,
            Provider<ActiveTabFragment> contextProvider,
            Provider<Api> apiServiceProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<RxSharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ActiveTabModel get() {
        // Resolves the four providers in argument order on every call. With plain providers this
        // gives a new model each time, which is why DaggerActiveTabComponent wraps this factory in
        // DoubleCheck to keep one model.
        return provideModel(
                module, contextProvider.get(), apiServiceProvider.get(), rxSchedulersProvider.get(), preferencesProvider.get());
    }

    public static ActiveTabModule_ProvideModelFactory create(
            ActiveTabModule module,
            Provider<ActiveTabFragment> contextProvider,
            Provider<Api> apiServiceProvider,
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<RxSharedPreferences> preferencesProvider) {
        return new ActiveTabModule_ProvideModelFactory(
                module, contextProvider, apiServiceProvider, rxSchedulersProvider, preferencesProvider);
    }

    public static ActiveTabModel provideModel(
            ActiveTabModule instance,
            ActiveTabFragment context,
            Api apiService,
            RxSchedulers rxSchedulers,
            RxSharedPreferences preferences) {
        // A null model raises NullPointerException with this message instead of reaching the view
        // or presenter.
        return Preconditions.checkNotNull(
                instance.provideModel(context, apiService, rxSchedulers, preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
