/*
 * Builds an AboutPresenter from RxSchedulers, the AboutModel and the AboutView through
 * AboutModule.providePresenter. get resolves the three providers and passes them to the static
 * providePresenter, which throws if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class AboutModule_ProvidePresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AboutModel> modelProvider;

  private final Provider<AboutView> viewProvider;

  public AboutModule_ProvidePresenterFactory(AboutModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AboutModel> modelProvider,
      Provider<AboutView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AboutPresenter get() {
    // The view is itself built from the model, so resolving viewProvider may construct the model
    // as well. With the cached providers DaggerAboutComponent supplies, the presenter and the view
    // then share one model instance. Schedulers come uncached from AppComponent on each call.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static AboutModule_ProvidePresenterFactory create(AboutModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<AboutModel> modelProvider,
      Provider<AboutView> viewProvider) {
    return new AboutModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static AboutPresenter providePresenter(AboutModule instance, RxSchedulers schedulers,
      AboutModel model, AboutView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
