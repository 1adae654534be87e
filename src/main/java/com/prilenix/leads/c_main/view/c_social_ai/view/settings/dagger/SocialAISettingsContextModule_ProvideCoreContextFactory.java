/*
 * Adapts the context module's provideCoreContext method into a Provider of the fragment and
 * rejects a null result with a NullPointerException. get() calls the module each time it is asked,
 * and the static method lets callers invoke the module without creating a factory.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAISettingsContextModule_ProvideCoreContextFactory implements Factory<SocialAISettingsFragment> {
  private final SocialAISettingsContextModule module;

  public SocialAISettingsContextModule_ProvideCoreContextFactory(SocialAISettingsContextModule module) {
    this.module = module;
  }

  @Override
  public SocialAISettingsFragment get() {
    return provideCoreContext(module);
  }

  public static SocialAISettingsContextModule_ProvideCoreContextFactory create(SocialAISettingsContextModule module) {
    return new SocialAISettingsContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialAISettingsFragment provideCoreContext(SocialAISettingsContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
