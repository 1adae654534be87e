/*
 * Lets a row holder ask its adapter to update, append or remove an element of the group.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element

interface ElementManager {
    fun updateElement(elementToUpdate: Element?)
    fun addElement()
    fun removeElement(elementToRemove: Element?)
}
