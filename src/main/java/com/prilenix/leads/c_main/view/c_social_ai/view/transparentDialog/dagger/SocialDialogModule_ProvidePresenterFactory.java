/*
 * Creates a SocialDialogPresenter and hands it RxSchedulers, a SocialDialogModel and a
 * SocialDialogView through SocialDialogModule.providePresenter. Each of the three is read from its
 * provider when get() runs. In DaggerSocialDialogComponent the model and view providers are
 * cached, so the presenter receives the same model and view that are used elsewhere in that
 * component.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialDialogModule_ProvidePresenterFactory implements Factory<SocialDialogPresenter> {
  private final SocialDialogModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialDialogModel> modelProvider;

  private final Provider<SocialDialogView> viewProvider;

  public SocialDialogModule_ProvidePresenterFactory(SocialDialogModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialDialogModel> modelProvider,
      Provider<SocialDialogView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialDialogPresenter get() {
    // Schedulers are read first, then the model, then the view. Reading the view provider can also
    // trigger the model provider through the view factory. When that provider is cached, the model
    // passed here is the same object.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialDialogModule_ProvidePresenterFactory create(SocialDialogModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialDialogModel> modelProvider,
      Provider<SocialDialogView> viewProvider) {
    return new SocialDialogModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialDialogPresenter providePresenter(SocialDialogModule module,
      RxSchedulers schedulers, SocialDialogModel model, SocialDialogView view) {
    // A null presenter from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
