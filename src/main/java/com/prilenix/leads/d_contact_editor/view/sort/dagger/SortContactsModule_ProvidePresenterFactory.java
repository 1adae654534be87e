/*
 * Creates a SortContactsPresenter by resolving schedulers, model and view from their providers, in
 * that order, and handing them to the module's providePresenter. The providers are stored at
 * construction and read only in get, so they need only be set before the first get. A null result
 * from the module fails with NullPointerException.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger;

import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsModel;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsPresenter;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SortContactsModule_ProvidePresenterFactory implements Factory<SortContactsPresenter> {
  private final SortContactsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SortContactsModel> modelProvider;

  private final Provider<SortContactsView> viewProvider;

  public SortContactsModule_ProvidePresenterFactory(SortContactsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SortContactsModel> modelProvider,
      Provider<SortContactsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SortContactsPresenter get() {
    // When the model and view providers cache, as in the component, the presenter shares its model
    // and view with everything else that received them. With plain factories, each get would build
    // fresh copies instead.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SortContactsModule_ProvidePresenterFactory create(SortContactsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SortContactsModel> modelProvider,
      Provider<SortContactsView> viewProvider) {
    return new SortContactsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SortContactsPresenter providePresenter(SortContactsModule module,
      RxSchedulers schedulers, SortContactsModel model, SortContactsView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
