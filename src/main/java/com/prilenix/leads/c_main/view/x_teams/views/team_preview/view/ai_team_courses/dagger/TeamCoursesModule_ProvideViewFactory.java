/*
 * Builds a TeamCoursesView from the fragment and the model through TeamCoursesModule.provideView.
 * Both inputs are providers resolved when get runs. The static provideView accepts ready values.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core.TeamCoursesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamCoursesModule_ProvideViewFactory implements Factory<TeamCoursesView> {
  private final TeamCoursesModule module;

  private final Provider<TeamCoursesFragment> contextProvider;

  private final Provider<TeamCoursesModel> modelProvider;

  public TeamCoursesModule_ProvideViewFactory(TeamCoursesModule module,
      Provider<TeamCoursesFragment> contextProvider, Provider<TeamCoursesModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Resolves the fragment before the model. The model's own factory also takes the fragment, and
   * with the component's cached fragment provider both receive the same instance.
   */
  @Override
  public TeamCoursesView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamCoursesModule_ProvideViewFactory create(TeamCoursesModule module,
      Provider<TeamCoursesFragment> contextProvider, Provider<TeamCoursesModel> modelProvider) {
    return new TeamCoursesModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * A null view from the module throws NullPointerException rather than being returned.
   */
  public static TeamCoursesView provideView(TeamCoursesModule instance,
      TeamCoursesFragment context, TeamCoursesModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
