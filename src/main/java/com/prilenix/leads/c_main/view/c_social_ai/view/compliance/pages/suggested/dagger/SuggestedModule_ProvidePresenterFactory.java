/*
 * Dagger factory for SuggestedPresenter. On each get it resolves the schedulers, model and view
 * and hands them to SuggestedModule.providePresenter. In DaggerSuggestedComponent the model and
 * view providers it receives are cached, so the presenter gets the same model and view that the
 * fragment later receives.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SuggestedModule_ProvidePresenterFactory implements Factory<SuggestedPresenter> {
  private final SuggestedModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SuggestedModel> modelProvider;

  private final Provider<SuggestedView> viewProvider;

  public SuggestedModule_ProvidePresenterFactory(SuggestedModule module, Provider<RxSchedulers> schedulersProvider, Provider<SuggestedModel> modelProvider, Provider<SuggestedView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SuggestedPresenter get() {
    // The model is resolved before the view. The view factory then asks the same cached model
    // provider, so both the view and the presenter hold one model instance.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SuggestedModule_ProvidePresenterFactory create(SuggestedModule module, Provider<RxSchedulers> schedulersProvider, Provider<SuggestedModel> modelProvider, Provider<SuggestedView> viewProvider) {
    return new SuggestedModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * A null presenter from the module ends in a NullPointerException here.
   */
  public static SuggestedPresenter providePresenter(SuggestedModule instance, RxSchedulers schedulers, SuggestedModel model, SuggestedView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
