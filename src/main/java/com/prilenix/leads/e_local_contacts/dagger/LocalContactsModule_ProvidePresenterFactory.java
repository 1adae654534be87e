/*
 * Builds the LocalContactsPresenter from the schedulers, the model and the view by calling
 * LocalContactsModule.providePresenter. Each get resolves the three providers first, in that
 * order, so asking for a presenter can also trigger construction of the model and view if they
 * were not built yet. Under the component's DoubleCheck wrappers, the presenter gets the same
 * model and view instances that the activity is given.
 */
package com.prilenix.leads.e_local_contacts.dagger;

import com.prilenix.leads.e_local_contacts.core.LocalContactsModel;
import com.prilenix.leads.e_local_contacts.core.LocalContactsPresenter;
import com.prilenix.leads.e_local_contacts.core.LocalContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class LocalContactsModule_ProvidePresenterFactory implements Factory<LocalContactsPresenter> {
  private final LocalContactsModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LocalContactsModel> modelProvider;

  private final Provider<LocalContactsView> viewProvider;

  public LocalContactsModule_ProvidePresenterFactory(LocalContactsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LocalContactsModel> modelProvider,
      Provider<LocalContactsView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LocalContactsPresenter get() {
    // If neither the model nor the view has been built yet, the model is created first here, and
    // the view factory then asks that same model provider again.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static LocalContactsModule_ProvidePresenterFactory create(LocalContactsModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<LocalContactsModel> modelProvider,
      Provider<LocalContactsView> viewProvider) {
    return new LocalContactsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static LocalContactsPresenter providePresenter(LocalContactsModule instance,
      RxSchedulers schedulers, LocalContactsModel model, LocalContactsView view) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
