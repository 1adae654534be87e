/*
 * Dagger component that combines the language-choose modules with the bindings exposed by
 * AppComponent and injects the result into LanguageChooseFragment.
 */
package com.prilenix.leads.e_language_choose.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment
import dagger.Component

@Component(
    modules = [LanguageChooseContextModule::class, LanguageChooseModule::class],
    dependencies = [AppComponent::class])
interface LanguageChooseComponent {
    fun inject(context: LanguageChooseFragment)
}
