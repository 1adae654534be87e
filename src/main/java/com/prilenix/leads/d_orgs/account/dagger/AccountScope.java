/*
 * Defines the scope annotation for the account component, kept in class files, plus nested int
 * constants for sales actions.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface AccountScope {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SalesAction {

        int ADD_SALES = 0;
        int REMOVE_SALES = 1;
        int EMPTY_ACTION = -1;

    }

}
