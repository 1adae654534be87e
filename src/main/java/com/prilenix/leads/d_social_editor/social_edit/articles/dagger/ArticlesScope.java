/*
 * Scope marker. Bindings tagged with it are kept once per articles component instance.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ArticlesScope {
}
