/*
 * Creates a CategoryImagePresenter by passing schedulers, model and view to
 * CategoryImageModule.providePresenter. get resolves the three providers in that order each time
 * it runs, so requesting the presenter may also build the model and the view if they do not exist
 * yet. The static providePresenter takes resolved values instead. A null presenter from the module
 * is turned into an exception.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger;

import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageModel;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImagePresenter;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CategoryImageModule_ProvidePresenterFactory implements Factory<CategoryImagePresenter> {
  private final CategoryImageModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CategoryImageModel> modelProvider;

  private final Provider<CategoryImageView> viewProvider;

  public CategoryImageModule_ProvidePresenterFactory(CategoryImageModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<CategoryImageModel> modelProvider,
      Provider<CategoryImageView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CategoryImagePresenter get() {
    // In DaggerCategoryImageComponent the view provider is cached, so the presenter receives the
    // same view instance that is injected into the fragment.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static CategoryImageModule_ProvidePresenterFactory create(CategoryImageModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<CategoryImageModel> modelProvider,
      Provider<CategoryImageView> viewProvider) {
    return new CategoryImageModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static CategoryImagePresenter providePresenter(CategoryImageModule instance,
      RxSchedulers schedulers, CategoryImageModel model, CategoryImageView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
