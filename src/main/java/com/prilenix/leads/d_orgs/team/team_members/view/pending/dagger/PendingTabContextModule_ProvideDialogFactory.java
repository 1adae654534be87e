/*
 * Adapts PendingTabContextModule.provideDialog to a Factory. Each get asks the module again, and
 * the module builds a new RxDialog, so single-instance behaviour depends entirely on the caller's
 * wrapping.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class PendingTabContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final PendingTabContextModule module;

  public PendingTabContextModule_ProvideDialogFactory(PendingTabContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static PendingTabContextModule_ProvideDialogFactory create(PendingTabContextModule module) {
    return new PendingTabContextModule_ProvideDialogFactory(module);
  }

  /**
   * If the module returns a null dialog, it is rejected here with a NullPointerException carrying
   * the message.
   */
  public static RxDialog provideDialog(PendingTabContextModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
