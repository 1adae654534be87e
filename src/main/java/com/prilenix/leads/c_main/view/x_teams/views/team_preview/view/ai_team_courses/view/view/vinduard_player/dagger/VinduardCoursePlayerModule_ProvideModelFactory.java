/*
 * Builds a VinduardCoursePlayerModel by passing an API service holder, the player fragment as
 * context, and RxSharedPreferences to VinduardCoursePlayerModule.provideModel. The three inputs
 * stay as providers until get(). get() pulls one value from each, in the order API holder,
 * context, preferences, and delegates to the static provideModel. A null result from the module
 * throws NullPointerException, so users of the model receive a non-null value. Creating the
 * factory does not touch any provider, so it can be built before its inputs exist.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VinduardCoursePlayerModule_ProvideModelFactory implements Factory<VinduardCoursePlayerModel> {
  private final VinduardCoursePlayerModule module;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<VinduardCoursePlayerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public VinduardCoursePlayerModule_ProvideModelFactory(VinduardCoursePlayerModule module,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<VinduardCoursePlayerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  // Every get() builds a new model. Within the component a single model exists only because this
  // factory sits behind DoubleCheck.
  @Override
  public VinduardCoursePlayerModel get() {
    return provideModel(module, apiServiceHolderProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static VinduardCoursePlayerModule_ProvideModelFactory create(
      VinduardCoursePlayerModule module, Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<VinduardCoursePlayerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new VinduardCoursePlayerModule_ProvideModelFactory(module, apiServiceHolderProvider, contextProvider, rxSharedPreferencesProvider);
  }

  // This static form lets callers that already hold the values skip the providers, and the same
  // null check applies.
  public static VinduardCoursePlayerModel provideModel(VinduardCoursePlayerModule instance,
      APIServiceHolder apiServiceHolder, VinduardCoursePlayerFragment context,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiServiceHolder, context, rxSharedPreferences));
  }
}
