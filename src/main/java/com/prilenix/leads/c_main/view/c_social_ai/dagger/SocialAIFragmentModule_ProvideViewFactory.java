/*
 * Builds the SocialAIFragmentView by passing the fragment from its provider to the module's
 * provideView, either through get() or through the static provideView.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger;

import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialAIFragmentModule_ProvideViewFactory implements Factory<SocialAIFragmentView> {
  private final SocialAIFragmentModule module;

  private final Provider<SocialAIFragment> contextProvider;

  public SocialAIFragmentModule_ProvideViewFactory(SocialAIFragmentModule module,
      Provider<SocialAIFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialAIFragmentView get() {
    // The fragment is fetched on each call; when that provider is the component's DoubleCheck one,
    // every call sees the same fragment.
    return provideView(module, contextProvider.get());
  }

  public static SocialAIFragmentModule_ProvideViewFactory create(SocialAIFragmentModule module,
      Provider<SocialAIFragment> contextProvider) {
    return new SocialAIFragmentModule_ProvideViewFactory(module, contextProvider);
  }

  public static SocialAIFragmentView provideView(SocialAIFragmentModule instance,
      SocialAIFragment context) {
    // A null view from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
