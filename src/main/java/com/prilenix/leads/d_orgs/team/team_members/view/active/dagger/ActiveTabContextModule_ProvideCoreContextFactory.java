/*
 * Adapts ActiveTabContextModule.provideCoreContext to Factory. Both get and the static
 * provideCoreContext call the module and throw NullPointerException with the given message if it
 * returns null. A module built with a null fragment therefore fails on first use, not at
 * construction.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveTabContextModule_ProvideCoreContextFactory
    implements Factory<ActiveTabFragment>
{
    private final ActiveTabContextModule module;

    public ActiveTabContextModule_ProvideCoreContextFactory(ActiveTabContextModule module) {
        this.module = module;
    }

    @Override
    public ActiveTabFragment get() {
        return provideCoreContext(module);
    }

    public static ActiveTabContextModule_ProvideCoreContextFactory create(
            ActiveTabContextModule module) {
        return new ActiveTabContextModule_ProvideCoreContextFactory(module);
    }

    public static ActiveTabFragment provideCoreContext(ActiveTabContextModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
