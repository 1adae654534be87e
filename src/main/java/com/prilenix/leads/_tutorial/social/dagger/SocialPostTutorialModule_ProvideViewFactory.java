/*
 * Produces the tutorial view by passing the activity from contextProvider to
 * SocialPostTutorialModule.provideView. Each get resolves the activity anew and calls the module
 * again. Reuse comes only from the DoubleCheck wrapper the component applies.
 */
package com.prilenix.leads._tutorial.social.dagger;

import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity;
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPostTutorialModule_ProvideViewFactory implements Factory<SocialPostTutorialView> {
  private final SocialPostTutorialModule module;

  private final Provider<SocialPostTutorialActivity> contextProvider;

  public SocialPostTutorialModule_ProvideViewFactory(SocialPostTutorialModule module,
      Provider<SocialPostTutorialActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialPostTutorialView get() {
    // With the component's cached context provider, repeated calls all pass the same activity
    // instance to provideView.
    return provideView(module, contextProvider.get());
  }

  public static SocialPostTutorialModule_ProvideViewFactory create(SocialPostTutorialModule module,
      Provider<SocialPostTutorialActivity> contextProvider) {
    return new SocialPostTutorialModule_ProvideViewFactory(module, contextProvider);
  }

  public static SocialPostTutorialView provideView(SocialPostTutorialModule instance,
      SocialPostTutorialActivity context) {
    // A null view from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
