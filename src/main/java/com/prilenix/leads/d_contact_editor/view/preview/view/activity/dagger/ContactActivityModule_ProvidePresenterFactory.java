/*
 * Builds the presenter on demand by pulling the schedulers, model and view from their providers
 * and handing them to the module's providePresenter. The view provider itself needs the model, so
 * the model provider may be asked twice during one get(). Whether those calls return one shared
 * model depends on how the providers passed in cache their values.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactActivityModule_ProvidePresenterFactory implements Factory<ContactActivityPresenter> {
  private final ContactActivityModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ContactActivityModel> modelProvider;

  private final Provider<ContactActivityView> viewProvider;

  // References are stored unchecked; a null provider surfaces as a NullPointerException on the
  // first get().
  public ContactActivityModule_ProvidePresenterFactory(ContactActivityModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContactActivityModel> modelProvider,
      Provider<ContactActivityView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContactActivityPresenter get() {
    // Dependencies are resolved in schedulers, model, view order, and each is resolved again on
    // every call.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ContactActivityModule_ProvidePresenterFactory create(ContactActivityModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContactActivityModel> modelProvider,
      Provider<ContactActivityView> viewProvider) {
    return new ContactActivityModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ContactActivityPresenter providePresenter(ContactActivityModule instance,
      RxSchedulers schedulers, ContactActivityModel model, ContactActivityView view) {
    // Null from the module fails here with this message.
    return Preconditions.checkNotNull(instance.providePresenter(schedulers, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
