/*
 * Wraps SocialModule.providePresenter as a Factory. It keeps the module plus providers for
 * schedulers, model and view. On each get() it resolves all three and builds a presenter through
 * the static providePresenter, which rejects a null result. Used on its own it builds a new
 * presenter, with a new CompositeDisposable, on every call.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.prilenix.leads.c_main.view.d_social.core.SocialModel;
import com.prilenix.leads.c_main.view.d_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.d_social.core.SocialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SocialModule_ProvidePresenterFactory implements Factory<SocialPresenter> {
  private final SocialModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * In the component both this provider and the view provider are cached, so repeated get() calls
   * pass the same model and view.
   */
  private final Provider<SocialModel> mModelProvider;

  private final Provider<SocialView> mViewProvider;

  public SocialModule_ProvidePresenterFactory(
      SocialModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SocialModel> mModelProvider,
      Provider<SocialView> mViewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.mModelProvider = mModelProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Resolves schedulers, then model, then view. Resolving the view may itself request the model,
   * which the cached provider returns unchanged.
   */
  @Override
  public SocialPresenter get() {
    return providePresenter(
        module, schedulersProvider.get(), mModelProvider.get(), mViewProvider.get());
  }

  /**
   * Keeps providers instead of values, so dependencies are resolved lazily at each get().
   */
  public static SocialModule_ProvidePresenterFactory create(
      SocialModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SocialModel> mModelProvider,
      Provider<SocialView> mViewProvider) {
    return new SocialModule_ProvidePresenterFactory(
        module, schedulersProvider, mModelProvider, mViewProvider);
  }

  /**
   * Direct path with ready objects. A null presenter from the module becomes a
   * NullPointerException with the message below.
   */
  public static SocialPresenter providePresenter(
      SocialModule instance,
      RxSchedulers rxSchedulers,
      SocialModel mModel,
      SocialView mView) {
    return Preconditions.checkNotNull(
        instance.providePresenter(rxSchedulers, mModel, mView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
