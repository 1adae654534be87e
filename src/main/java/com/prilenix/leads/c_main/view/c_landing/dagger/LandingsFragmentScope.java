/*
 * Marks one-per-component lifetimes for the landing bindings and also carries int constants, which
 * are implicitly public static final; the nested annotation is kept only in source.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface LandingsFragmentScope {
    int CARD_LIMIT = 5;
    int FIRST_CARD = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface LandingClickAction {
        int CARD_SHOW = 0;
        int CARD_URL = 1;
        int CARD_PREM_URL = 2;
    }

}
