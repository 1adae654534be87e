/*
 * Declares the invite screen's component, whose bindings come from InviteContextModule,
 * InviteModule and AppComponent, and whose inject fills an InviteFragment.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;

import dagger.Component;

@Component(
  modules = {
    InviteContextModule.class,
    InviteModule.class
  },
  dependencies = {
          AppComponent.class
  }
)
public interface InviteComponent {

  void inject(InviteFragment fragment);
}
