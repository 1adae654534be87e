/*
 * Adapts the context module's provideCoreContext method to a Provider of the fragment, so the
 * component can wrap it for caching. get delegates to the static provideCoreContext, which throws
 * NullPointerException if the module returns null.
 */
package com.prilenix.leads.f_share.Social.dagger;

import com.prilenix.leads.f_share.Social.ShareSocialFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareSocialContextModule_ProvideCoreContextFactory implements Factory<ShareSocialFragment> {
  private final ShareSocialContextModule module;

  public ShareSocialContextModule_ProvideCoreContextFactory(ShareSocialContextModule module) {
    this.module = module;
  }

  @Override
  public ShareSocialFragment get() {
    return provideCoreContext(module);
  }

  public static ShareSocialContextModule_ProvideCoreContextFactory create(
      ShareSocialContextModule module) {
    return new ShareSocialContextModule_ProvideCoreContextFactory(module);
  }

  public static ShareSocialFragment provideCoreContext(ShareSocialContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
