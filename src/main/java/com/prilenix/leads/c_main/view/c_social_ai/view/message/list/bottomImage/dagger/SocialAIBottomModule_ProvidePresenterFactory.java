/*
 * Builds a SocialAIBottomPresenter from schedulers, model and view by delegating to
 * SocialAIBottomModule.providePresenter. get resolves the three providers in that order on each
 * call, and the static providePresenter serves callers that already hold the values. The presenter
 * therefore sits at the end of the chain, needing both the model and a view that itself needs the
 * model.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialAIBottomModule_ProvidePresenterFactory implements Factory<SocialAIBottomPresenter> {
  private final SocialAIBottomModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialAIBottomModel> modelProvider;

  private final Provider<SocialAIBottomView> viewProvider;

  public SocialAIBottomModule_ProvidePresenterFactory(SocialAIBottomModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAIBottomModel> modelProvider,
      Provider<SocialAIBottomView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialAIBottomPresenter get() {
    // Asking for the view may build the model first; when the providers are memoized, as in the
    // component, the model passed here is the same one inside the view.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialAIBottomModule_ProvidePresenterFactory create(SocialAIBottomModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAIBottomModel> modelProvider,
      Provider<SocialAIBottomView> viewProvider) {
    return new SocialAIBottomModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialAIBottomPresenter providePresenter(SocialAIBottomModule instance,
      RxSchedulers schedulers, SocialAIBottomModel model, SocialAIBottomView view) {
    // A null presenter from the module throws here instead of being injected into the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
