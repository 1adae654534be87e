/*
 * Produces RxDialog instances by calling TeamContextModule.provideDialog, and rejects a null
 * result.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TeamContextModule module;

  public TeamContextModule_ProvideDialogFactory(TeamContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    // Each get() calls the module again, so any caching of the dialog has to come from the wrapper
    // the component puts around this factory.
    return provideDialog(module);
  }

  public static TeamContextModule_ProvideDialogFactory create(TeamContextModule module) {
    return new TeamContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TeamContextModule instance) {
    // A null dialog from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
