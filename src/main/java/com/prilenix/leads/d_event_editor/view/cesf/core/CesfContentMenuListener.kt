package com.prilenix.leads.d_event_editor.view.cesf.core

import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction

/**
 * Interface to transfer actions from subviews content to MVP
 */
interface CesfContentMenuListener {

    /**
     * MVP listener to operations of menu
     */
    fun menuRemind(action: EventMenuAction)
}
