/*
 * Supplies the VinduardCoursePlayerFragment that VinduardCoursePlayerContextModule returns from
 * provideCoreContext, which serves as the context for the model and the view. get and the static
 * provideCoreContext both end in that module call. The result is checked, so a null from the
 * module throws NullPointerException instead of flowing into later factories. The component wraps
 * this factory in DoubleCheck, so the module is asked once per component.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger;

import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VinduardCoursePlayerContextModule_ProvideCoreContextFactory implements Factory<VinduardCoursePlayerFragment> {
  private final VinduardCoursePlayerContextModule module;

  public VinduardCoursePlayerContextModule_ProvideCoreContextFactory(
      VinduardCoursePlayerContextModule module) {
    this.module = module;
  }

  @Override
  public VinduardCoursePlayerFragment get() {
    return provideCoreContext(module);
  }

  public static VinduardCoursePlayerContextModule_ProvideCoreContextFactory create(
      VinduardCoursePlayerContextModule module) {
    return new VinduardCoursePlayerContextModule_ProvideCoreContextFactory(module);
  }

  public static VinduardCoursePlayerFragment provideCoreContext(
      VinduardCoursePlayerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
