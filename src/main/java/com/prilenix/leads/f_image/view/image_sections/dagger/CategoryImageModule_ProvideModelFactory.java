/*
 * Builds a CategoryImageModel through CategoryImageModule.provideModel from four dependencies: the
 * fragment, the Rx schedulers, the Api service and RxSharedPreferences. The providers are stored
 * at construction and read only when get runs, in that fixed order, so each dependency is resolved
 * at the moment the model is requested. The static provideModel lets a caller pass values that are
 * already resolved. In both paths a null model is rejected with an exception.
 */
package com.prilenix.leads.f_image.view.image_sections.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment;
import com.prilenix.leads.f_image.view.image_sections.core.CategoryImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CategoryImageModule_ProvideModelFactory implements Factory<CategoryImageModel> {
  private final CategoryImageModule module;

  /**
   * In DaggerCategoryImageComponent this is the cached core-context provider, so the model
   * receives the same fragment as the view.
   */
  private final Provider<CategoryImagesFragment> editorContextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public CategoryImageModule_ProvideModelFactory(CategoryImageModule module,
      Provider<CategoryImagesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.editorContextProvider = editorContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public CategoryImageModel get() {
    // All four providers are resolved before the module is called, so a provider that throws stops
    // model creation before provideModel runs.
    return provideModel(module, editorContextProvider.get(), schedulersProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static CategoryImageModule_ProvideModelFactory create(CategoryImageModule module,
      Provider<CategoryImagesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new CategoryImageModule_ProvideModelFactory(module, editorContextProvider, schedulersProvider, apiProvider, rxSharedPreferencesProvider);
  }

  public static CategoryImageModel provideModel(CategoryImageModule instance,
      CategoryImagesFragment editorContext, RxSchedulers schedulers, Api api,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(editorContext, schedulers, api, rxSharedPreferences));
  }
}
