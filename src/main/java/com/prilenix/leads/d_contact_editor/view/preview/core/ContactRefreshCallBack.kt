/*
 * Single-method callback interface for requesting a contact refresh.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

interface ContactRefreshCallBack {
    fun refreshContact()
}
