/*
 * Builds an EmailChoosePresenter from the module plus providers for schedulers, model and view.
 * The providers are held unresolved until get(), which lets the component hand in memoized model
 * and view providers. As a result, the presenter shares the exact view instance injected into the
 * fragment.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.prilenix.leads.b_login.view.a_email.core.EmailChooseModel;
import com.prilenix.leads.b_login.view.a_email.core.EmailChoosePresenter;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class EmailChooseModule_ProvidePresenterFactory implements Factory<EmailChoosePresenter> {
  private final EmailChooseModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EmailChooseModel> modelProvider;

  private final Provider<EmailChooseView> viewProvider;

  public EmailChooseModule_ProvidePresenterFactory(EmailChooseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<EmailChooseModel> modelProvider,
      Provider<EmailChooseView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EmailChoosePresenter get() {
    // Resolving the model provider may build the model and its Api and preferences on first use.
    // The view provider returns the already created view when inject has requested it first.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static EmailChooseModule_ProvidePresenterFactory create(EmailChooseModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<EmailChooseModel> modelProvider,
      Provider<EmailChooseView> viewProvider) {
    return new EmailChooseModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static EmailChoosePresenter providePresenter(EmailChooseModule instance,
      RxSchedulers schedulers, EmailChooseModel model, EmailChooseView view) {
    // A null presenter from the module becomes a NullPointerException here rather than being
    // injected into the fragment.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
