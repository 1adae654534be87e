/*
 * Supplies the SocialPagerFragment held by a SocialPagerContextModule by calling the module's
 * provideCoreContext on every get and throwing if it returns null. DaggerSocialPagerComponent
 * wraps this factory in DoubleCheck, so the module is asked only once per component.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger;

import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialPagerContextModule_ProvideCoreContextFactory implements Factory<SocialPagerFragment> {
  private final SocialPagerContextModule module;

  public SocialPagerContextModule_ProvideCoreContextFactory(SocialPagerContextModule module) {
    this.module = module;
  }

  @Override
  public SocialPagerFragment get() {
    return provideCoreContext(module);
  }

  public static SocialPagerContextModule_ProvideCoreContextFactory create(
      SocialPagerContextModule module) {
    return new SocialPagerContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialPagerFragment provideCoreContext(SocialPagerContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
