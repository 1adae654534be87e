/*
 * Creates the ListOrganizationsPresenter from RxSchedulers, the model and the view, handing
 * construction to ListOrganizationsModule.providePresenter and rejecting a null result. get
 * resolves the three providers each time it runs, in the order schedulers, model, view.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger;

import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsModel;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsPresenter;
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core.ListOrganizationsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ListOrganizationsModule_ProvidePresenterFactory implements Factory<ListOrganizationsPresenter> {
  private final ListOrganizationsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ListOrganizationsModel> modelProvider;

  private final Provider<ListOrganizationsView> viewProvider;

  public ListOrganizationsModule_ProvidePresenterFactory(
      ListOrganizationsModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ListOrganizationsModel> modelProvider,
      Provider<ListOrganizationsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Because the component memoizes the model and view, these gets return the same objects the view
   * factory and the fragment receive, so the presenter works with the view instance assigned to
   * the fragment's mView.
   */
  @Override
  public ListOrganizationsPresenter get() {
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ListOrganizationsModule_ProvidePresenterFactory create(
      ListOrganizationsModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ListOrganizationsModel> modelProvider,
      Provider<ListOrganizationsView> viewProvider) {
    return new ListOrganizationsModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static so the same construction can be done without a factory instance; a null from the module
   * raises NullPointerException.
   */
  public static ListOrganizationsPresenter providePresenter(
      ListOrganizationsModule instance,
      RxSchedulers schedulers,
      ListOrganizationsModel model,
      ListOrganizationsView view) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(schedulers, model, view));
  }
}
