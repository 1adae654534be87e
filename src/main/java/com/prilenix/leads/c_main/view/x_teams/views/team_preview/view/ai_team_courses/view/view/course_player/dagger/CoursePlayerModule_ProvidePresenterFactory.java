/*
 * Creates the CoursePlayerPresenter from RxSchedulers, the CoursePlayerModel and the
 * CoursePlayerView by calling CoursePlayerModule.providePresenter. In the component the model and
 * view providers are cached, so the presenter gets the same model and view instances that are
 * injected elsewhere, such as the view field on the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger;

import com.prilenix.leads.c_main.view.e_refer.core.CoursePlayerView;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class CoursePlayerModule_ProvidePresenterFactory
    implements Factory<CoursePlayerPresenter> {
  private final CoursePlayerModule module;

  /**
   * In the component this comes from AppComponent.rxSchedulers and is not cached there, so each
   * get asks the app component again.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CoursePlayerModel> modelProvider;

  private final Provider<CoursePlayerView> viewProvider;

  public CoursePlayerModule_ProvidePresenterFactory(
      CoursePlayerModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CoursePlayerModel> modelProvider,
      Provider<CoursePlayerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Resolves schedulers, then model, then view. The view provider also needs the model, so it
   * reuses the cached model built by the second call instead of making another.
   */
  @Override
  public CoursePlayerPresenter get() {
    return providePresenter(
        module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static CoursePlayerModule_ProvidePresenterFactory create(
      CoursePlayerModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CoursePlayerModel> modelProvider,
      Provider<CoursePlayerView> viewProvider) {
    return new CoursePlayerModule_ProvidePresenterFactory(
        module, schedulersProvider, modelProvider, viewProvider);
  }

  public static CoursePlayerPresenter providePresenter(
      CoursePlayerModule instance,
      RxSchedulers schedulers,
      CoursePlayerModel model,
      CoursePlayerView view) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenter(schedulers, model, view));
  }
}
