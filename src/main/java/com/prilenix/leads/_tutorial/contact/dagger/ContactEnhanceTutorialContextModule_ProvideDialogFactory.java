/*
 * Exposes the module's RxDialog as an injectable dependency. get delegates to the static
 * provideDialog, so code holding only the module reaches the same checked path.
 */
package com.prilenix.leads._tutorial.contact.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactEnhanceTutorialContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final ContactEnhanceTutorialContextModule module;

  public ContactEnhanceTutorialContextModule_ProvideDialogFactory(
      ContactEnhanceTutorialContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static ContactEnhanceTutorialContextModule_ProvideDialogFactory create(
      ContactEnhanceTutorialContextModule module) {
    return new ContactEnhanceTutorialContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(ContactEnhanceTutorialContextModule module) {
    // A null dialog from the module is rejected with NullPointerException, so injected code never
    // sees null.
    return Preconditions.checkNotNullFromProvides(module.provideDialog());
  }
}
