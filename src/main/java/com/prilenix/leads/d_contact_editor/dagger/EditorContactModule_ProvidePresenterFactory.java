/*
 * Creates the EditorContactPresenter from schedulers, the model and the view through
 * EditorContactModule.providePresenter. Its three dependencies are Providers resolved on each
 * get(), so uncached model or view providers would hand each presenter fresh objects. In the
 * component they are DoubleCheck-wrapped, so the presenter gets the same view that is injected
 * into the activity. A null presenter from the module throws instead of being returned.
 */
package com.prilenix.leads.d_contact_editor.dagger;

import com.prilenix.leads.d_contact_editor.core.EditorContactModel;
import com.prilenix.leads.d_contact_editor.core.EditorContactPresenter;
import com.prilenix.leads.d_contact_editor.core.EditorContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class EditorContactModule_ProvidePresenterFactory implements Factory<EditorContactPresenter> {
  private final EditorContactModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EditorContactModel> modelProvider;

  private final Provider<EditorContactView> viewProvider;

  public EditorContactModule_ProvidePresenterFactory(EditorContactModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<EditorContactModel> modelProvider,
      Provider<EditorContactView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditorContactPresenter get() {
    // get() calls the schedulers, model and view providers in that order, so the model, and
    // through it the activity lookup, is obtained before the view.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static EditorContactModule_ProvidePresenterFactory create(EditorContactModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<EditorContactModel> modelProvider,
      Provider<EditorContactView> viewProvider) {
    return new EditorContactModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static EditorContactPresenter providePresenter(EditorContactModule instance,
      RxSchedulers schedulers, EditorContactModel model, EditorContactView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
