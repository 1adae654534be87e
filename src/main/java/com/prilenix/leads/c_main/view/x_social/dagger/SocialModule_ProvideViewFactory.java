/*
 * Builds a SocialView from a SocialModule and the fragment. get takes the fragment from
 * contextProvider when it is called and passes it to the static provideView, which throws
 * NullPointerException if the module returns null.
 */
package com.prilenix.leads.c_main.view.x_social.dagger;

import com.prilenix.leads.c_main.view.x_social.SocialFragment;
import com.prilenix.leads.c_main.view.x_social.core.SocialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideViewFactory implements Factory<SocialView> {
  private final SocialModule module;

  private final Provider<SocialFragment> contextProvider;

  public SocialModule_ProvideViewFactory(SocialModule module,
      Provider<SocialFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialView get() {
    return provideView(module, contextProvider.get());
  }

  public static SocialModule_ProvideViewFactory create(SocialModule module,
      Provider<SocialFragment> contextProvider) {
    return new SocialModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * In DaggerSocialComponent this result is cached, so the fragment's mView and the presenter's
   * view are the same object.
   */
  public static SocialView provideView(SocialModule instance, SocialFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
