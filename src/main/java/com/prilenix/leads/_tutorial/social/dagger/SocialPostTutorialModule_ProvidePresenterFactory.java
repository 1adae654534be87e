/*
 * Builds the tutorial presenter from schedulers, the model and the view. get resolves the three
 * providers and passes the results to SocialPostTutorialModule.providePresenter. Because the
 * component hands in its cached model and view providers, the presenter works on the same view the
 * activity holds.
 */
package com.prilenix.leads._tutorial.social.dagger;

import com.prilenix.leads._tutorial.social.core.SocialPostTutorialModel;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialPresenter;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialPostTutorialModule_ProvidePresenterFactory implements Factory<SocialPostTutorialPresenter> {
  private final SocialPostTutorialModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialPostTutorialModel> modelProvider;

  private final Provider<SocialPostTutorialView> viewProvider;

  public SocialPostTutorialModule_ProvidePresenterFactory(SocialPostTutorialModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialPostTutorialModel> modelProvider,
      Provider<SocialPostTutorialView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialPostTutorialPresenter get() {
    // Resolving modelProvider here can in turn resolve the activity, Api, preferences and holder,
    // so the first presenter get may create the whole chain.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialPostTutorialModule_ProvidePresenterFactory create(
      SocialPostTutorialModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<SocialPostTutorialModel> modelProvider,
      Provider<SocialPostTutorialView> viewProvider) {
    return new SocialPostTutorialModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Lets callers that hold the three objects build a presenter directly; a null presenter from the
   * module throws.
   */
  public static SocialPostTutorialPresenter providePresenter(SocialPostTutorialModule instance,
      RxSchedulers schedulers, SocialPostTutorialModel model, SocialPostTutorialView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
