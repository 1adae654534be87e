/*
 * Supplies the course player view by calling the module's provideView with a fragment and a model
 * taken from two providers. get() asks both providers again on every call, so whether it reuses
 * instances depends on how the providers passed to create are wrapped. The static provideView lets
 * a caller that already holds the module, fragment and model build the view without a factory
 * instance.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VinduardCoursePlayerModule_ProvideViewFactory implements Factory<VinduardCoursePlayerView> {
  private final VinduardCoursePlayerModule module;

  private final Provider<VinduardCoursePlayerFragment> contextProvider;

  private final Provider<VinduardCoursePlayerModel> modelProvider;

  public VinduardCoursePlayerModule_ProvideViewFactory(VinduardCoursePlayerModule module,
      Provider<VinduardCoursePlayerFragment> contextProvider,
      Provider<VinduardCoursePlayerModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VinduardCoursePlayerView get() {
    // The fragment is fetched before the model, and both are fetched fresh from their providers on
    // each get().
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static VinduardCoursePlayerModule_ProvideViewFactory create(
      VinduardCoursePlayerModule module, Provider<VinduardCoursePlayerFragment> contextProvider,
      Provider<VinduardCoursePlayerModel> modelProvider) {
    return new VinduardCoursePlayerModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static VinduardCoursePlayerView provideView(VinduardCoursePlayerModule module,
      VinduardCoursePlayerFragment coreContext, VinduardCoursePlayerModel model) {
    // checkNotNullFromProvides throws NullPointerException if the module's provideView returns
    // null, so callers never receive a null view.
    return Preconditions.checkNotNullFromProvides(module.provideView(coreContext, model));
  }
}
