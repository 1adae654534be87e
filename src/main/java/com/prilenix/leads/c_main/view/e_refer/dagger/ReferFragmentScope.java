/*
 * Scope annotation that ties a binding to one instance per scoped component; it is kept in class
 * files but is not visible at runtime.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ReferFragmentScope {
}
