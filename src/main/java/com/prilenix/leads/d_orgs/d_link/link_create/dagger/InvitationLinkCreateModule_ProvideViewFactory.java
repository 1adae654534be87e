/*
 * Adapts the module's provideView to a Factory: get reads the fragment from the context provider
 * and passes it to the module, which wraps it in a new view. The provider is read on every get, so
 * the component relies on DoubleCheck for one shared view.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvitationLinkCreateModule_ProvideViewFactory implements Factory<InvitationLinkCreateView> {
  private final InvitationLinkCreateModule module;

  private final Provider<InvitationLinkCreateFragment> contextProvider;

  public InvitationLinkCreateModule_ProvideViewFactory(
      InvitationLinkCreateModule module,
      Provider<InvitationLinkCreateFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvitationLinkCreateView get() {
    return provideView(module, contextProvider.get());
  }

  public static InvitationLinkCreateModule_ProvideViewFactory create(
      InvitationLinkCreateModule module,
      Provider<InvitationLinkCreateFragment> contextProvider) {
    return new InvitationLinkCreateModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the shown message instead of
   * being returned.
   */
  public static InvitationLinkCreateView provideView(
      InvitationLinkCreateModule module,
      InvitationLinkCreateFragment context) {
    return Preconditions.checkNotNull(
        module.provideView(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
