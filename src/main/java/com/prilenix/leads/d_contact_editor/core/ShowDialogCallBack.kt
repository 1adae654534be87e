package com.prilenix.leads.d_contact_editor.core

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element

/**
 * Implemented by the screen that shows an element's actions: ElementActionHelper hands a phone
 * element here so the screen can ask whether to text or to call.
 */
interface ShowDialogCallBack {
    fun showDialog(item: Element?)
}
