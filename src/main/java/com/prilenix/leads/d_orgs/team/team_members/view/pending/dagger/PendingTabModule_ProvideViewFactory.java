/*
 * Builds a PendingTabView from the fragment and model providers through
 * PendingTabModule.provideView. Both are resolved at each get, and the factory keeps no instance
 * of its own.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingTabModule_ProvideViewFactory implements Factory<PendingTabView> {
  private final PendingTabModule module;

  private final Provider<PendingTabFragment> contextProvider;

  private final Provider<PendingTabModel> modelProvider;

  public PendingTabModule_ProvideViewFactory(PendingTabModule module,
      Provider<PendingTabFragment> contextProvider, Provider<PendingTabModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PendingTabView get() {
    // The fragment is resolved before the model. Creating the model pulls the fragment again,
    // which returns the same stored instance when the fragment provider comes from the context
    // module.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static PendingTabModule_ProvideViewFactory create(PendingTabModule module,
      Provider<PendingTabFragment> contextProvider, Provider<PendingTabModel> modelProvider) {
    return new PendingTabModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * If the module returns a null view, it is rejected with a NullPointerException carrying this
   * message.
   */
  public static PendingTabView provideView(PendingTabModule instance,
      PendingTabFragment context, PendingTabModel model) {
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
