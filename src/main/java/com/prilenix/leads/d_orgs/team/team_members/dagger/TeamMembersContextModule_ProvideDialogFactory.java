/*
 * Provider for the RxDialog binding. It calls the module's provideDialog on every get, so each
 * call yields a new dialog; the one-dialog-per-component behavior comes only from the cache the
 * component wraps around this factory. A null result is turned into a NullPointerException.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamMembersContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamMembersContextModule module;

  public TeamMembersContextModule_ProvideDialogFactory(TeamMembersContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TeamMembersContextModule_ProvideDialogFactory create(
      TeamMembersContextModule module) {
    return new TeamMembersContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamMembersContextModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
