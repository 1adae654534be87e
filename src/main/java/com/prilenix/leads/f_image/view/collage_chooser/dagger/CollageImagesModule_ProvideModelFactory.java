/*
 * Builds the collage images model through the module's provideModel, feeding it the fragment, the
 * Rx schedulers, reactive shared preferences and an API service holder. The four inputs are held
 * as providers and resolved only when get runs, so nothing is created when the factory itself is
 * built. The static create and provideModel methods let the component construct the factory, or
 * call the module directly without an instance.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment;
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CollageImagesModule_ProvideModelFactory implements Factory<CollageImagesModel> {
  private final CollageImagesModule module;

  /**
   * Supplies the fragment that the module receives as its editor context. In this component it is
   * the same cached fragment that the view factory gets.
   */
  private final Provider<CollageImagesFragment> editorContextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public CollageImagesModule_ProvideModelFactory(CollageImagesModule module,
      Provider<CollageImagesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.editorContextProvider = editorContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public CollageImagesModel get() {
    // Every get resolves all four providers and calls the module again. It is the component's
    // DoubleCheck wrapper that makes the model a single instance.
    return provideModel(module, editorContextProvider.get(), schedulersProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static CollageImagesModule_ProvideModelFactory create(CollageImagesModule module,
      Provider<CollageImagesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new CollageImagesModule_ProvideModelFactory(module, editorContextProvider, schedulersProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  public static CollageImagesModel provideModel(CollageImagesModule instance,
      CollageImagesFragment editorContext, RxSchedulers schedulers,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    // A null model from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(editorContext, schedulers, rxSharedPreferences, apiHolder));
  }
}
