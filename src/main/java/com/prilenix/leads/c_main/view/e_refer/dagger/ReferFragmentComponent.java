/*
 * Declares the Dagger component that injects ReferFragment from the two refer modules plus the
 * bindings AppComponent exposes.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;

import dagger.Component;

@Component(
    modules = {ReferFragmentContextModule.class, ReferFragmentModule.class},
    dependencies = AppComponent.class)
public interface ReferFragmentComponent {


    void inject(ReferFragment context);
}
