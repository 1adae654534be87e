/*
 * Adapts PasswordChooseModule.providePresenter to Factory. On each get it fetches the schedulers,
 * the model and the view from their providers and hands them to the module, and a null result
 * becomes a NullPointerException.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseModel;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChoosePresenter;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PasswordChooseModule_ProvidePresenterFactory
    implements Factory<PasswordChoosePresenter> {
  private final PasswordChooseModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PasswordChooseModel> modelProvider;

  private final Provider<PasswordChooseView> viewProvider;

  public PasswordChooseModule_ProvidePresenterFactory(PasswordChooseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PasswordChooseModel> modelProvider,
      Provider<PasswordChooseView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  // The model is fetched before the view, so a failure while building the model stops this call
  // before the view is touched. In the component both providers are cached, so each object is
  // built once and reused.
  @Override
  public PasswordChoosePresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static PasswordChooseModule_ProvidePresenterFactory create(PasswordChooseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PasswordChooseModel> modelProvider,
      Provider<PasswordChooseView> viewProvider) {
    return new PasswordChooseModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // The parameter order here (schedulers, model, view) differs from the presenter constructor the
  // module calls, which takes view, model, schedulers, so reordering one side needs care with the
  // other.
  public static PasswordChoosePresenter providePresenter(PasswordChooseModule instance,
      RxSchedulers schedulers, PasswordChooseModel model, PasswordChooseView view) {
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
