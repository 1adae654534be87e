/*
 * Builds the collage screen's model through the module from four inputs: the fragment, the Rx
 * schedulers, the Rx shared preferences wrapper and the API service holder. Each input comes from
 * its own provider. Whether two models share those objects therefore depends on how the caller
 * scopes each provider.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment;
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AICollageImagesModule_ProvideModelFactory implements Factory<AICollageImagesModel> {
  private final AICollageImagesModule module;

  /**
   * This provider is named editorContext but supplies the AICollageImagesFragment itself. In
   * DaggerAICollageImagesComponent it is the same cached provider that the view binding uses.
   */
  private final Provider<AICollageImagesFragment> editorContextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  public AICollageImagesModule_ProvideModelFactory(AICollageImagesModule module,
      Provider<AICollageImagesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    this.module = module;
    this.editorContextProvider = editorContextProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  /**
   * Resolves the four providers in argument order on every call and builds a new model each time.
   * DaggerAICollageImagesComponent wraps this factory in DoubleCheck, so only the first call
   * reaches the module.
   */
  @Override
  public AICollageImagesModel get() {
    return provideModel(module, editorContextProvider.get(), schedulersProvider.get(), rxSharedPreferencesProvider.get(), apiHolderProvider.get());
  }

  public static AICollageImagesModule_ProvideModelFactory create(AICollageImagesModule module,
      Provider<AICollageImagesFragment> editorContextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<APIServiceHolder> apiHolderProvider) {
    return new AICollageImagesModule_ProvideModelFactory(module, editorContextProvider, schedulersProvider, rxSharedPreferencesProvider, apiHolderProvider);
  }

  /**
   * This method is static so a component can build the model without a factory object. A null
   * return from the module throws NullPointerException.
   */
  public static AICollageImagesModel provideModel(AICollageImagesModule instance,
      AICollageImagesFragment editorContext, RxSchedulers schedulers,
      RxSharedPreferences rxSharedPreferences, APIServiceHolder apiHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(editorContext, schedulers, rxSharedPreferences, apiHolder));
  }
}
