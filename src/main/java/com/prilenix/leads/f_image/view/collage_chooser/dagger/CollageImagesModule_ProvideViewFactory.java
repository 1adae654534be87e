/*
 * Produces the collage images view by handing the fragment to the module's provideView. The
 * fragment comes from a provider that is read on each get, so the view is tied to whichever
 * fragment that provider returns. In the component here, that is one cached fragment.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger;

import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollageImagesModule_ProvideViewFactory implements Factory<CollageImagesView> {
  private final CollageImagesModule module;

  private final Provider<CollageImagesFragment> contextProvider;

  public CollageImagesModule_ProvideViewFactory(CollageImagesModule module,
      Provider<CollageImagesFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollageImagesView get() {
    return provideView(module, contextProvider.get());
  }

  public static CollageImagesModule_ProvideViewFactory create(CollageImagesModule module,
      Provider<CollageImagesFragment> contextProvider) {
    return new CollageImagesModule_ProvideViewFactory(module, contextProvider);
  }

  public static CollageImagesView provideView(CollageImagesModule instance,
      CollageImagesFragment context) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
