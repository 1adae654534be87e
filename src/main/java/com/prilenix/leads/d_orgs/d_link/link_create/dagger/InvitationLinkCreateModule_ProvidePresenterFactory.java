/*
 * Adapts the module's providePresenter to a Factory that resolves schedulers, model and view from
 * providers only when get is called. Each get yields a new presenter with a fresh
 * CompositeDisposable. In the component it receives the cached model and view providers, so the
 * presenter and the fragment share one view.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateModel;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreatePresenter;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class InvitationLinkCreateModule_ProvidePresenterFactory implements Factory<InvitationLinkCreatePresenter> {
  private final InvitationLinkCreateModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<InvitationLinkCreateModel> modelProvider;

  private final Provider<InvitationLinkCreateView> viewProvider;

  public InvitationLinkCreateModule_ProvidePresenterFactory(
      InvitationLinkCreateModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<InvitationLinkCreateModel> modelProvider,
      Provider<InvitationLinkCreateView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Resolving the model provider here can trigger the whole model chain, including the
   * AppComponent lookups for Api, database and preferences, the first time it runs.
   */
  @Override
  public InvitationLinkCreatePresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static InvitationLinkCreateModule_ProvidePresenterFactory create(
      InvitationLinkCreateModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<InvitationLinkCreateModel> modelProvider,
      Provider<InvitationLinkCreateView> viewProvider) {
    return new InvitationLinkCreateModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Returns the module's presenter unchanged, failing with a NullPointerException and the shown
   * message if the module returns null.
   */
  public static InvitationLinkCreatePresenter providePresenter(
      InvitationLinkCreateModule module,
      RxSchedulers rxSchedulers,
      InvitationLinkCreateModel model,
      InvitationLinkCreateView view) {
    return Preconditions.checkNotNull(
        module.providePresenter(rxSchedulers, model, view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
