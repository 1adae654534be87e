/*
 * Declares the articles-screen injector, which draws app-wide bindings from AppComponent, adds the
 * two articles modules, and fills an ArticlesFragment's injected fields.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;

import dagger.Component;

@ArticlesScope
@Component(dependencies = AppComponent.class, modules = {
        ArticlesContextModule.class,
        ArticlesModule.class})
public interface ArticlesComponent {

    void inject(ArticlesFragment baseFragment);

}
