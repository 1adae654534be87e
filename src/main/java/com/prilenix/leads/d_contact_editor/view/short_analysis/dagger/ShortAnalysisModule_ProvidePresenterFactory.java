/*
 * Builds a ShortAnalysisPresenter from schedulers, model and view through
 * ShortAnalysisModule.providePresenter. Each get first resolves the three providers and then calls
 * the module. In the component, this can trigger building the model and, if they are not yet
 * built, the view and the fragment context. create wires the providers, and providePresenter is
 * the checked call that does the work.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger;

import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisModel;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisPresenter;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ShortAnalysisModule_ProvidePresenterFactory implements Factory<ShortAnalysisPresenter> {
  private final ShortAnalysisModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ShortAnalysisModel> modelProvider;

  private final Provider<ShortAnalysisView> viewProvider;

  public ShortAnalysisModule_ProvidePresenterFactory(ShortAnalysisModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ShortAnalysisModel> modelProvider,
      Provider<ShortAnalysisView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShortAnalysisPresenter get() {
    // Arguments are resolved in the order schedulers, model, view; under the component's caching,
    // building the model first creates the fragment context that the view then reuses.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ShortAnalysisModule_ProvidePresenterFactory create(ShortAnalysisModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ShortAnalysisModel> modelProvider,
      Provider<ShortAnalysisView> viewProvider) {
    return new ShortAnalysisModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * A null presenter from the module raises a NullPointerException instead of reaching the
   * fragment.
   */
  public static ShortAnalysisPresenter providePresenter(ShortAnalysisModule instance,
      RxSchedulers schedulers, ShortAnalysisModel model, ShortAnalysisView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
