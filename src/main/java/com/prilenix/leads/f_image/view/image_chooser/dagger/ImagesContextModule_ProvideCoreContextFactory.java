/*
 * Supplies the ImagesFragment held by ImagesContextModule, which the component uses to build the
 * view and the model. get delegates to the static provideCoreContext, which throws a
 * NullPointerException if the module returns null.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger;

import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagesContextModule_ProvideCoreContextFactory implements Factory<ImagesFragment> {
  private final ImagesContextModule module;

  public ImagesContextModule_ProvideCoreContextFactory(ImagesContextModule module) {
    this.module = module;
  }

  @Override
  public ImagesFragment get() {
    return provideCoreContext(module);
  }

  public static ImagesContextModule_ProvideCoreContextFactory create(ImagesContextModule module) {
    return new ImagesContextModule_ProvideCoreContextFactory(module);
  }

  public static ImagesFragment provideCoreContext(ImagesContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
