/*
 * Builds a SplashPresenter from schedulers, a model and a view, each pulled from its provider on
 * every get and passed to SplashModule.providePresenter. Because modelProvider is read inside get,
 * building the model happens on the first presenter request, not when this factory is created.
 */
package com.prilenix.leads.a_splash.dagger;

import com.prilenix.leads.a_splash.core.SplashModel;
import com.prilenix.leads.a_splash.core.SplashPresenter;
import com.prilenix.leads.a_splash.core.SplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SplashModel> modelProvider;

  private final Provider<SplashView> viewProvider;

  public SplashModule_ProvidePresenterFactory(SplashModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SplashModel> modelProvider,
      Provider<SplashView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SplashModule_ProvidePresenterFactory create(SplashModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SplashModel> modelProvider,
      Provider<SplashView> viewProvider) {
    return new SplashModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SplashPresenter providePresenter(SplashModule instance,
      RxSchedulers schedulers, SplashModel model, SplashView view) {
    // The null check turns a null presenter from the module into a NullPointerException at
    // provision time.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
