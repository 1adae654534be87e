/*
 * Pairs a tapped contact list item with the action chosen for it, restricted by the
 * ContactListAction int-def to add or delete.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.list

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger.ContactListScope

class ContactListChooseActionModel(val card: ContactListItem,
                                   @ContactListScope.ContactListAction
                                   val action: Int)
