/*
 * Builds a ContactNotePresenter from the schedulers, model and view through
 * ContactNoteModule.providePresenter. get resolves the schedulers first, then the model and then
 * the view, so on a first call the model and its own dependencies are created before the view. In
 * the component the model and view providers are cached, so the presenter receives the same view
 * object that is injected into the fragment's mView.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNotePresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ContactNoteModule_ProvidePresenterFactory implements Factory<ContactNotePresenter> {
  private final ContactNoteModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ContactNoteModel> modelProvider;

  private final Provider<ContactNoteView> viewProvider;

  public ContactNoteModule_ProvidePresenterFactory(ContactNoteModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContactNoteModel> modelProvider,
      Provider<ContactNoteView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContactNotePresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ContactNoteModule_ProvidePresenterFactory create(ContactNoteModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ContactNoteModel> modelProvider,
      Provider<ContactNoteView> viewProvider) {
    return new ContactNoteModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * The arguments are passed to the module unchanged. Only the module's return value is
   * null-checked here, and a null presenter fails at this point rather than later in the fragment.
   */
  public static ContactNotePresenter providePresenter(ContactNoteModule module,
      RxSchedulers schedulers, ContactNoteModel model, ContactNoteView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
