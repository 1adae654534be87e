/*
 * Supplies the dialog made by the context module. get calls the module every time, so sharing one
 * dialog depends on the caller caching this factory, as the component does.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class JoinTeamContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final JoinTeamContextModule module;

  public JoinTeamContextModule_ProvideDialogFactory(JoinTeamContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static JoinTeamContextModule_ProvideDialogFactory create(JoinTeamContextModule module) {
    return new JoinTeamContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(JoinTeamContextModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
