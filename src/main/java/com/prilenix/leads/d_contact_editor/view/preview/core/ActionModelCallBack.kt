package com.prilenix.leads.d_contact_editor.view.preview.core

/**
 * Receives the edit and delete choices from the MenuItemClickListener popup.
 */
interface ActionModelCallBack {
    /**
     * Edit the current Contact
     */
    fun editContact()

    /**
     * Delete the current Contact
     */
    fun deleteContact()
}
