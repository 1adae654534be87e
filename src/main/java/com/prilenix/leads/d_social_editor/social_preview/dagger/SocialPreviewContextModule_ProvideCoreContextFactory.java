/*
 * Hands the graph the activity held by a SocialPreviewContextModule. get delegates to the static
 * provideCoreContext, which calls the module and rejects a null result, so every get returns that
 * same activity instance.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger;

import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialPreviewContextModule_ProvideCoreContextFactory implements Factory<SocialPreviewActivity> {
  private final SocialPreviewContextModule module;

  public SocialPreviewContextModule_ProvideCoreContextFactory(SocialPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public SocialPreviewActivity get() {
    return provideCoreContext(module);
  }

  public static SocialPreviewContextModule_ProvideCoreContextFactory create(SocialPreviewContextModule module) {
    return new SocialPreviewContextModule_ProvideCoreContextFactory(module);
  }

  public static SocialPreviewActivity provideCoreContext(SocialPreviewContextModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
