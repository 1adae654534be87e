/*
 * Dagger factory for SocialAITopPresenter: get resolves schedulers, model and view from their
 * providers, in that order, and passes them to the module's providePresenter. When the component's
 * cached model provider is passed in, the presenter and the view it receives hold the same model
 * object. The static providePresenter can be called directly with ready values and null-checks the
 * module's result.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SocialAITopModule_ProvidePresenterFactory implements Factory<SocialAITopPresenter> {
  private final SocialAITopModule module;

  // Schedulers come from the app component rather than the module and are read once per get.
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialAITopModel> modelProvider;

  private final Provider<SocialAITopView> viewProvider;

  public SocialAITopModule_ProvidePresenterFactory(SocialAITopModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAITopModel> modelProvider,
      Provider<SocialAITopView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialAITopPresenter get() {
    // Arguments follow providePresenter's parameter order of schedulers, model, view; every get
    // re-reads all three providers.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialAITopModule_ProvidePresenterFactory create(SocialAITopModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAITopModel> modelProvider,
      Provider<SocialAITopView> viewProvider) {
    return new SocialAITopModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialAITopPresenter providePresenter(SocialAITopModule instance,
      RxSchedulers schedulers, SocialAITopModel model, SocialAITopView view) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
