/*
 * Builds a ShareSocialPresenter by handing the values of the schedulers, model and view providers
 * to the module's providePresenter. In the component the model and view providers are cached, so
 * the presenter shares the view instance that is injected into the fragment.
 */
package com.prilenix.leads.f_share.Social.dagger;

import com.prilenix.leads.f_share.Social.core.ShareSocialModel;
import com.prilenix.leads.f_share.Social.core.ShareSocialPresenter;
import com.prilenix.leads.f_share.Social.core.ShareSocialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ShareSocialModule_ProvidePresenterFactory implements Factory<ShareSocialPresenter> {
  private final ShareSocialModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ShareSocialModel> modelProvider;

  private final Provider<ShareSocialView> viewProvider;

  public ShareSocialModule_ProvidePresenterFactory(ShareSocialModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ShareSocialModel> modelProvider,
      Provider<ShareSocialView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShareSocialPresenter get() {
    // Schedulers are fetched first. Resolving the model provider may then build the fragment
    // context and look up the preferences and API, if the model has not been requested yet.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ShareSocialModule_ProvidePresenterFactory create(ShareSocialModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ShareSocialModel> modelProvider,
      Provider<ShareSocialView> viewProvider) {
    return new ShareSocialModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ShareSocialPresenter providePresenter(ShareSocialModule instance,
      RxSchedulers schedulers, ShareSocialModel model, ShareSocialView view) {
    // The module's providePresenter must not return null; a null result throws
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
