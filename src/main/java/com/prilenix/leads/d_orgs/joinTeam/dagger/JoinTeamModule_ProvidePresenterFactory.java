/*
 * Produces the join-team presenter by passing the schedulers, the model and the view to the team
 * module. get reads all three providers on every call and delegates to the static method, which
 * checks the module's result for null. Since this factory does not cache, a single shared
 * presenter comes only from the caller wrapping it.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger;

import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamModel;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamPresenter;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class JoinTeamModule_ProvidePresenterFactory implements Factory<JoinTeamPresenter> {
  private final JoinTeamModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<JoinTeamModel> modelProvider;

  private final Provider<JoinTeamView> viewProvider;

  public JoinTeamModule_ProvidePresenterFactory(JoinTeamModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<JoinTeamModel> modelProvider,
      Provider<JoinTeamView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public JoinTeamPresenter get() {
    // The model is read before the view, so a first call builds the model, and with it the
    // fragment lookup, before the view is requested.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static JoinTeamModule_ProvidePresenterFactory create(JoinTeamModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<JoinTeamModel> modelProvider,
      Provider<JoinTeamView> viewProvider) {
    return new JoinTeamModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static JoinTeamPresenter providePresenter(JoinTeamModule instance,
      RxSchedulers schedulers, JoinTeamModel model, JoinTeamView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
