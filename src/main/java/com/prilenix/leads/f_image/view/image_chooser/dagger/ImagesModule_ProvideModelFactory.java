/*
 * Builds an ImagesModel by handing the fragment, the schedulers and the reactive shared
 * preferences to ImagesModule.provideModel. The factory holds providers rather than values, so
 * nothing is resolved until get runs.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment;
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagesModule_ProvideModelFactory implements Factory<ImagesModel> {
  private final ImagesModule module;

  private final Provider<ImagesFragment> editorContextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ImagesModule_ProvideModelFactory(ImagesModule module,
      Provider<ImagesFragment> editorContextProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.editorContextProvider = editorContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ImagesModel get() {
    // Each get resolves all three dependencies again and asks the module again. In
    // DaggerImagesComponent this factory is wrapped in DoubleCheck, so it runs once per component.
    return provideModel(module, editorContextProvider.get(), schedulersProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ImagesModule_ProvideModelFactory create(ImagesModule module,
      Provider<ImagesFragment> editorContextProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ImagesModule_ProvideModelFactory(module, editorContextProvider, schedulersProvider, rxSharedPreferencesProvider);
  }

  // The static form lets a caller that already holds the dependencies build the model without any
  // providers. A null from the module throws a NullPointerException.
  public static ImagesModel provideModel(ImagesModule instance, ImagesFragment editorContext,
      RxSchedulers schedulers, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(editorContext, schedulers, rxSharedPreferences));
  }
}
