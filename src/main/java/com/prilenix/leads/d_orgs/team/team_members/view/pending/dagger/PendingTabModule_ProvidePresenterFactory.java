/*
 * Builds a PendingTabPresenter by resolving schedulers, model and view from their providers and
 * handing them to PendingTabModule.providePresenter. The view provider itself depends on the model
 * provider, so when both are memoized by the component, the presenter and the view share one
 * model.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class PendingTabModule_ProvidePresenterFactory implements Factory<PendingTabPresenter> {
  private final PendingTabModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PendingTabModel> modelProvider;

  private final Provider<PendingTabView> viewProvider;

  public PendingTabModule_ProvidePresenterFactory(PendingTabModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PendingTabModel> modelProvider,
      Provider<PendingTabView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PendingTabPresenter get() {
    // Resolution order is schedulers, then model, then view. Resolving the view asks for the model
    // again, and a memoizing wrapper answers that second request with the same instance.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static PendingTabModule_ProvidePresenterFactory create(PendingTabModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<PendingTabModel> modelProvider,
      Provider<PendingTabView> viewProvider) {
    return new PendingTabModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * If the module returns a null presenter, it is rejected with a NullPointerException carrying
   * this message.
   */
  public static PendingTabPresenter providePresenter(PendingTabModule instance,
      RxSchedulers scheduler, PendingTabModel model, PendingTabView view) {
    return Preconditions.checkNotNull(instance.providePresenter(scheduler, model, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
