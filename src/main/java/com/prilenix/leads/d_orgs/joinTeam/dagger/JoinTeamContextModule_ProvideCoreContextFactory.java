/*
 * Supplies the fragment held by the context module to whatever depends on it, either through get
 * or through the static method, which needs no factory instance.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger;

import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinTeamContextModule_ProvideCoreContextFactory implements Factory<JoinTeamFragment> {
  private final JoinTeamContextModule module;

  public JoinTeamContextModule_ProvideCoreContextFactory(JoinTeamContextModule module) {
    this.module = module;
  }

  @Override
  public JoinTeamFragment get() {
    return provideCoreContext(module);
  }

  public static JoinTeamContextModule_ProvideCoreContextFactory create(
      JoinTeamContextModule module) {
    return new JoinTeamContextModule_ProvideCoreContextFactory(module);
  }

  public static JoinTeamFragment provideCoreContext(JoinTeamContextModule instance) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
