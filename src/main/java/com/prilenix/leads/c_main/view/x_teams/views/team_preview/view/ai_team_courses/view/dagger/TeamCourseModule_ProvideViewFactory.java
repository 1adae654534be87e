/*
 * Creates a TeamCourseView from the TeamCourseFragment and a TeamCourseModel through
 * TeamCourseModule.provideView. get() takes the fragment, then the model, from their providers and
 * passes both to the static provideView. provideView throws NullPointerException if the module
 * returns null.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamCourseModule_ProvideViewFactory implements Factory<TeamCourseView> {
  private final TeamCourseModule module;

  /**
   * Supplies the fragment itself, which provideView receives as teamCourseBase.
   */
  private final Provider<TeamCourseFragment> contextProvider;

  private final Provider<TeamCourseModel> modelProvider;

  public TeamCourseModule_ProvideViewFactory(TeamCourseModule module,
      Provider<TeamCourseFragment> contextProvider, Provider<TeamCourseModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeamCourseView get() {
    // There is no caching here: each call builds a new view. Single-instance behaviour comes only
    // from the DoubleCheck wrapper in the component.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static TeamCourseModule_ProvideViewFactory create(TeamCourseModule module,
      Provider<TeamCourseFragment> contextProvider, Provider<TeamCourseModel> modelProvider) {
    return new TeamCourseModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static TeamCourseView provideView(TeamCourseModule instance,
      TeamCourseFragment teamCourseBase, TeamCourseModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(teamCourseBase, model));
  }
}
