/*
 * Produces the LanguageChoosePresenter from schedulers, model and view via
 * LanguageChooseModule.providePresenter. Each get() resolves all three providers. In the component
 * the model and view are cached, so the presenter is bound to the same instances the fragment
 * receives. The schedulers come fresh from AppComponent on each call.
 */
package com.prilenix.leads.e_language_choose.view.dagger;

import com.prilenix.leads.e_language_choose.view.core.LanguageChooseModel;
import com.prilenix.leads.e_language_choose.view.core.LanguageChoosePresenter;
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class LanguageChooseModule_ProvidePresenterFactory implements Factory<LanguageChoosePresenter> {
  private final LanguageChooseModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LanguageChooseModel> modelProvider;

  private final Provider<LanguageChooseView> viewProvider;

  public LanguageChooseModule_ProvidePresenterFactory(LanguageChooseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LanguageChooseModel> modelProvider,
      Provider<LanguageChooseView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LanguageChoosePresenter get() {
    // Arguments resolve left to right: schedulers, model, view. Resolving the view also requests
    // the model, but since the model is cached it is built only once.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static LanguageChooseModule_ProvidePresenterFactory create(LanguageChooseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LanguageChooseModel> modelProvider,
      Provider<LanguageChooseView> viewProvider) {
    return new LanguageChooseModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Usable without providers. It wraps the module call so that a null presenter throws
   * NullPointerException instead of being injected.
   */
  public static LanguageChoosePresenter providePresenter(LanguageChooseModule module,
      RxSchedulers schedulers, LanguageChooseModel model, LanguageChooseView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
