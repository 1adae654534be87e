/*
 * Creates the SharedSocial2LeadPresenter by handing the module RxSchedulers, the model and the
 * view taken from providers. Asking for a presenter may therefore build the model and view first.
 * In the component, where both are cached, the presenter receives the same view that is injected
 * into the fragment.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger;

import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadModel;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadPresenter;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedSocial2LeadModule_ProvidePresenterFactory implements Factory<SharedSocial2LeadPresenter> {
  private final SharedSocial2LeadModule module;

  // In the component this provider is not cached, so each presenter build asks the AppComponent
  // for schedulers afresh.
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SharedSocial2LeadModel> modelProvider;

  private final Provider<SharedSocial2LeadView> viewProvider;

  public SharedSocial2LeadModule_ProvidePresenterFactory(SharedSocial2LeadModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SharedSocial2LeadModel> modelProvider,
      Provider<SharedSocial2LeadView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SharedSocial2LeadPresenter get() {
    // Arguments are resolved left to right: schedulers, then model, then view. Building the model
    // may in turn pull the fragment from its provider.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SharedSocial2LeadModule_ProvidePresenterFactory create(
      SharedSocial2LeadModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SharedSocial2LeadModel> modelProvider, Provider<SharedSocial2LeadView> viewProvider) {
    return new SharedSocial2LeadModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // Rejects a null presenter from the module with an exception instead of passing it on.
  public static SharedSocial2LeadPresenter providePresenter(SharedSocial2LeadModule module,
      RxSchedulers schedulers, SharedSocial2LeadModel model, SharedSocial2LeadView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
