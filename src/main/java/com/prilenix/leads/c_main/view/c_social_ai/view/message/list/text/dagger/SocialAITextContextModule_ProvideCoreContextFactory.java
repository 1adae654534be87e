/*
 * Supplies the SocialAITextFragment held by SocialAITextContextModule as a Dagger factory,
 * throwing if the module returns null. The component wraps this factory in DoubleCheck, so the
 * module is asked only once per component.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAITextContextModule_ProvideCoreContextFactory implements Factory<SocialAITextFragment> {
  private final SocialAITextContextModule module;

  public SocialAITextContextModule_ProvideCoreContextFactory(SocialAITextContextModule module) {
    this.module = module;
  }

  @Override
  public SocialAITextFragment get() {
    return provideCoreContext(module);
  }

  public static SocialAITextContextModule_ProvideCoreContextFactory create(
      SocialAITextContextModule module) {
    return new SocialAITextContextModule_ProvideCoreContextFactory(module);
  }

  // Static form lets callers reach the module method without a factory instance, with the same
  // null check.
  public static SocialAITextFragment provideCoreContext(SocialAITextContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
