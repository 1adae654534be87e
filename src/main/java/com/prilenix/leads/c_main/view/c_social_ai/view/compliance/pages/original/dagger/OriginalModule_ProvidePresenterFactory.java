/*
 * Builds an OriginalPresenter from RxSchedulers, an OriginalModel and an OriginalView by handing
 * them to OriginalModule.providePresenter. Because get resolves the model and view through
 * providers, the presenter shares them with other consumers only when those providers are
 * memoized, as they are in DaggerOriginalComponent.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class OriginalModule_ProvidePresenterFactory implements Factory<OriginalPresenter> {
  private final OriginalModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<OriginalModel> modelProvider;

  private final Provider<OriginalView> viewProvider;

  public OriginalModule_ProvidePresenterFactory(OriginalModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<OriginalModel> modelProvider,
      Provider<OriginalView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OriginalPresenter get() {
    // The view factory also depends on the model, so resolving viewProvider may resolve the model
    // again. With memoized providers both requests yield one model.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static OriginalModule_ProvidePresenterFactory create(OriginalModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<OriginalModel> modelProvider,
      Provider<OriginalView> viewProvider) {
    return new OriginalModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static OriginalPresenter providePresenter(OriginalModule instance, RxSchedulers schedulers,
      OriginalModel model, OriginalView view) {
    // Throws NullPointerException if the module returns null, so the fragment never gets a null
    // presenter this way.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
