/*
 * Produces ActiveTabView from the fragment and model providers via ActiveTabModule.provideView.
 * Values are fetched only inside get, and the module's result is null-checked on both the instance
 * and static paths.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveTabModule_ProvideViewFactory
    implements Factory<ActiveTabView>
{
    private final ActiveTabModule module;
    private final Provider<ActiveTabFragment> contextProvider;
    private final Provider<ActiveTabModel> modelProvider;

    public ActiveTabModule_ProvideViewFactory(
            ActiveTabModule module,
            Provider<ActiveTabFragment> contextProvider,
            Provider<ActiveTabModel> modelProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public ActiveTabView get() {
        // The fragment is resolved before the model. In DaggerActiveTabComponent both are
        // memoized, so the view gets the same fragment and model that the presenter and model
        // factory see.
        return provideView(module, contextProvider.get(), modelProvider.get());
    }

    public static ActiveTabModule_ProvideViewFactory create(
            ActiveTabModule module,
            Provider<ActiveTabFragment> contextProvider,
            Provider<ActiveTabModel> modelProvider) {
        return new ActiveTabModule_ProvideViewFactory(module, contextProvider, modelProvider);
    }

    public static ActiveTabView provideView(
            ActiveTabModule instance, ActiveTabFragment context, ActiveTabModel model) {
        // A null view throws NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                instance.provideView(context, model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
