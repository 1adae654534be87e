/*
 * Turns LoginModule.providePresenter into a Factory of LoginPresenter that collects schedulers,
 * model and view from three providers and passes them to the module. get resolves the dependencies
 * in that argument order each time it is called. The static providePresenter does the module call
 * and null check, so callers already holding the values can skip the providers.
 */
package com.prilenix.leads.b_login.dagger;

import com.prilenix.leads.b_login.core.LoginModel;
import com.prilenix.leads.b_login.core.LoginPresenter;
import com.prilenix.leads.b_login.core.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LoginModel> modelProvider;

  private final Provider<LoginView> viewProvider;

  public LoginModule_ProvidePresenterFactory(
      LoginModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<LoginModel> modelProvider,
      Provider<LoginView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Asking the model provider may in turn request the activity and preferences, so one presenter
    // request can fan out to several providers.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static LoginModule_ProvidePresenterFactory create(
      LoginModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<LoginModel> modelProvider,
      Provider<LoginView> viewProvider) {
    return new LoginModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Proxies {@link LoginModule#providePresenter(RxSchedulers, LoginModel, LoginView)}.
   */
  public static LoginPresenter providePresenter(
      LoginModule instance,
      RxSchedulers schedulers,
      LoginModel model,
      LoginView view) {
    // A null presenter from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
