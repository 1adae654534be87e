package com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem

/**
 * Object class with parent list items
 */
class ParentListObject(var mId: Int, var mTextToHeader: String?, var mChildObjects: List<ContactListItem>?)
