/*
 * Produces the SharedSocialAIActivityView by handing the activity from the context provider to
 * SharedSocialAIActivityModule.provideView; the activity is looked up only when get runs, not when
 * the factory is made.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger;

import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedSocialAIActivityModule_ProvideViewFactory implements Factory<SharedSocialAIActivityView> {
  private final SharedSocialAIActivityModule module;

  private final Provider<TranslucentSharedSocialAIActivity> contextProvider;

  public SharedSocialAIActivityModule_ProvideViewFactory(SharedSocialAIActivityModule module,
      Provider<TranslucentSharedSocialAIActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedSocialAIActivityView get() {
    // Each get asks the module again; the component wraps this factory in DoubleCheck so the
    // activity and presenter share one view.
    return provideView(module, contextProvider.get());
  }

  public static SharedSocialAIActivityModule_ProvideViewFactory create(
      SharedSocialAIActivityModule module, Provider<TranslucentSharedSocialAIActivity> contextProvider) {
    return new SharedSocialAIActivityModule_ProvideViewFactory(module, contextProvider);
  }

  public static SharedSocialAIActivityView provideView(SharedSocialAIActivityModule instance,
      TranslucentSharedSocialAIActivity context) {
    // A null view from the module throws NullPointerException here, before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
