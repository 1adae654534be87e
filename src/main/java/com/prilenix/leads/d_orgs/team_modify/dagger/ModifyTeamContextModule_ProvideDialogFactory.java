/*
 * Provider of RxDialog that delegates to the context module on each get(). Each call yields a new
 * dialog unless an outer caching wrapper is applied. A null result is rejected with a
 * NullPointerException.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ModifyTeamContextModule_ProvideDialogFactory
    implements Factory<RxDialog> {
  private final ModifyTeamContextModule module;

  public ModifyTeamContextModule_ProvideDialogFactory(ModifyTeamContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ModifyTeamContextModule_ProvideDialogFactory create(
      ModifyTeamContextModule module) {
    return new ModifyTeamContextModule_ProvideDialogFactory(module);
  }

  /**
   * Static entry shared by get() and direct callers: one module call per invocation, checked for
   * null.
   */
  public static RxDialog provideDialog(ModifyTeamContextModule module) {
    return Preconditions.checkNotNull(
        module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
