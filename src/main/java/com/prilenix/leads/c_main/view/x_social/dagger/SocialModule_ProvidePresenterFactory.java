/*
 * Builds a SocialPresenter from a SocialModule, the schedulers, the model and the view. get
 * resolves the three providers at call time and passes the values to the static providePresenter,
 * which throws NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_social.dagger;

import com.prilenix.leads.c_main.view.x_social.core.SocialModel;
import com.prilenix.leads.c_main.view.x_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.x_social.core.SocialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialModule_ProvidePresenterFactory implements Factory<SocialPresenter> {
  private final SocialModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SocialModel> modelProvider;

  private final Provider<SocialView> viewProvider;

  public SocialModule_ProvidePresenterFactory(SocialModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialModel> modelProvider,
      Provider<SocialView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SocialPresenter get() {
    // Java evaluates arguments left to right, so schedulers are fetched first, then the model,
    // whose factory in turn pulls the fragment and preferences, and then the view.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SocialModule_ProvidePresenterFactory create(SocialModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<SocialModel> modelProvider,
      Provider<SocialView> viewProvider) {
    return new SocialModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Can be called directly with ready objects, which skips the providers and any caching they
   * would apply.
   */
  public static SocialPresenter providePresenter(SocialModule instance, RxSchedulers schedulers,
      SocialModel model, SocialView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
