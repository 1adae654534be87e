/*
 * Builds the login-check presenter from schedulers, model and view through
 * LoginCheckModule.providePresenter. Nothing is resolved until get(), which asks each provider
 * once per call. Whether the presenter shares its model or view with other objects depends on the
 * providers passed in. The static providePresenter lets a caller supply ready values directly.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger;

import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckModel;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckPresenter;
import com.prilenix.leads.b_login.view._combined_login.core.LoginCheckView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class LoginCheckModule_ProvidePresenterFactory implements Factory<LoginCheckPresenter> {
  private final LoginCheckModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LoginCheckModel> modelProvider;

  private final Provider<LoginCheckView> viewProvider;

  public LoginCheckModule_ProvidePresenterFactory(LoginCheckModule module, Provider<RxSchedulers> schedulersProvider, Provider<LoginCheckModel> modelProvider, Provider<LoginCheckView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginCheckPresenter get() {
    // Resolves schedulers first, then the model, then the view, each time get() runs.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static LoginCheckModule_ProvidePresenterFactory create(LoginCheckModule module, Provider<RxSchedulers> schedulersProvider, Provider<LoginCheckModel> modelProvider, Provider<LoginCheckView> viewProvider) {
    return new LoginCheckModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static LoginCheckPresenter providePresenter(LoginCheckModule instance, RxSchedulers schedulers, LoginCheckModel model, LoginCheckView view) {
    // A null presenter from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
