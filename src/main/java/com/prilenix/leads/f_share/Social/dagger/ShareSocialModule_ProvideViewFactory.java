/*
 * Builds the ShareSocialView by passing the fragment from its provider to the module's
 * provideView. get resolves the fragment each time and delegates to the static provideView, which
 * throws NullPointerException if the module returns null. The component caches the result, so the
 * fragment and the presenter see one view.
 */
package com.prilenix.leads.f_share.Social.dagger;

import com.prilenix.leads.f_share.Social.ShareSocialFragment;
import com.prilenix.leads.f_share.Social.core.ShareSocialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareSocialModule_ProvideViewFactory implements Factory<ShareSocialView> {
  private final ShareSocialModule module;

  private final Provider<ShareSocialFragment> contextProvider;

  public ShareSocialModule_ProvideViewFactory(ShareSocialModule module,
      Provider<ShareSocialFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareSocialView get() {
    return provideView(module, contextProvider.get());
  }

  public static ShareSocialModule_ProvideViewFactory create(ShareSocialModule module,
      Provider<ShareSocialFragment> contextProvider) {
    return new ShareSocialModule_ProvideViewFactory(module, contextProvider);
  }

  public static ShareSocialView provideView(ShareSocialModule instance,
      ShareSocialFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
