/*
 * Declares a scope annotation that is kept in class files. It also holds three string keys, each
 * equal to its own name, and a source-only TabType that lists two tab ids, 0 and 1.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface TeamContentPagerScope {
    String SHOW_SHARED_CONTENT = "SHOW_SHARED_CONTENT";
    String FROM_CHAT_SHARED = "FROM_CHAT_SHARED";
    String SHARED_CHAT_ITEM = "SHARED_CHAT_ITEM";

    @Retention(RetentionPolicy.SOURCE)
    public @interface TabType {
        int TEAM_CONTANT_ID = 0;
        int TEAM_JOINED_ID = 1;
    }
}
