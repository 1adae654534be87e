/*
 * Builds the ConfirmPresenter from RxSchedulers, a ConfirmModel and a ConfirmView by asking
 * ConfirmModule.providePresenter, turning a null return into a NullPointerException. Because get()
 * calls modelProvider and viewProvider, creating a presenter can in turn create the model and view
 * and, through them, request the ConfirmFragment. In DaggerConfirmComponent both are DoubleCheck
 * providers, so the presenter receives the same view object the fragment gets injected.
 */
package com.prilenix.leads.b_login.view.c_confirm.dagger;

import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmModel;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmPresenter;
import com.prilenix.leads.b_login.view.c_confirm.core.ConfirmView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ConfirmModule_ProvidePresenterFactory implements Factory<ConfirmPresenter> {
  private final ConfirmModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ConfirmModel> modelProvider;

  private final Provider<ConfirmView> viewProvider;

  public ConfirmModule_ProvidePresenterFactory(
      ConfirmModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ConfirmModel> modelProvider,
      Provider<ConfirmView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ConfirmPresenter get() {
    // Evaluation order is schedulers, model, view, so the model is built before the view whenever
    // neither exists yet.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ConfirmModule_ProvidePresenterFactory create(
      ConfirmModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ConfirmModel> modelProvider,
      Provider<ConfirmView> viewProvider) {
    return new ConfirmModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ConfirmPresenter providePresenter(ConfirmModule instance,
      RxSchedulers schedulers, ConfirmModel model, ConfirmView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
