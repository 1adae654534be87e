/*
 * Creates the ContactListPresenter from RxSchedulers, the ContactListModel and the ContactListView
 * by delegating to ContactListModule.providePresenter. get resolves the three providers in that
 * order, then the static providePresenter passes them to the module and rejects a null result.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ContactListModule_ProvidePresenterFactory implements Factory<ContactListPresenter> {
  private final ContactListModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ContactListModel> modelProvider;

  private final Provider<ContactListView> viewProvider;

  public ContactListModule_ProvidePresenterFactory(ContactListModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContactListModel> modelProvider,
      Provider<ContactListView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * In DaggerContactListComponent the model and view providers are cached, so the presenter
   * receives the same model and view instances that are injected into the fragment; with uncached
   * providers, each get would build its own.
   */
  @Override
  public ContactListPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ContactListModule_ProvidePresenterFactory create(ContactListModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContactListModel> modelProvider,
      Provider<ContactListView> viewProvider) {
    return new ContactListModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Usable directly when the caller already holds all three dependencies.
   */
  public static ContactListPresenter providePresenter(ContactListModule module,
      RxSchedulers schedulers, ContactListModel model, ContactListView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
