/*
 * Dagger component that takes its bindings from AppComponent and injects dependencies into a
 * SpotFirebaseMessagingService instance.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads._base_leadsy.service.SpotFirebaseMessagingService

import dagger.Component

@Component(dependencies = [AppComponent::class])
interface ServiceComponent {
    fun inject(service: SpotFirebaseMessagingService?)
}
