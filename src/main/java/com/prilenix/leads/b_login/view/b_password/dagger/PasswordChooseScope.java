/*
 * Declares a scope annotation kept in class files, plus two nested annotation types that act only
 * as holders for named constants; their fields are implicitly public static final.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface PasswordChooseScope {
    @Retention(RetentionPolicy.SOURCE)
    @interface PasswordTextInputLayoutErrorID {
        byte ERROR_EMPTY = 1;
        byte ERROR_INVALID = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AccountResponseID {
        int ERROR_USER = 0;
        int MULTI_DOMAIN = 1;
        int DOMAIN = 2;
    }

}
