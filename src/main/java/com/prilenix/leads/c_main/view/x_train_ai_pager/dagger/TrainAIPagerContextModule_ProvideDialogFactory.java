/*
 * Supplies the RxDialog from a TrainAIPagerContextModule as a Dagger Factory. Each get calls the
 * module's provideDialog again, and a null result makes checkNotNullFromProvides throw a
 * NullPointerException. Reuse of one dialog comes from the component's DoubleCheck wrapper, not
 * from this class.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrainAIPagerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final TrainAIPagerContextModule module;

  public TrainAIPagerContextModule_ProvideDialogFactory(TrainAIPagerContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static TrainAIPagerContextModule_ProvideDialogFactory create(
      TrainAIPagerContextModule module) {
    return new TrainAIPagerContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(TrainAIPagerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
