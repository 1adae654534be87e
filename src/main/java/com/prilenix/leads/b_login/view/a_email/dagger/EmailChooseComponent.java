/*
 * Declares the email-choose component, which depends on AppComponent, combines the context and
 * screen modules under EmailChooseScope, and injects an EmailChooseFragment.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;

import dagger.Component;

@EmailChooseScope
@Component(
    dependencies = AppComponent.class,
    modules = {
        EmailChooseContextModule.class,
        EmailChooseModule.class
    }
)
public interface EmailChooseComponent {
    void inject(EmailChooseFragment context);
}
