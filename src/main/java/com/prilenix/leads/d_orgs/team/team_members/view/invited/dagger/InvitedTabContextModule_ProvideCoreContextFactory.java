/*
 * Adapts InvitedTabContextModule.provideCoreContext to the Provider interface. The constructor and
 * create only capture the module, and get delegates to the static helper. That helper calls the
 * module and rejects a null result.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitedTabContextModule_ProvideCoreContextFactory implements Factory<InvitedTabFragment> {
  private final InvitedTabContextModule module;

  public InvitedTabContextModule_ProvideCoreContextFactory(InvitedTabContextModule module) {  
    this.module = module;
  }

  @Override
  public InvitedTabFragment get() {    
    return provideCoreContext(module);  }

  public static InvitedTabContextModule_ProvideCoreContextFactory create(InvitedTabContextModule module) {  
      return new InvitedTabContextModule_ProvideCoreContextFactory(module);  }

  public static InvitedTabFragment provideCoreContext(InvitedTabContextModule instance) {    
    // If the module was constructed with a null fragment, the failure surfaces here as a
    // NullPointerException on the first get, not when the module was built.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");  }
}
