/*
 * Turns InvitedTabModule.provideView into a Provider. It captures the module plus fragment and
 * model providers. Each get resolves both and has the module build a view, throwing
 * NullPointerException if the module returns null.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvitedTabModule_ProvideViewFactory implements Factory<InvitedTabView> {
  private final InvitedTabModule module;

  private final Provider<InvitedTabFragment> contextProvider;

  private final Provider<InvitedTabModel> modelProvider;

  public InvitedTabModule_ProvideViewFactory(InvitedTabModule module, Provider<InvitedTabFragment> contextProvider, Provider<InvitedTabModel> modelProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvitedTabView get() {    
    // In the component both upstream providers are cached, so every view built here receives the
    // single fragment and the same model the presenter uses.
    return provideView(module, contextProvider.get(), modelProvider.get());  }

  public static InvitedTabModule_ProvideViewFactory create(InvitedTabModule module, Provider<InvitedTabFragment> contextProvider, Provider<InvitedTabModel> modelProvider) {  
      return new InvitedTabModule_ProvideViewFactory(module, contextProvider, modelProvider);  }

  public static InvitedTabView provideView(InvitedTabModule instance, InvitedTabFragment context, InvitedTabModel model) {    
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");  }
}
