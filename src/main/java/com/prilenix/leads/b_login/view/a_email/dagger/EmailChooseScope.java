/*
 * Scope that ties the email-choose objects to one component instance; the annotation is kept in
 * class files.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface EmailChooseScope {

    /**
     * Holds two distinct byte constants, ERROR_EMPTY and ERROR_INVALID; this annotation is not
     * kept in class files, but its constants remain usable as static fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EmailTextInputLayoutErrorID {
        byte ERROR_EMPTY = 1;
        byte ERROR_INVALID = 2;
    }
}
