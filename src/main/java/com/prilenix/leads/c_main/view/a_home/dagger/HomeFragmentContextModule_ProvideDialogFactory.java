/*
 * Supplies the RxDialog built by the context module as a Factory. The component wraps it in
 * DoubleCheck, so one dialog is created per component and injected into the fragment.
 */
package com.prilenix.leads.c_main.view.a_home.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final HomeFragmentContextModule module;

  public HomeFragmentContextModule_ProvideDialogFactory(HomeFragmentContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static HomeFragmentContextModule_ProvideDialogFactory create(
      HomeFragmentContextModule module) {
    return new HomeFragmentContextModule_ProvideDialogFactory(module);
  }

  // A null dialog from the module's method throws here instead of reaching the fragment's field.
  public static RxDialog provideDialog(HomeFragmentContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
