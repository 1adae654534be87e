/*
 * Supplies the RxDialog from a CollageContentContextModule. get calls the static provideDialog,
 * which asks the module every time and throws a NullPointerException if the module returns null. A
 * caller that needs one dialog per graph has to wrap this factory in a caching provider.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class CollageContentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final CollageContentContextModule module;

  public CollageContentContextModule_ProvideDialogFactory(CollageContentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static CollageContentContextModule_ProvideDialogFactory create(
      CollageContentContextModule module) {
    return new CollageContentContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(CollageContentContextModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
