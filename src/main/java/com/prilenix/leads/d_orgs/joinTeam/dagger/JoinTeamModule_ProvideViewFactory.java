/*
 * Produces the join-team view from the team module, given the fragment read from the context
 * provider. The provider is read on every get, so two calls ask the module twice. If the module
 * returns null, provideView throws NullPointerException.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger;

import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment;
import com.prilenix.leads.d_orgs.joinTeam.core.JoinTeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JoinTeamModule_ProvideViewFactory implements Factory<JoinTeamView> {
  private final JoinTeamModule module;

  private final Provider<JoinTeamFragment> contextProvider;

  public JoinTeamModule_ProvideViewFactory(JoinTeamModule module,
      Provider<JoinTeamFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JoinTeamView get() {
    return provideView(module, contextProvider.get());
  }

  public static JoinTeamModule_ProvideViewFactory create(JoinTeamModule module,
      Provider<JoinTeamFragment> contextProvider) {
    return new JoinTeamModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * Callers that already hold the fragment can use this without a factory instance.
   */
  public static JoinTeamView provideView(JoinTeamModule instance, JoinTeamFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
