/*
 * Builds the SocialAIPagerPresenter from the module given schedulers, the model and the view.
 * get() resolves those three providers in that order and passes them to module.providePresenter.
 * The presenter therefore depends on both the model and the view. In the component the model and
 * view providers are cached, so the presenter shares exactly the objects injected into the
 * fragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialAIPagerModule_ProvidePresenterFactory implements Factory<SocialAIPagerPresenter> {
  private final SocialAIPagerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialAIPagerModel> modelProvider;

  /**
   * Fetching the view also builds the model first if it has not been built, because the view
   * factory depends on the model provider.
   */
  private final Provider<SocialAIPagerView> viewProvider;

  public SocialAIPagerModule_ProvidePresenterFactory(SocialAIPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAIPagerModel> modelProvider,
      Provider<SocialAIPagerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Repeated calls build new presenters unless the caller caches the factory; the component does,
   * so the fragment receives one presenter.
   */
  @Override
  public SocialAIPagerPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialAIPagerModule_ProvidePresenterFactory create(SocialAIPagerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialAIPagerModel> modelProvider,
      Provider<SocialAIPagerView> viewProvider) {
    return new SocialAIPagerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SocialAIPagerPresenter providePresenter(SocialAIPagerModule module,
      RxSchedulers schedulers, SocialAIPagerModel model, SocialAIPagerView view) {
    // A null presenter from the module throws NullPointerException here rather than being injected
    // into the fragment.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
