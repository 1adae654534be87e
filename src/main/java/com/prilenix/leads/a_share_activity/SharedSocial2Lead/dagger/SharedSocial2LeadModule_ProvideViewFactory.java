/*
 * Produces the SharedSocial2LeadView by passing the fragment from contextProvider to the module's
 * provideView and rejecting a null result.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger;

import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment;
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedSocial2LeadModule_ProvideViewFactory implements Factory<SharedSocial2LeadView> {
  private final SharedSocial2LeadModule module;

  // Read on every get(). In the component it is the cached fragment, so the view is built from the
  // same fragment the model receives.
  private final Provider<SharedSocial2LeadFragment> contextProvider;

  public SharedSocial2LeadModule_ProvideViewFactory(SharedSocial2LeadModule module,
      Provider<SharedSocial2LeadFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedSocial2LeadView get() {
    return provideView(module, contextProvider.get());
  }

  public static SharedSocial2LeadModule_ProvideViewFactory create(SharedSocial2LeadModule module,
      Provider<SharedSocial2LeadFragment> contextProvider) {
    return new SharedSocial2LeadModule_ProvideViewFactory(module, contextProvider);
  }

  // Usable without a factory instance. Throws if module.provideView returns null.
  public static SharedSocial2LeadView provideView(SharedSocial2LeadModule module,
      SharedSocial2LeadFragment context) {
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
