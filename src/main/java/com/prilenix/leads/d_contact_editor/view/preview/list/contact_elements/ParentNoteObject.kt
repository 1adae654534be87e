/*
 * Holds an id, a header text and a nullable list of contact notes for one group.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactNote

class ParentNoteObject(var mId: Int, var mTextToHeader: String, var mChildObjects: List<ContactNote>?)
