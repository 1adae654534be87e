/*
 * Produces the RxDialog that the context module provides for the collage fragment. Each get() asks
 * the module afresh and rejects a null result with NullPointerException. Caching is left to the
 * caller, and DaggerAICollageImagesComponent keeps a single dialog by wrapping this factory in
 * DoubleCheck.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class AICollageImagesContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final AICollageImagesContextModule module;

  public AICollageImagesContextModule_ProvideDialogFactory(AICollageImagesContextModule module) {
    this.module = module;
  }

  @Override
  public RxDialog get() {
    return provideDialog(module);
  }

  public static AICollageImagesContextModule_ProvideDialogFactory create(
      AICollageImagesContextModule module) {
    return new AICollageImagesContextModule_ProvideDialogFactory(module);
  }

  public static RxDialog provideDialog(AICollageImagesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialog());
  }
}
