/*
 * Provider for ModifyTeamPresenter that resolves schedulers, model and view providers on each
 * get() and passes them to ModifyTeamModule.providePresenter. Whether the model and view are new
 * or shared depends on the providers handed in. The component hands in cached ones. A null
 * presenter from the module throws.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamModel;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamPresenter;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ModifyTeamModule_ProvidePresenterFactory
    implements Factory<ModifyTeamPresenter> {
  private final ModifyTeamModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ModifyTeamModel> modelProvider;

  private final Provider<ModifyTeamView> viewProvider;

  public ModifyTeamModule_ProvidePresenterFactory(
      ModifyTeamModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ModifyTeamModel> modelProvider,
      Provider<ModifyTeamView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The three dependencies are resolved in the order schedulers, model, view. Any work done by the
   * model's or view's first construction happens inside this call.
   */
  @Override
  public ModifyTeamPresenter get() {
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static ModifyTeamModule_ProvidePresenterFactory create(
      ModifyTeamModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ModifyTeamModel> modelProvider,
      Provider<ModifyTeamView> viewProvider) {
    return new ModifyTeamModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Static form used by get(); rejects a null presenter with a NullPointerException carrying the
   * message below.
   */
  public static ModifyTeamPresenter providePresenter(
      ModifyTeamModule module,
      RxSchedulers schedulers,
      ModifyTeamModel model,
      ModifyTeamView view) {
    return Preconditions.checkNotNull(
        module.providePresenter(schedulers, model, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
