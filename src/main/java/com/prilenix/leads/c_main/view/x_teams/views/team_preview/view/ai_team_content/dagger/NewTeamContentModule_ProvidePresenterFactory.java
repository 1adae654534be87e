/*
 * Builds a NewTeamContentPresenter by resolving the schedulers, model and view and handing them to
 * the content module's providePresenter. The constructor only stores the providers; nothing is
 * resolved until get(), so the providers can be wired before their values exist. The component
 * gives it cached model and view providers, so the presenter shares those objects with the
 * fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.core.NewTeamContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class NewTeamContentModule_ProvidePresenterFactory implements Factory<NewTeamContentPresenter> {
  private final NewTeamContentModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NewTeamContentModel> modelProvider;

  private final Provider<NewTeamContentView> viewProvider;

  public NewTeamContentModule_ProvidePresenterFactory(NewTeamContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<NewTeamContentModel> modelProvider,
      Provider<NewTeamContentView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewTeamContentPresenter get() {
    // The schedulers come from AppComponent uncached, while the model and view come from whatever
    // providers were passed in. Passing uncached providers would give the presenter different
    // objects from those injected elsewhere.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static NewTeamContentModule_ProvidePresenterFactory create(NewTeamContentModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<NewTeamContentModel> modelProvider,
      Provider<NewTeamContentView> viewProvider) {
    return new NewTeamContentModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static NewTeamContentPresenter providePresenter(NewTeamContentModule instance,
      RxSchedulers schedulers, NewTeamContentModel model, NewTeamContentView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
