/*
 * Adapts ActiveTabContextModule.provideDialog to Factory: each get asks the module for a new
 * RxDialog and rejects a null result. DaggerActiveTabComponent wraps it in DoubleCheck to keep one
 * dialog per component.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ActiveTabContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ActiveTabContextModule module;

  public ActiveTabContextModule_ProvideDialogFactory(ActiveTabContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ActiveTabContextModule_ProvideDialogFactory create(ActiveTabContextModule module) {
    return new ActiveTabContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ActiveTabContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
