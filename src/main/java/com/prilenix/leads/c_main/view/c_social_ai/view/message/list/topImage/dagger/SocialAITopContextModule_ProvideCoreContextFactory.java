/*
 * Dagger factory that supplies the SocialAITopFragment held by a SocialAITopContextModule; get
 * delegates to the static provideCoreContext, and the component wraps this factory in DoubleCheck
 * so the module is asked once.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SocialAITopContextModule_ProvideCoreContextFactory implements Factory<SocialAITopFragment> {
  private final SocialAITopContextModule module;

  public SocialAITopContextModule_ProvideCoreContextFactory(SocialAITopContextModule module) {
    this.module = module;
  }

  @Override
  public SocialAITopFragment get() {
    return provideCoreContext(module);
  }

  public static SocialAITopContextModule_ProvideCoreContextFactory create(
      SocialAITopContextModule module) {
    return new SocialAITopContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialAITopFragment provideCoreContext(SocialAITopContextModule instance) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
