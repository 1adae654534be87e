/*
 * Builds the preview contact presenter from schedulers, the model and the view. These are resolved
 * from providers when get runs and handed to the contact module. In the component the model and
 * view providers are cached, so the presenter is wired to the same model and view that are
 * injected into the fragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger;

import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactModel;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewContactModule_ProvidePresenterFactory implements Factory<PreviewContactPresenter> {
  private final PreviewContactModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PreviewContactModel> modelProvider;

  private final Provider<PreviewContactView> viewProvider;

  public PreviewContactModule_ProvidePresenterFactory(PreviewContactModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PreviewContactModel> modelProvider,
      Provider<PreviewContactView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PreviewContactPresenter get() {
    // Arguments follow providePresenter's order: schedulers, model, view. Resolving the model
    // before the view means that, in the component, the model is built first when neither exists
    // yet.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static PreviewContactModule_ProvidePresenterFactory create(PreviewContactModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PreviewContactModel> modelProvider,
      Provider<PreviewContactView> viewProvider) {
    return new PreviewContactModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  // A null from the module throws NullPointerException, so callers never receive a missing
  // presenter.
  public static PreviewContactPresenter providePresenter(PreviewContactModule instance,
      RxSchedulers schedulers, PreviewContactModel model, PreviewContactView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
