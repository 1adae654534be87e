/*
 * Declares the dashboard list component, scoped by DashboardListScope, which draws on AppComponent
 * and both dashboard modules; inject fills a fragment's injected fields.
 */
package com.prilenix.leads.c_main.view.e_dashboard.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;

import dagger.Component;

@DashboardListScope
@Component(
    dependencies = AppComponent.class,
    modules = {
        DashboardListContextModule.class,
        DashboardListModule.class
    })
public interface DashboardListComponent {
    void inject(DashboardListFragment fragment);
}
