/*
 * Declares the injector for SocialContentFragment, built from the two social content modules plus
 * bindings that AppComponent exports, which must be supplied at build time.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {SocialContentContextModule.class, SocialContentModule.class})
public interface SocialContentComponent {

    void inject(SocialContentFragment view);
}
