/*
 * Dagger component that injects NotificationMenuFragment from the two notification menu modules,
 * using bindings that AppComponent exposes.
 */
package com.prilenix.leads.f_notification_menu.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment

import dagger.Component

@Component( modules = [NotificationMenuContextModule::class, NotificationMenuModule::class], dependencies = [AppComponent::class] )
interface NotificationMenuComponent {
    fun inject(context: NotificationMenuFragment)
}
