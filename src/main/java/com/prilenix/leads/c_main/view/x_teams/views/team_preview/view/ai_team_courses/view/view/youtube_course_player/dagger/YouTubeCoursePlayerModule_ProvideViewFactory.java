/*
 * Produces the player's YouTubeCoursePlayerView by taking the fragment and the model from their
 * providers on each get() and passing both to the module's provideView. The static provideView
 * does the same for callers that already hold a fragment and a model, and create only wraps the
 * constructor. A null view from the module is rejected with an exception rather than passed on.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YouTubeCoursePlayerModule_ProvideViewFactory implements Factory<YouTubeCoursePlayerView> {
  private final YouTubeCoursePlayerModule module;

  private final Provider<YouTubeCoursePlayerFragment> contextProvider;

  private final Provider<YouTubeCoursePlayerModel> modelProvider;

  public YouTubeCoursePlayerModule_ProvideViewFactory(YouTubeCoursePlayerModule module,
      Provider<YouTubeCoursePlayerFragment> contextProvider,
      Provider<YouTubeCoursePlayerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public YouTubeCoursePlayerView get() {
    // The fragment provider is read before the model provider, and both are asked again on every
    // call, so whether instances are shared depends on how those providers are scoped.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static YouTubeCoursePlayerModule_ProvideViewFactory create(YouTubeCoursePlayerModule module,
      Provider<YouTubeCoursePlayerFragment> contextProvider,
      Provider<YouTubeCoursePlayerModel> modelProvider) {
    return new YouTubeCoursePlayerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static YouTubeCoursePlayerView provideView(YouTubeCoursePlayerModule module,
      YouTubeCoursePlayerFragment context, YouTubeCoursePlayerModel model) {
    // A provideView that returns null ends in a NullPointerException here, not in the fragment.
    return Preconditions.checkNotNullFromProvides(module.provideView(context, model));
  }
}
