/*
 * Callback for a reminder choice from an event menu; TrackingPreviewPresenter implements it.
 */
package com.prilenix.leads.d_event_editor.view.tracking.core

import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction

interface TrackingContentMenuListener {

    /**
     * CALL REMINDER RETRO
     */
    fun menuRemind(action: EventMenuAction?)

}
