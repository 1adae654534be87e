/*
 * Obtains the SharedSocialAIFragmentView by handing the fragment instance from the context
 * provider to the fragment module's provideView. The fragment is resolved only when get runs, not
 * when the factory is created.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger;

import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedSocialAIFragmentModule_ProvideViewFactory implements Factory<SharedSocialAIFragmentView> {
  private final SharedSocialAIFragmentModule module;

  private final Provider<SharedSocialAIFragment> contextProvider;

  public SharedSocialAIFragmentModule_ProvideViewFactory(SharedSocialAIFragmentModule module,
      Provider<SharedSocialAIFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedSocialAIFragmentView get() {
    // Each call asks the module again; the component's DoubleCheck wrapper is what keeps a single
    // view shared by the fragment and its presenter.
    return provideView(module, contextProvider.get());
  }

  public static SharedSocialAIFragmentModule_ProvideViewFactory create(
      SharedSocialAIFragmentModule module, Provider<SharedSocialAIFragment> contextProvider) {
    return new SharedSocialAIFragmentModule_ProvideViewFactory(module, contextProvider);
  }

  public static SharedSocialAIFragmentView provideView(SharedSocialAIFragmentModule instance,
      SharedSocialAIFragment context) {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
