/*
 * Creates ActiveTabPresenter by resolving the schedulers, model and view providers and passing
 * them to ActiveTabModule.providePresenter. Construction and create only keep references, and
 * dependencies are pulled on each get. A null presenter is rejected on both the instance and
 * static paths.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ActiveTabModule_ProvidePresenterFactory implements Factory<ActiveTabPresenter> {
  private final ActiveTabModule module;
  private final Provider<RxSchedulers> schedulersProvider;
  private final Provider<ActiveTabModel> modelProvider;
  private final Provider<ActiveTabView> viewProvider;

  public ActiveTabModule_ProvidePresenterFactory(
      ActiveTabModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ActiveTabModel> modelProvider,
      Provider<ActiveTabView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ActiveTabPresenter get() {
    // The model and view providers are fetched separately here. The presenter and view share a
    // model only if modelProvider returns the same instance on both fetches, as the DoubleCheck
    // wrapper in DaggerActiveTabComponent ensures.
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ActiveTabModule_ProvidePresenterFactory create(
      ActiveTabModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ActiveTabModel> modelProvider,
      Provider<ActiveTabView> viewProvider) {
    return new ActiveTabModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  public static ActiveTabPresenter providePresenter(
      ActiveTabModule instance,
      RxSchedulers schedulers,
      ActiveTabModel model,
      ActiveTabView view) {
    // This static path is for callers already holding the values. It still goes through the
    // module, so a new CompositeDisposable is created.
    return Preconditions.checkNotNull(
        instance.providePresenter(schedulers, model, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
