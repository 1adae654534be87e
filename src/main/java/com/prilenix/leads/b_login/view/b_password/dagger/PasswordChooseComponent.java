/*
 * Declares the component that injects the password-choose fragment, taking shared services from
 * AppComponent and screen objects from the context module and the screen module.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class}
        ,modules = {
        PasswordChooseContextModule.class,
        PasswordChooseModule.class
         }
)
public interface PasswordChooseComponent {

    void inject(PasswordChooseFragment context);
}
