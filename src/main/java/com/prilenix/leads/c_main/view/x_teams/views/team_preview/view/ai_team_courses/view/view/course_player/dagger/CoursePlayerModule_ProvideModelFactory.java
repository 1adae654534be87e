/*
 * Builds the CoursePlayerModel by reading the API service holder, the course player fragment and
 * RxSharedPreferences from their providers and passing them to CoursePlayerModule.provideModel.
 * The component keeps one model behind DoubleCheck. The same fragment provider also feeds the view
 * factory, so the model and the view work on one fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursePlayerModule_ProvideModelFactory implements Factory<CoursePlayerModel> {
  private final CoursePlayerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  /**
   * In DaggerCoursePlayerComponent this provider is cached, so each get returns the fragment held
   * by the context module.
   */
  private final Provider<CoursePlayerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public CoursePlayerModule_ProvideModelFactory(
      CoursePlayerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<CoursePlayerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call reads all three dependencies from their providers again; any reuse comes from those
   * providers and from the DoubleCheck wrapper the component puts around this factory.
   */
  @Override
  public CoursePlayerModel get() {
    return provideModel(
        module,
        apiServiceHolderProvider.get(),
        contextProvider.get(),
        rxSharedPreferencesProvider.get());
  }

  public static CoursePlayerModule_ProvideModelFactory create(
      CoursePlayerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<CoursePlayerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new CoursePlayerModule_ProvideModelFactory(
        module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Lets callers build a model from values they already hold, without a factory; a null result
   * throws NullPointerException.
   */
  public static CoursePlayerModel provideModel(
      CoursePlayerModule instance,
      APIServiceHolder apiServiceHolder,
      CoursePlayerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
