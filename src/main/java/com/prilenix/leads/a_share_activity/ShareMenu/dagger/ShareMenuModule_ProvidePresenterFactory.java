/*
 * Dagger factory for ShareMenuPresenter. It combines schedulers, the model and the view through
 * the module's providePresenter. In the component the model and view providers are cached, so the
 * presenter receives the very same model and view objects that the fragment and view use.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger;

import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuModel;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuPresenter;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("all")
public final class ShareMenuModule_ProvidePresenterFactory implements Factory<ShareMenuPresenter> {
  private final ShareMenuModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ShareMenuModel> modelProvider;

  private final Provider<ShareMenuView> viewProvider;

  public ShareMenuModule_ProvidePresenterFactory(ShareMenuModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ShareMenuModel> modelProvider,
      Provider<ShareMenuView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShareMenuPresenter get() {
    // Schedulers are fetched from the app component on each call here. The component caches the
    // presenter binding, so within one component this runs once.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ShareMenuModule_ProvidePresenterFactory create(ShareMenuModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<ShareMenuModel> modelProvider,
      Provider<ShareMenuView> viewProvider) {
    return new ShareMenuModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ShareMenuPresenter providePresenter(ShareMenuModule instance,
      RxSchedulers schedulers, ShareMenuModel model, ShareMenuView view) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
