/*
 * Adapts InvitedTabContextModule.provideDialog to the Provider interface. get calls the module
 * through a static helper that throws NullPointerException on a null dialog.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class InvitedTabContextModule_ProvideDialogFactory implements Factory<RxDialog> {
  private final InvitedTabContextModule module;

  public InvitedTabContextModule_ProvideDialogFactory(InvitedTabContextModule module) {  
    this.module = module;
  }

  @Override
  public RxDialog get() {    
    return provideDialog(module);  }

  public static InvitedTabContextModule_ProvideDialogFactory create(InvitedTabContextModule module) {  
      return new InvitedTabContextModule_ProvideDialogFactory(module);  }

  public static RxDialog provideDialog(InvitedTabContextModule instance) {    
    // No caching happens here: every get builds another dialog, so a single shared instance
    // depends on the component's wrapper.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");  }
}
