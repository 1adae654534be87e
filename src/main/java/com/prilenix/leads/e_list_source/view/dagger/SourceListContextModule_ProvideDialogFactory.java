/*
 * Exposes the context module's provideDialog as a Factory of RxDialog; get delegates to the static
 * method, which the component caches through DoubleCheck.
 */
package com.prilenix.leads.e_list_source.view.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SourceListContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final SourceListContextModule module;

  public SourceListContextModule_ProvideDialogFactory(SourceListContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static SourceListContextModule_ProvideDialogFactory create(
      SourceListContextModule module) {
    return new SourceListContextModule_ProvideDialogFactory(module);
  }

  // Calls the module on each use and throws if the module returns null.
  public static RxDialog provideDialog(SourceListContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
