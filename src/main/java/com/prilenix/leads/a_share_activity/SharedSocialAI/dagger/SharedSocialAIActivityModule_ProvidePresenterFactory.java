/*
 * Builds the SharedSocialAIActivityPresenter from schedulers, the model and the view through
 * SharedSocialAIActivityModule.providePresenter. Nothing is resolved at construction; get asks
 * each provider in turn and hands the results to the static method, which a caller can also use
 * directly with ready instances.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger;

import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityModel;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityPresenter;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SharedSocialAIActivityModule_ProvidePresenterFactory implements Factory<SharedSocialAIActivityPresenter> {
  private final SharedSocialAIActivityModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Pass memoized providers here to share one model and one view with other consumers; the
   * component does this, so its presenter sees the same view instance the activity receives.
   */
  private final Provider<SharedSocialAIActivityModel> modelProvider;

  private final Provider<SharedSocialAIActivityView> viewProvider;

  public SharedSocialAIActivityModule_ProvidePresenterFactory(SharedSocialAIActivityModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SharedSocialAIActivityModel> modelProvider,
      Provider<SharedSocialAIActivityView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SharedSocialAIActivityPresenter get() {
    // The model is resolved before the view, so model construction and its own dependencies run
    // first on the first get.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SharedSocialAIActivityModule_ProvidePresenterFactory create(
      SharedSocialAIActivityModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SharedSocialAIActivityModel> modelProvider,
      Provider<SharedSocialAIActivityView> viewProvider) {
    return new SharedSocialAIActivityModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SharedSocialAIActivityPresenter providePresenter(
      SharedSocialAIActivityModule instance, RxSchedulers schedulers,
      SharedSocialAIActivityModel model, SharedSocialAIActivityView view) {
    // A null presenter from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
