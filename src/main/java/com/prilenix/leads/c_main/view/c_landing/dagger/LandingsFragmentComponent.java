/*
 * Declares the component that injects a LandingsFragment, drawing its dependencies from
 * AppComponent and its bindings from the two landing modules under LandingsFragmentScope.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;

import dagger.Component;

/**
 * Компонент фрагмента лендингов
 */
@LandingsFragmentScope
@Component(dependencies = {AppComponent.class},
        modules = {LandingsFragmentContextModule.class, LandingsFragmentModule.class})
public interface LandingsFragmentComponent {

    void inject(LandingsFragment  activityMain);
}
