/*
 * Produces the CategoryImageView by passing the fragment from contextProvider to
 * CategoryImageModule.provideView. The fragment is fetched only when get is called, so the
 * component can wire this factory before any fragment is requested. Both get and the static
 * provideView reject a null view with an exception instead of returning it.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger;

import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryImageModule_ProvideViewFactory implements Factory<CategoryImageView> {
  private final CategoryImageModule module;

  private final Provider<CategoryImagesFragment> contextProvider;

  public CategoryImageModule_ProvideViewFactory(CategoryImageModule module,
      Provider<CategoryImagesFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryImageView get() {
    return provideView(module, contextProvider.get());
  }

  public static CategoryImageModule_ProvideViewFactory create(CategoryImageModule module,
      Provider<CategoryImagesFragment> contextProvider) {
    return new CategoryImageModule_ProvideViewFactory(module, contextProvider);
  }

  public static CategoryImageView provideView(CategoryImageModule instance,
      CategoryImagesFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
