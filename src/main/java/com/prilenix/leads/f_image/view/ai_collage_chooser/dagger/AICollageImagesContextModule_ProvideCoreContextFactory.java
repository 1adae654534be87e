/*
 * Hands out the fragment held by the context module, which serves as the core context that the
 * view and model bindings depend on. Each get() asks the module again, and a null result throws
 * NullPointerException. DaggerAICollageImagesComponent wraps this factory in DoubleCheck, so the
 * module is asked only once.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger;

import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AICollageImagesContextModule_ProvideCoreContextFactory implements Factory<AICollageImagesFragment> {
  private final AICollageImagesContextModule module;

  public AICollageImagesContextModule_ProvideCoreContextFactory(AICollageImagesContextModule module) {
    this.module = module;
  }

  @Override
  public AICollageImagesFragment get() {
    return provideCoreContext(module);
  }

  public static AICollageImagesContextModule_ProvideCoreContextFactory create(
      AICollageImagesContextModule module) {
    return new AICollageImagesContextModule_ProvideCoreContextFactory(module);
  }

  public static AICollageImagesFragment provideCoreContext(AICollageImagesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
