/*
 * Builds the course player model by passing an API service holder, the fragment and
 * RxSharedPreferences from three providers to the module's provideModel. get() resolves all three
 * providers on every call. In DaggerYouTubeCoursePlayerComponent, the fragment provider is cached,
 * while the API holder and preferences providers call AppComponent on each resolve. The component
 * also wraps this factory in DoubleCheck, so the model is created only once per component.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YouTubeCoursePlayerModule_ProvideModelFactory implements Factory<YouTubeCoursePlayerModel> {
  private final YouTubeCoursePlayerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<YouTubeCoursePlayerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public YouTubeCoursePlayerModule_ProvideModelFactory(YouTubeCoursePlayerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<YouTubeCoursePlayerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public YouTubeCoursePlayerModel get() {
    // Arguments are resolved in the order API holder, fragment, preferences. A failure in any
    // provider aborts the call before provideModel runs.
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static YouTubeCoursePlayerModule_ProvideModelFactory create(
      YouTubeCoursePlayerModule module, Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<YouTubeCoursePlayerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new YouTubeCoursePlayerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static YouTubeCoursePlayerModel provideModel(YouTubeCoursePlayerModule module,
      APIServiceHolder apiServiceHolder, YouTubeCoursePlayerFragment coreContext,
      RxSharedPreferences rxPrefs) {
    // checkNotNullFromProvides throws NullPointerException if provideModel returns null, so the
    // view and presenter that depend on the model never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideModel(apiServiceHolder, coreContext, rxPrefs));
  }
}
