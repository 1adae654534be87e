/*
 * Supplies InviteView objects: get reads the fragment from its provider and passes it to
 * InviteModule.provideView through the static provideView. That method throws NullPointerException
 * with the quoted message if the module returns null. Each call builds a new view, because the
 * module constructs one per call.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteModule_ProvideViewFactory implements Factory<InviteView> {
  private final InviteModule module;

  private final Provider<InviteFragment> contextProvider;

  public InviteModule_ProvideViewFactory(
      InviteModule module, Provider<InviteFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InviteView get() {
    return provideView(module, contextProvider.get());
  }

  public static InviteModule_ProvideViewFactory create(
      InviteModule module, Provider<InviteFragment> contextProvider) {
    return new InviteModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * Static, so a caller holding a module and a fragment can get a null-checked view without a
   * factory.
   */
  public static InviteView provideView(InviteModule instance, InviteFragment context) {
    return Preconditions.checkNotNull(
        instance.provideView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
