/*
 * Builds the player's presenter on demand: each get() pulls an RxSchedulers, a
 * YouTubeCoursePlayerModel and a YouTubeCoursePlayerView from the three providers stored at
 * construction and hands them to the module's providePresenter. Whether those objects are shared
 * or fresh is decided by the providers passed in, not here. The static providePresenter gives the
 * same result for callers that already hold the three objects, and create only wraps the
 * constructor. Both paths refuse a null presenter from the module.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YouTubeCoursePlayerModule_ProvidePresenterFactory implements Factory<YouTubeCoursePlayerPresenter> {
  private final YouTubeCoursePlayerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<YouTubeCoursePlayerModel> modelProvider;

  private final Provider<YouTubeCoursePlayerView> viewProvider;

  public YouTubeCoursePlayerModule_ProvidePresenterFactory(YouTubeCoursePlayerModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<YouTubeCoursePlayerModel> modelProvider,
      Provider<YouTubeCoursePlayerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public YouTubeCoursePlayerPresenter get() {
    // Providers are queried in argument order (schedulers, then model, then view) every time get()
    // runs, so a provider with side effects runs once per call.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static YouTubeCoursePlayerModule_ProvidePresenterFactory create(
      YouTubeCoursePlayerModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<YouTubeCoursePlayerModel> modelProvider,
      Provider<YouTubeCoursePlayerView> viewProvider) {
    return new YouTubeCoursePlayerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static YouTubeCoursePlayerPresenter providePresenter(YouTubeCoursePlayerModule module,
      RxSchedulers schedulers, YouTubeCoursePlayerModel model, YouTubeCoursePlayerView view) {
    // checkNotNullFromProvides throws a NullPointerException instead of returning null, so a
    // module method that returns null fails here rather than later, in code that uses the
    // presenter.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(schedulers, model, view));
  }
}
