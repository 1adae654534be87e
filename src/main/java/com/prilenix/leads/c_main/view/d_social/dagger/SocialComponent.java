/*
 * Declares the Dagger component for the social fragment, combining both social modules with
 * objects exported by AppComponent.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.d_social.SocialFragment;

import dagger.Component;

@Component(
  modules = {SocialContextModule.class, SocialModule.class},
  dependencies = AppComponent.class
)
public interface SocialComponent {
  void inject(SocialFragment mFragment);
}
