/*
 * Supplies the SocialContentPreviewActivity returned by the context module's provideCoreContext(),
 * and throws a NullPointerException if that method returns null.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger;

import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialContentPreviewContextModule_ProvideCoreContextFactory implements Factory<SocialContentPreviewActivity> {

  private final SocialContentPreviewContextModule module;

  public SocialContentPreviewContextModule_ProvideCoreContextFactory(SocialContentPreviewContextModule module) {
    this.module = module;
  }

  @Override
  public SocialContentPreviewActivity get() {
    return provideCoreContext(module);
  }

  public static SocialContentPreviewContextModule_ProvideCoreContextFactory create(SocialContentPreviewContextModule module) {
    return new SocialContentPreviewContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * The static form lets callers get the activity from a module without creating a factory; each
   * call runs the module method again, so the instance is shared only where the component wraps
   * this factory in DoubleCheck.
   */
  public static SocialContentPreviewActivity provideCoreContext(SocialContentPreviewContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
