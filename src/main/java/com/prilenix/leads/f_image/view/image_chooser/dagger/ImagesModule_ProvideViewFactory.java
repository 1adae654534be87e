/*
 * Builds the ImagesView by passing the fragment from contextProvider to ImagesModule.provideView.
 * get fetches the fragment on each call, so the view gets whatever fragment the provider returns;
 * in DaggerImagesComponent that is the single cached fragment. A null view from the module throws
 * a NullPointerException in provideView.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger;

import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagesModule_ProvideViewFactory implements Factory<ImagesView> {
  private final ImagesModule module;

  private final Provider<ImagesFragment> contextProvider;

  public ImagesModule_ProvideViewFactory(ImagesModule module, Provider<ImagesFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagesView get() {
    return provideView(module, contextProvider.get());
  }

  public static ImagesModule_ProvideViewFactory create(ImagesModule module,
      Provider<ImagesFragment> contextProvider) {
    return new ImagesModule_ProvideViewFactory(module, contextProvider);
  }

  public static ImagesView provideView(ImagesModule instance, ImagesFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
