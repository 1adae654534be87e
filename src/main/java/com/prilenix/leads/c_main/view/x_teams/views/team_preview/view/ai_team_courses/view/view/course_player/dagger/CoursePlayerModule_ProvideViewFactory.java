/*
 * Supplies the CoursePlayerView by passing the fragment and the CoursePlayerModel to
 * CoursePlayerModule.provideView. The component caches both input providers, so the view is built
 * on the same fragment and model that the presenter later receives.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger;

import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment;
import com.prilenix.leads.c_main.view.e_refer.core.CoursePlayerView;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursePlayerModule_ProvideViewFactory implements Factory<CoursePlayerView> {
  private final CoursePlayerModule module;

  private final Provider<CoursePlayerFragment> contextProvider;

  private final Provider<CoursePlayerModel> modelProvider;

  public CoursePlayerModule_ProvideViewFactory(
      CoursePlayerModule module,
      Provider<CoursePlayerFragment> contextProvider,
      Provider<CoursePlayerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * If nothing has asked for the model yet, this call builds it first. Building the model in turn
   * reads the API holder and the preferences from AppComponent.
   */
  @Override
  public CoursePlayerView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static CoursePlayerModule_ProvideViewFactory create(
      CoursePlayerModule module,
      Provider<CoursePlayerFragment> contextProvider,
      Provider<CoursePlayerModel> modelProvider) {
    return new CoursePlayerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Rejects a null view from the module with NullPointerException.
   */
  public static CoursePlayerView provideView(
      CoursePlayerModule instance, CoursePlayerFragment context, CoursePlayerModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
