/*
 * Provider that hands out the fragment stored in a ModifyTeamContextModule. get() delegates to the
 * static provideCoreContext, which calls the module and rejects a null result. It stores only the
 * module, so every call reads the module's current fragment.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyTeamContextModule_ProvideCoreContextFactory
    implements Factory<ModifyTeamFragment> {
  private final ModifyTeamContextModule module;

  public ModifyTeamContextModule_ProvideCoreContextFactory(ModifyTeamContextModule module) {
    this.module = module;
  }

  @Override
  public ModifyTeamFragment get() {
    return provideCoreContext(module);
  }

  public static ModifyTeamContextModule_ProvideCoreContextFactory create(
      ModifyTeamContextModule module) {
    return new ModifyTeamContextModule_ProvideCoreContextFactory(module);
  }

  public static ModifyTeamFragment provideCoreContext(ModifyTeamContextModule module) {
    // A null fragment in the module surfaces here as a NullPointerException with this message, not
    // later inside the view or model.
    return Preconditions.checkNotNull(
        module.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
