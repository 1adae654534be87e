/*
 * Builds a ThinkPresenter from the RxSchedulers, the ThinkModel and the ThinkView by calling
 * ThinkModule.providePresenter. The dependencies stay providers until get, so their creation is
 * deferred until the presenter is first requested. In DaggerThinkComponent, the model and view
 * providers passed in are cached, so the presenter works on the same model and view the fragment
 * receives.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ThinkModule_ProvidePresenterFactory implements Factory<ThinkPresenter> {
  private final ThinkModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ThinkModel> modelProvider;

  private final Provider<ThinkView> viewProvider;

  public ThinkModule_ProvidePresenterFactory(ThinkModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ThinkModel> modelProvider,
      Provider<ThinkView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ThinkPresenter get() {
    // Resolves schedulers, then model, then view on each call. The view factory also asks for the
    // model, which the cached provider answers with the instance already made.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ThinkModule_ProvidePresenterFactory create(ThinkModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ThinkModel> modelProvider,
      Provider<ThinkView> viewProvider) {
    return new ThinkModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Takes resolved values directly. A null presenter from the module throws NullPointerException
   * instead of being injected into the fragment.
   */
  public static ThinkPresenter providePresenter(ThinkModule instance, RxSchedulers schedulers,
      ThinkModel model, ThinkView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
