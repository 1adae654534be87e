/*
 * Supplies the RxDialog held by the context module as a Dagger factory, asking the module on every
 * get. Caching is left to the component's DoubleCheck wrapper.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class CollageImagesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final CollageImagesContextModule module;

  public CollageImagesContextModule_ProvideDialogFactory(CollageImagesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static CollageImagesContextModule_ProvideDialogFactory create(
      CollageImagesContextModule module) {
    return new CollageImagesContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(CollageImagesContextModule instance) {
    // A null from the module becomes a NullPointerException here, rather than a null injected into
    // the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
