/*
 * Declares the injector for the account screen, tied to AccountScope and built from the two
 * account modules plus the bindings that AppComponent exports.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_orgs.account.AccountFragment;

import dagger.Component;

@AccountScope
@Component(
        modules = { AccountContextModule.class, AccountModule.class },
        dependencies = AppComponent.class
        )
public interface AccountComponent {

    void inject(AccountFragment context);

}
