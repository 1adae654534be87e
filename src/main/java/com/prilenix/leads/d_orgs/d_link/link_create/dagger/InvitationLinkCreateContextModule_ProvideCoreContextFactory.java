/*
 * Wraps the context module's provideCoreContext as a Factory so the component can request the
 * fragment lazily. get and the static provideCoreContext return the module's stored fragment
 * unchanged. A null fragment given to the module's constructor is not caught there; it surfaces
 * here as a NullPointerException on the first get, which happens during inject.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationLinkCreateContextModule_ProvideCoreContextFactory implements Factory<InvitationLinkCreateFragment> {
  private final InvitationLinkCreateContextModule module;

  public InvitationLinkCreateContextModule_ProvideCoreContextFactory(
      InvitationLinkCreateContextModule module) {
    this.module = module;
  }

  @Override
  public InvitationLinkCreateFragment get() {
    return provideCoreContext(module);
  }

  public static InvitationLinkCreateContextModule_ProvideCoreContextFactory create(
      InvitationLinkCreateContextModule module) {
    return new InvitationLinkCreateContextModule_ProvideCoreContextFactory(module);
  }

  public static InvitationLinkCreateFragment provideCoreContext(
      InvitationLinkCreateContextModule module) {
    return Preconditions.checkNotNull(
        module.provideCoreContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
