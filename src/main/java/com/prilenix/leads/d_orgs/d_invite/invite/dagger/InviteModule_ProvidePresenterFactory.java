/*
 * Supplies InvitePresenter objects from a module plus providers for schedulers, model and view.
 * get reads all three providers on every call and passes them to the static providePresenter. That
 * method calls InviteModule.providePresenter and rejects a null result with NullPointerException.
 * Because the module makes a new presenter on each call, only a caching wrapper such as the one in
 * DaggerInviteComponent keeps a single presenter.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteModel;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InvitePresenter;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class InviteModule_ProvidePresenterFactory
    implements Factory<InvitePresenter> {
  private final InviteModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<InviteModel> modelProvider;

  private final Provider<InviteView> viewProvider;

  public InviteModule_ProvidePresenterFactory(
      InviteModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<InviteModel> modelProvider,
      Provider<InviteView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * When the model provider is cached, as in DaggerInviteComponent, the first read here is what
   * builds InviteModel.
   */
  @Override
  public InvitePresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static InviteModule_ProvidePresenterFactory create(
      InviteModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<InviteModel> modelProvider,
      Provider<InviteView> viewProvider) {
    return new InviteModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  public static InvitePresenter providePresenter(
      InviteModule instance,
      RxSchedulers schedulers,
      InviteModel model,
      InviteView view) {
    return Preconditions.checkNotNull(
        instance.providePresenter(schedulers, model, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
