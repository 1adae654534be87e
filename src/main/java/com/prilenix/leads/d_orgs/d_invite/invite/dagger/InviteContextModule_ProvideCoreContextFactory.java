/*
 * Supplies the InviteFragment held by an InviteContextModule. get delegates to the static
 * provideCoreContext, which asks the module each time. It throws NullPointerException with the
 * quoted message if the module holds a null fragment. The static form can be called without making
 * a factory.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteContextModule_ProvideCoreContextFactory
    implements Factory<InviteFragment> {
  private final InviteContextModule module;

  public InviteContextModule_ProvideCoreContextFactory(InviteContextModule module) {
    this.module = module;
  }

  @Override
  public InviteFragment get() {
    return provideCoreContext(module);
  }

  public static InviteContextModule_ProvideCoreContextFactory create(
      InviteContextModule module) {
    return new InviteContextModule_ProvideCoreContextFactory(module);
  }

  public static InviteFragment provideCoreContext(InviteContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
