/*
 * Builds the screen's FindOrganizationPresenter from the schedulers, the model and the view
 * through FindOrganizationModule.providePresenter. Getting the model may itself build the model
 * and its own dependencies.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger;

import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationModel;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationPresenter;
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.core.FindOrganizationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindOrganizationModule_ProvidePresenterFactory implements Factory<FindOrganizationPresenter> {
  private final FindOrganizationModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<FindOrganizationModel> modelProvider;

  private final Provider<FindOrganizationView> viewProvider;

  public FindOrganizationModule_ProvidePresenterFactory(FindOrganizationModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<FindOrganizationModel> modelProvider,
      Provider<FindOrganizationView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  // Each get resolves the schedulers, then the model, then the view, and passes them on. If the
  // model and view providers are cached, repeated calls reuse those objects while the presenter
  // itself is rebuilt.
  @Override
  public FindOrganizationPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static FindOrganizationModule_ProvidePresenterFactory create(
      FindOrganizationModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<FindOrganizationModel> modelProvider, Provider<FindOrganizationView> viewProvider) {
    return new FindOrganizationModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // The argument order here (schedulers, model, view) differs from the constructor's provider
  // order only in naming; it matches the module method. A null result becomes a
  // NullPointerException.
  public static FindOrganizationPresenter providePresenter(FindOrganizationModule instance,
      RxSchedulers schedulers, FindOrganizationModel model, FindOrganizationView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
