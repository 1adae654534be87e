/*
 * Supplies the CategoryImagesFragment held by a CategoryImageContextModule as a Dagger Factory.
 * Both get and the static provideCoreContext ask the module on every call.
 * checkNotNullFromProvides turns a null result into an exception, so a null never reaches
 * dependents. Any caching comes from the wrapper the component puts around this factory.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger;

import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryImageContextModule_ProvideCoreContextFactory implements Factory<CategoryImagesFragment> {
  private final CategoryImageContextModule module;

  public CategoryImageContextModule_ProvideCoreContextFactory(CategoryImageContextModule module) {
    this.module = module;
  }

  @Override
  public CategoryImagesFragment get() {
    return provideCoreContext(module);
  }

  public static CategoryImageContextModule_ProvideCoreContextFactory create(
      CategoryImageContextModule module) {
    return new CategoryImageContextModule_ProvideCoreContextFactory(module);
  }

  public static CategoryImagesFragment provideCoreContext(CategoryImageContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
