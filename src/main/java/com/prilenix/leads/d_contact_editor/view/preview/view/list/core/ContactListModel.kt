/*
 * Keeps the state for editing which contact lists a contact belongs to, and wraps the API calls
 * that load and save the contact. apiGetContact needs setContactID first, and initContactLists
 * needs setContact first, because it marks each fetched list by the stored contact's own lists.
 * initCloneRelations records the selected list ids twice: one copy changes through addRelations
 * and deleteRelations, and the other stays as the baseline for isNeedSave. Error reports and
 * closing the screen go back through the owning fragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.core

import android.app.Activity

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListRelations
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.BasicInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactListsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContactList
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment

import io.reactivex.Observable

import retrofit2.Response

/**
 * The fragment must be attached to an RxAppCompatActivity when this is built, because its activity
 * is cast to that type without a null check.
 */
class ContactListModel(context: ContactListFragment, apiHolder: APIServiceHolder, sp: RxSharedPreferences?) : BaseModel(context.activity as RxAppCompatActivity, sp) {

    private val mContext: ContactListFragment?
    private var mContactListItems: ArrayList<ContactListItem> = arrayListOf()
    private val mEastusApi: EastusApi?
    private lateinit var mContact: EastusContact
    private val mRelations: ArrayList<String> = arrayListOf()
    private val mCloneRelations: ArrayList<String> = arrayListOf()
    private var mContactID: String? = null

    init {
        mContext = context
        mEastusApi = apiHolder.apiEastus()
    }

    fun apiGetContact(): Observable<Response<EastusContact>> {
        // setContactID must be called first, since a null id throws here.
        return mEastusApi!!.getContact(tokenAccountInstance, mContactID!!, true)
    }

    fun apiContactLists(): Observable<Response<ArrayList<EastusContactList>>> {
        // Fetches a single page of at most 1000 lists from the start, so lists beyond that count
        // are not offered.
        return mEastusApi!!.getContactLists(
                tokenAccountInstance,
                accountId,
                name = "",
                skip = 0,
                take = 1000
        )
    }

    fun setContact(contact: EastusContact) {
        if (contact.basicInfo == null) {
            // Makes sure basicInfo is never null, so initContactLists can read its contactLists
            // directly.
            contact.basicInfo = BasicInfo()
        }
        mContact = contact
    }

    fun initContactLists(allContactLists: ArrayList<EastusContactList>) {
        val items = arrayListOf<ContactListItem>()
        // Requires setContact first, since mContact is lateinit and reading it before then throws.
        val selectedLists = mContact.basicInfo?.contactLists
        var id: String?
        var name: String?
        var selected: Boolean
        var createdOn: String?
        for (contactList in allContactLists) {
            selected = isContactListSelected(contactList, selectedLists)
            id = contactList.contactListId
            name = contactList.name
            createdOn = contactList.createdOn
            items.add(ContactListItem(selected, id, name, createdOn))
        }
        mContactListItems = items
    }

    private fun isContactListSelected(item: EastusContactList, lists: ArrayList<ContactListsItem>?): Boolean {
        // Matching is by contactListId. For example, a list with id 7 is selected only if the
        // contact's lists hold an entry with id 7, and a null or empty list selects nothing.
        if (lists.isNullOrEmpty()) return false
        for (element in lists)
            if (item.contactListId == element.contactListId) return true
        return false
    }

    fun updateContact(contact: EastusContact): Observable<Response<EastusContact>> {
        // The id comes from the loaded contact, not from setContactID, and a null id throws.
        return mEastusApi!!.updateContact(tokenAccountInstance, getContactID()!!, contact)
    }

    val eastusContact: EastusContact
        get() = mContact

    fun getContactRelations(): ArrayList<String> {
        return mRelations
    }

    fun getLocalContactLists(): ArrayList<ContactListItem> {
        return mContactListItems
    }

    fun getContactID(): String? {
        return mContact.id
    }

    fun setContactID(contactID: String?) {
        mContactID = contactID
    }

    fun initCloneRelations(body: ArrayList<ContactListItem>) {
        mCloneRelations.clear()
        mRelations.clear()
        for (contactRelations in body) {
            if (contactRelations.isSelected()) {
                mRelations.add(contactRelations.getContactListID())
            } else {
                mRelations.remove(contactRelations.getContactListID())
            }
        }
        // The snapshot copies the selection, so later addRelations and deleteRelations change only
        // mRelations.
        mCloneRelations.addAll(mRelations)
    }

    val isNeedSave: Boolean
        get() = mCloneRelations != mRelations

    fun addRelations(contactListID: String) {
        mRelations.add(contactListID)
    }

    fun deleteRelations(contactListID: String) {
        mRelations.remove(contactListID)
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    fun backResult() {
        // Does nothing when the fragment is detached; otherwise it sets RESULT_OK and leaves the
        // screen, just as updateResult does.
        if (mContext != null && mContext.activity != null) {
            mContext.requireActivity().setResult(Activity.RESULT_OK)
            onBackPressedActivity()
        }
    }

    fun updateResult() {
        if (mContext != null && mContext.activity != null) {
            mContext.requireActivity().setResult(Activity.RESULT_OK)
            onBackPressedActivity()
        }
    }

    /**
     * return contact lists depending on contact relations
     */
    fun getSelectedContactLists(contactListRelations: ContactListRelations): java.util.ArrayList<ContactListsItem> {
        val lists: java.util.ArrayList<ContactListsItem> = arrayListOf()
        // The output follows the order of the relation ids. An id with no matching local list is
        // dropped, and only the first match for each id is used.
        for (contactRelation in contactListRelations.contactRelations) {
            for (item in mContactListItems) {
                if (contactRelation == item.contactListID) {
                    lists.add(ContactListsItem(item.addedOn, item.contactListID, item.displayName))
                    break
                }
            }
        }
        return lists
    }

}
