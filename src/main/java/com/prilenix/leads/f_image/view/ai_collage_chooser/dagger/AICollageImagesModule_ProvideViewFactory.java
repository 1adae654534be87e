/*
 * Turns the collage fragment into its AICollageImagesView through the module, using whichever
 * fragment the context provider returns. get() consults the provider and the module on every call,
 * and a null view throws NullPointerException in provideView. DaggerAICollageImagesComponent
 * caches this binding, so the fragment field and the presenter receive one shared view.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger;

import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AICollageImagesModule_ProvideViewFactory implements Factory<AICollageImagesView> {
  private final AICollageImagesModule module;

  private final Provider<AICollageImagesFragment> contextProvider;

  public AICollageImagesModule_ProvideViewFactory(AICollageImagesModule module,
      Provider<AICollageImagesFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AICollageImagesView get() {
    return provideView(module, contextProvider.get());
  }

  public static AICollageImagesModule_ProvideViewFactory create(AICollageImagesModule module,
      Provider<AICollageImagesFragment> contextProvider) {
    return new AICollageImagesModule_ProvideViewFactory(module, contextProvider);
  }

  public static AICollageImagesView provideView(AICollageImagesModule instance,
      AICollageImagesFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
