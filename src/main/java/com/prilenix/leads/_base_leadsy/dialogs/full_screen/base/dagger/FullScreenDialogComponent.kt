/*
 * Dagger component that fills the injected fields of a BaseRxFragmentDialogFullScreen. The
 * RxSchedulers and RxSharedPreferences that the module needs must be exposed by AppComponent's
 * provision methods.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.base.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads._base_leadsy.dialogs.full_screen.BaseRxFragmentDialogFullScreen

import dagger.Component

@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        FullScreenDialogModule::class
    ]
)
interface FullScreenDialogComponent {

    fun inject(context: BaseRxFragmentDialogFullScreen)
}
