/*
 * Supplies the collage images fragment from the context module as a Dagger factory. Each get asks
 * the module again; the component wraps this factory in DoubleCheck so that one fragment is
 * shared.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger;

import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollageImagesContextModule_ProvideCoreContextFactory implements Factory<CollageImagesFragment> {
  private final CollageImagesContextModule module;

  public CollageImagesContextModule_ProvideCoreContextFactory(CollageImagesContextModule module) {
    this.module = module;
  }

  @Override
  public CollageImagesFragment get() {
    return provideCoreContext(module);
  }

  public static CollageImagesContextModule_ProvideCoreContextFactory create(
      CollageImagesContextModule module) {
    return new CollageImagesContextModule_ProvideCoreContextFactory(module);
  }

  public static CollageImagesFragment provideCoreContext(CollageImagesContextModule instance) {
    // Throws NullPointerException if the module returns null, since this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
