/*
 * Builds a TrackingPreviewPresenter through TrackingPreviewModule from schedulers, a model and a
 * view taken from providers. get() resolves all three and calls the static providePresenter, which
 * delegates to the module and throws if it returns null.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger;

import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewModel;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TrackingPreviewModule_ProvidePresenterFactory implements Factory<TrackingPreviewPresenter> {
  private final TrackingPreviewModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * In the component this is the scoped model provider, so the presenter always gets the single
   * model of that component.
   */
  private final Provider<TrackingPreviewModel> modelProvider;

  /**
   * Also scoped in the component, so the presenter drives the same view object that is injected
   * into the fragment.
   */
  private final Provider<TrackingPreviewView> viewProvider;

  public TrackingPreviewModule_ProvidePresenterFactory(TrackingPreviewModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TrackingPreviewModel> modelProvider,
      Provider<TrackingPreviewView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TrackingPreviewPresenter get() {
    // Schedulers are fetched first; they are unscoped in the component, so each get() asks
    // AppComponent for them again.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static TrackingPreviewModule_ProvidePresenterFactory create(TrackingPreviewModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<TrackingPreviewModel> modelProvider,
      Provider<TrackingPreviewView> viewProvider) {
    return new TrackingPreviewModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static TrackingPreviewPresenter providePresenter(TrackingPreviewModule instance,
      RxSchedulers schedulers, TrackingPreviewModel model, TrackingPreviewView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
