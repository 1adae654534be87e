/*
 * Creates a SocialContentPresenter by passing schedulers, model and view to
 * SocialContentModule.providePresenter, with each dependency fetched only when get runs, and
 * rejects a null result. In the component the model and view come from cached providers, so the
 * presenter gets the same model instance the view was built with.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger;

import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentModel;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentPresenter;
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialContentModule_ProvidePresenterFactory implements Factory<SocialContentPresenter> {
  private final SocialContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialContentModel> modelProvider;

  private final Provider<SocialContentView> viewProvider;

  public SocialContentModule_ProvidePresenterFactory(SocialContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialContentModel> modelProvider,
      Provider<SocialContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Call order is schedulers, model, then view; with uncached providers, resolving the view here
   * builds its own second model, distinct from the one passed to the presenter.
   */
  @Override
  public SocialContentPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialContentModule_ProvidePresenterFactory create(SocialContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialContentModel> modelProvider,
      Provider<SocialContentView> viewProvider) {
    return new SocialContentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static, so a caller that already holds all three values can build a presenter without
   * providers.
   */
  public static SocialContentPresenter providePresenter(SocialContentModule module,
      RxSchedulers schedulers, SocialContentModel model, SocialContentView view) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
