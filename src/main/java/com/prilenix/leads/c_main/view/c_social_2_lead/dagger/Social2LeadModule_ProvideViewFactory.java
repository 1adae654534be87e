/*
 * Produces the Social2LeadView by passing the Social2LeadFragment from contextProvider to
 * Social2LeadModule.provideView. The fragment is resolved on each get(), and the component caches
 * the result through DoubleCheck.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger;

import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class Social2LeadModule_ProvideViewFactory implements Factory<Social2LeadView> {
  private final Social2LeadModule module;

  private final Provider<Social2LeadFragment> contextProvider;

  public Social2LeadModule_ProvideViewFactory(Social2LeadModule module,
      Provider<Social2LeadFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Social2LeadView get() {
    // The fragment is fetched at call time, not at construction, so the context provider only
    // needs to be assigned before the first get().
    return provideView(module, contextProvider.get());
  }

  public static Social2LeadModule_ProvideViewFactory create(Social2LeadModule module,
      Provider<Social2LeadFragment> contextProvider) {
    return new Social2LeadModule_ProvideViewFactory(module, contextProvider);
  }

  public static Social2LeadView provideView(Social2LeadModule instance,
      Social2LeadFragment context) {
    // A null view from the module throws a NullPointerException here, rather than reaching the
    // fragment or the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
