/*
 * Supplies the RxDialog of a CategoryImageContextModule. Each get calls the module's provideDialog
 * again. A null return is rejected with an exception by checkNotNullFromProvides rather than being
 * injected into the fragment.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class CategoryImageContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final CategoryImageContextModule module;

  public CategoryImageContextModule_ProvideDialogFactory(CategoryImageContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static CategoryImageContextModule_ProvideDialogFactory create(
      CategoryImageContextModule module) {
    return new CategoryImageContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(CategoryImageContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
