/*
 * Declares the pending-tab component: it depends on AppComponent for app-level services, draws
 * bindings from the two pending-tab modules, and ties its scoped bindings to PendingTabScope.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;

import dagger.Component;

@PendingTabScope
@Component(
    dependencies = {AppComponent.class},
    modules = {PendingTabContextModule.class, PendingTabModule.class}
)
public interface PendingTabComponent {

    void inject(PendingTabFragment context);

}
