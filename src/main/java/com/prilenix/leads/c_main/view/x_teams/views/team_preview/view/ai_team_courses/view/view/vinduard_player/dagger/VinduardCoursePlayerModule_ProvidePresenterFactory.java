/*
 * Builds a VinduardCoursePlayerPresenter from RxSchedulers, the player model and the player view
 * by calling VinduardCoursePlayerModule.providePresenter. The constructor only stores the
 * providers. get() pulls schedulers, model and view in that order and passes them on, and a null
 * result throws NullPointerException. In DaggerVinduardCoursePlayerComponent the model and view
 * providers are cached, so the presenter receives the same model and view instances that the view
 * factory and the fragment injection use.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings({
    "unchecked",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VinduardCoursePlayerModule_ProvidePresenterFactory implements Factory<VinduardCoursePlayerPresenter> {
  private final VinduardCoursePlayerModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<VinduardCoursePlayerModel> modelProvider;

  private final Provider<VinduardCoursePlayerView> viewProvider;

  public VinduardCoursePlayerModule_ProvidePresenterFactory(VinduardCoursePlayerModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<VinduardCoursePlayerModel> modelProvider,
      Provider<VinduardCoursePlayerView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  // Calling get() on the model and view providers here creates them if nothing has asked for them
  // before, so the presenter may be the first consumer to build them.
  @Override
  public VinduardCoursePlayerPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static VinduardCoursePlayerModule_ProvidePresenterFactory create(
      VinduardCoursePlayerModule module, Provider<RxSchedulers> schedulersProvider,
      Provider<VinduardCoursePlayerModel> modelProvider,
      Provider<VinduardCoursePlayerView> viewProvider) {
    return new VinduardCoursePlayerModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static VinduardCoursePlayerPresenter providePresenter(VinduardCoursePlayerModule instance,
      RxSchedulers schedulers, VinduardCoursePlayerModel model, VinduardCoursePlayerView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
