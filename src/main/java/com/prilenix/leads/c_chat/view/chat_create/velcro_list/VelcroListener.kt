/*
 * Callback contract with a flexbox refresh and an initSaveState call that takes an enabled flag.
 */
package com.prilenix.leads.c_chat.view.chat_create.velcro_list

interface VelcroListener {
    fun refreshFlexbox()
    fun initSaveState(isEnabled:Boolean)
}
