/*
 * Produces the EditContactPresenter from the editor fragment, schedulers, model and view by
 * calling EditContactModule.providePresenter. The constructor and create only keep references, and
 * get() fetches each dependency on every call before delegating to the static providePresenter.
 * Because the model and view arrive through providers, the presenter shares instances with other
 * consumers only when those providers are cached, as the component arranges.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class EditContactModule_ProvidePresenterFactory implements Factory<EditContactPresenter> {
  private final EditContactModule module;

  private final Provider<EditContactFragment> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EditContactModel> modelProvider;

  private final Provider<EditContactView> viewProvider;

  public EditContactModule_ProvidePresenterFactory(EditContactModule module,
      Provider<EditContactFragment> contextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<EditContactModel> modelProvider,
      Provider<EditContactView> viewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditContactPresenter get() {
    // The order is context, schedulers, model, then view. Getting the model may itself trigger
    // model creation through its own factory.
    return providePresenter(module, contextProvider.get(), schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static EditContactModule_ProvidePresenterFactory create(EditContactModule module,
      Provider<EditContactFragment> contextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<EditContactModel> modelProvider,
      Provider<EditContactView> viewProvider) {
    return new EditContactModule_ProvidePresenterFactory(module, contextProvider, schedulersProvider, modelProvider, viewProvider);
  }

  public static EditContactPresenter providePresenter(EditContactModule instance,
      EditContactFragment context, RxSchedulers schedulers, EditContactModel model,
      EditContactView view) {
    // A null presenter from the module throws here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(context, schedulers, model, view));
  }
}
