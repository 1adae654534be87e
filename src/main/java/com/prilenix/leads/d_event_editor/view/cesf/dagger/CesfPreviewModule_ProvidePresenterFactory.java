/*
 * Builds CesfPreviewPresenter through CesfPreviewModule.providePresenter, fetching the
 * RxSchedulers, the model and the view from providers at each get and rejecting a null presenter.
 * It depends on the model and view providers, which is why DaggerCesfPreviewComponent creates this
 * factory last.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger;

import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewModel;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CesfPreviewModule_ProvidePresenterFactory implements Factory<CesfPreviewPresenter> {
  private final CesfPreviewModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CesfPreviewModel> modelProvider;

  private final Provider<CesfPreviewView> viewProvider;

  public CesfPreviewModule_ProvidePresenterFactory(CesfPreviewModule module, Provider<RxSchedulers> schedulersProvider, Provider<CesfPreviewModel> modelProvider, Provider<CesfPreviewView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CesfPreviewPresenter get() {
    // In DaggerCesfPreviewComponent the model and view providers are cached, so this presenter
    // gets the same CesfPreviewView that is injected into the fragment's mView.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static CesfPreviewModule_ProvidePresenterFactory create(CesfPreviewModule module, Provider<RxSchedulers> schedulersProvider, Provider<CesfPreviewModel> modelProvider, Provider<CesfPreviewView> viewProvider) {
    return new CesfPreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static CesfPreviewPresenter providePresenter(CesfPreviewModule instance, RxSchedulers schedulers, CesfPreviewModel model, CesfPreviewView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
