/*
 * Reads device contacts through the Android contacts provider, holds the loaded list with each
 * contact's checked flag, and turns the checked contacts into one bulk import request for the
 * server. Paging uses a page counter: addNextOffsetPage advances it, setEmptyPage resets it, and
 * getContactsOffsetPage turns it into the row offset that getLocalContacts takes. Checked
 * LocalContact items go through createContacts into Contact objects with typed elements, then
 * saveLocalContacts builds ContactsItem records via getBulkContacts and posts them with the
 * account token. mSendAction is passed into contact parsing and validity checks, and it picks the
 * text of the edit prompt. Error display, keyboard hiding, back navigation and dialogs are all
 * handed to the owning LocalContactsActivity.
 */
package com.prilenix.leads.e_local_contacts.core

import android.content.Context
import android.provider.ContactsContract

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.dialogs.LocalContactsDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContactCustomField
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.PublicProfile
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts.BulkLocalContacts
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts.BulkLocalContactsResult
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts.ContactsItem
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.e_local_contacts.LocalContactsActivity

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

class LocalContactsModel(private val mContext: LocalContactsActivity,
                         rxSharedPreferences: RxSharedPreferences?,
                         apiHolder: APIServiceHolder) : BaseModel(mContext,rxSharedPreferences) {

    /**
     * May be null; saveLocalContacts dereferences the second API with !!, so a null value there
     * throws at the call.
     */
    private val mApi: Api? = apiHolder.apiInigo()
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()
    /**
     * Counts pages, not rows; getContactsOffsetPage multiplies it by AppScope.CONTACTS_LIMIT
     * before it is used as a query offset.
     */
    private var mContactsOffsetPage = 0
    /**
     * Null until setContacts or addContacts runs; setContactCheckedState dereferences it with !!
     * and throws if it is still null.
     */
    var mContacts: MutableList<LocalContact>? = null
    var mTeam: Team? = null
    var isAllRawLoaded = false
    var isAllFullLoaded = false
    /**
     * Passed to LocalContact parsing and isValidContact; 0 and 1 or 2 choose different edit
     * prompts in setContactCheckedState.
     */
    var mSendAction = 0


    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun setContacts(contacts: MutableList<LocalContact>?) {
        mContacts = contacts
    }

    /**
     * Appends only contacts not already present, using LocalContact equality, and keeps arrival
     * order: existing [A, B] plus incoming [B, C] gives [A, B, C]. The list is created on the
     * first call if needed.
     */
    fun addContacts(contacts: ArrayList<LocalContact>) {
        if (mContacts == null) {
            mContacts = ArrayList()
        }
        for (contact in contacts) {
            if (!mContacts!!.contains(contact)) {
                mContacts!!.add(contact)
            }
        }
    }

    fun hideSearchKeyboard() {
        KeyUtil.hideKeyboard(mContext)
    }

    /**
     * LIMIT and OFFSET are appended to the ORDER BY argument so the provider returns one page
     * sorted by display name; with a limit of 50 and pageOffset 100 the clause ends "LIMIT 50
     * OFFSET 100". Any error, including a provider that rejects this clause, is swallowed and the
     * list built so far is returned, so the result is empty on failure rather than null.
     */
    fun getLocalContacts(needFull: Boolean, pageOffset: Int): ArrayList<LocalContact>? {
        var contacts = ArrayList<LocalContact>()
        try {
            val sortOrder =
                ContactsContract.Contacts.DISPLAY_NAME + " ASC " + " LIMIT " + AppScope.CONTACTS_LIMIT + " OFFSET " + pageOffset
            val cursor = mContext.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                sortOrder
            )
            if (cursor != null) {
                contacts = LocalContact.localContactsFromCursorFromContacts(mSendAction, needFull, cursor, mContext.contentResolver)
            }
        } catch (ignored: Throwable) {
        }
        return contacts
    }


    /**
     * Queries the whole contacts table sorted by display name with no paging; errors are swallowed
     * and yield an empty list.
     */
    fun getRawLocalContacts(): List<LocalContact> {
        var contacts: List<LocalContact> = ArrayList()
        try {
            val sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " ASC "
            val cursor =
                mContext.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, sortOrder)
            if (cursor != null) {
                contacts = LocalContact.rawLocalContactsFromCursorFromContacts(cursor)
            }
        } catch (ignored: Throwable) {
        }
        return contacts
    }

    /**
     * The search text is bound as a selection argument wrapped in % signs, so it matches anywhere
     * in the display name; % or _ typed by the user still act as LIKE wildcards, and an empty name
     * matches every row with a display name.
     */
    fun getLocalContactsByName(name: String): List<LocalContact> {
        var contacts: List<LocalContact> = ArrayList()
        try {
            val sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " ASC "
            val where = ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?"
            val param = arrayOf("%$name%")
            val cursor = mContext.contentResolver
                .query(ContactsContract.Contacts.CONTENT_URI, null, where, param, sortOrder)
            if (cursor != null) {
                contacts = LocalContact.localContactsFromCursorFromShare(cursor, activity!!.contentResolver)
            }
        } catch (ignored: Throwable) {
        }
        return contacts
    }


    /**
     * Returns the same activity instance as mContext and getContext.
     */
    val activity_2: LocalContactsActivity
        get() = mContext

    fun getContext(): Context {
        return mContext
    }

    /**
     * Acts only on the first contact whose mId matches. A contact that is not yet full is reloaded
     * from the contacts provider before it is checked. If it fails isValidContact for the current
     * send action, the edit screen opens and the checked flag is left unchanged. Otherwise the
     * flag is set and the listener receives the possibly reloaded object.
     */
    fun setContactCheckedState(updateListener:LocalContactListener, contactId: String, isChecked: Boolean) {
        for (contact in mContacts!!) {
            if (contact.mId == contactId) {
                var local: LocalContact
                if (!contact.isFull()) {
                    local = LocalContact.localContactUpdate(contact, activity!!.contentResolver)
                } else {
                    local = contact
                }
                if (!local.isValidContact(mSendAction)) {
                    // Send action 1 or 2 shows the invitation prompt and 0 shows the general
                    // prompt; any other value opens nothing.
                    when (getSendAction()) {
                        1, 2 -> mContext.showContactEdit(
                            local.id,
                            SingletonContext.getString(R.string.dialog_change_local_contact_for_invite)
                        )
                        0 -> mContext.showContactEdit(
                            local.id,
                            SingletonContext.getString(R.string.dialog_change_local_contact)
                        )
                    }
                } else {
                    local.isChecked = isChecked
                    updateListener.updateLocalContact(local)
                }
                break
            }
        }
    }

    /**
     * contactId must not be null; the !! throws otherwise.
     */
    fun startEditContact(contactId: String?) {
        mContext.startEditContact(contactId!!)
    }

    /**
     * The request body is built right away by getBulkContacts, before anything subscribes. The
     * token is sent with a "Bearer " prefix and accountId is passed both as a parameter and inside
     * each item.
     */
    fun saveLocalContacts(allCheckedContacts: List<Contact>): Observable<Response<BulkLocalContactsResult>> {
        return mEastusApi!!
            .apiImportLocalContacts("Bearer " + tokenAccountInstance, accountId, getBulkContacts(accountId, allCheckedContacts))
    }

    /**
     * Builds one ContactsItem per contact. Integer.parseInt runs for every item, so a null or
     * non-numeric accountId throws NumberFormatException and no request is made. Names and picture
     * are copied only when not empty, the status and source fields get fixed values, and createdOn
     * is the current time at millisecond precision.
     */
    private fun getBulkContacts(accountId: String?, allCheckedContacts: List<Contact>): BulkLocalContacts {
        val bulkLocalContacts = BulkLocalContacts()
        val contacts: MutableList<ContactsItem> = ArrayList()
        for (contact in allCheckedContacts) {
            val item = ContactsItem()
            item.contactId = contact.id
            item.accountId = Integer.parseInt(accountId)
            val firstName = contact.firstName
            if (!RawTextUtils.isEmpty(firstName)) {
                item.firstName = firstName
            }
            val lastName = contact.lastName
            if (!RawTextUtils.isEmpty(lastName)) {
                item.lastName = lastName
            }
            val imageUrl = contact.publicProfile.pictureURL
            if (!RawTextUtils.isEmpty(imageUrl)) {
                item.pictureUrl = imageUrl
            }
            item.setSubscribed(true)
            item.setPhoneSubscribed(true)
            item.setBounced(true)
            item.leadStatus = "Initial"
            // Each single-value field takes whatever getElementValueAndDelete returns for that
            // element type; a null result leaves the field unset.
            val checkEmail = contact.getElementValueAndDelete("Email")
            if (checkEmail != null) {
                item.email = checkEmail.value
            }
            val checkPhone = contact.getElementValueAndDelete("Phone")
            if (checkPhone != null) {
                item.phone = checkPhone.value
            }
            val checkUrl = contact.getElementValueAndDelete("URL")
            if (checkUrl != null) {
                item.website = checkUrl.value
            }
            val checkFacebook = contact.getElementValueAndDelete("Facebook")
            if (checkFacebook != null) {
                item.facebook = checkFacebook.value
            }
            val checkLinkedIn = contact.getElementValueAndDelete("LinkedIn")
            if (checkLinkedIn != null) {
                item.linkedIn = checkLinkedIn.value
            }
            val checkTwitter = contact.getElementValueAndDelete("Twitter")
            if (checkTwitter != null) {
                item.twitter = checkTwitter.value
            }
            val checkInstagram = contact.getElementValueAndDelete("Instagram")
            if (checkInstagram != null) {
                item.instagram = checkInstagram.value
            }
            item.contactSource = "BulkImportMobile"
            item.createdOn = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val profile = contact.publicProfile
            // customFields is read from profile.elements after the lookups above have run.
            if (profile != null) {
                val elements = profile.elements
                if (elements != null) {
                    item.customFields = modifyToCustomFields(elements)
                }
            }
            contacts.add(item)
        }
        // The list name is the user's nickname followed by a localized suffix.
        bulkLocalContacts.contactListName =
            (userNickName + " " + SingletonContext.getString(R.string.local_contacts_list_name))
        bulkLocalContacts.contacts = contacts
        return bulkLocalContacts
    }

    /**
     * Keeps only Email and Phone elements and numbers each type separately from 0, because each
     * counter starts at -1 and is incremented before use. For [Email a, Phone p, Email b, URL u]
     * the result is emails[0]=a, phones[0]=p, emails[1]=b, and the URL is dropped.
     */
    private fun modifyToCustomFields(elements: Array<Element>): ArrayList<LocalContactCustomField>? {
        val customFields = ArrayList<LocalContactCustomField>()
        var emailCount = -1
        var phoneCount = -1
        for (element in elements) {
            val modifyElement = getRequiredElement(element)
            if (modifyElement != null) {
                when (element.type) {
                    "Email" -> {
                        emailCount++
                        val key = String.format("emails[%s]", emailCount)
                        val emailElement =
                            LocalContactCustomField(key, modifyElement.value, true)
                        customFields.add(emailElement)
                    }
                    "Phone" -> {
                        phoneCount++
                        val phoneKey = String.format("phones[%s]", phoneCount)
                        val phoneElement = LocalContactCustomField(phoneKey, modifyElement.value, true)
                        customFields.add(phoneElement)
                    }
                }
            }
        }
        return customFields
    }

    /**
     * Returns the element unchanged for the types Email and Phone and null for every other type,
     * which acts as the filter in modifyToCustomFields.
     */
    private fun getRequiredElement(element: Element): Element? {
        return when (element.type) {
            "Email", "Phone" -> element
            else -> null
        }
    }

    /**
     * Keeps the order of mContacts; returns an empty list when mContacts is null.
     */
    fun getAllCheckedContacts(): List<LocalContact> {
        val checkedContacts: MutableList<LocalContact> = ArrayList<LocalContact>()
        mContacts?.let {
            for (contact in it) {
                if (contact.isChecked) {
                    checkedContacts.add(contact)
                }
            }
        }
        return checkedContacts
    }

    /**
     * Going through the dispatcher lets any registered back callbacks handle the press before the
     * default behaviour.
     */
    fun onBackPreset() {
        mContext.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Maps each checked LocalContact to a new Contact whose profile holds the display name and one
     * Element per email, phone number and web address, in that order, followed by the social
     * entries. Null or empty lists add nothing.
     */
    fun createContacts(allCheckedContacts: List<LocalContact>): List<Contact> {
        val contactsPost: MutableList<Contact> = ArrayList<Contact>()
        for (item in allCheckedContacts) {
            val contact = Contact()
            val profile = PublicProfile()
            profile.personDisplayName = item.mName
            val elements: MutableList<Element?> = ArrayList<Element?>()
            item.email?.let {
                if (it.isNotEmpty()) {
                    for (email in it) {
                        val element = Element()
                        element.type = "Email"
                        element.value = (email)
                        elements.add(element)
                    }
                }
            }
            item.phoneNumber?.let {
                if (it.isNotEmpty()) {
                    for (phoneNumber in it) {
                        val element = Element()
                        element.type = "Phone"
                        element.value = (phoneNumber)
                        elements.add(element)
                    }
                }
            }
            item.web?.let {
                if (it.isNotEmpty()) {
                    for (web in it) {
                        val element = Element()
                        element.type = "URL"
                        element.value = (web)
                        elements.add(element)
                    }
                }
            }
            item.social?.let {
                if (it.isNotEmpty()) {
                    for (soc in it) {
                        // The element is created before the split; when the entry does not split
                        // into exactly two parts it is discarded.
                        val element = Element()
                        // Social entries are stored as "network/value"
                        val socialSplit = soc.split("/").toTypedArray()
                        // Entries with more than one slash, such as "facebook/x/y", or with no
                        // slash, are skipped entirely.
                        if (socialSplit.size == 2) {
                            // Known networks are matched case-insensitively and mapped to fixed
                            // type names, so "Twitter/ jdoe " becomes type Twitter with value
                            // "jdoe"; trim removes spaces and control characters.
                            when (socialSplit[0].lowercase(Locale.getDefault())) {
                                "facebook" -> {
                                    element.type = "Facebook"
                                    element.value =socialSplit[1].trim { it <= ' '}
                                    elements.add(element)
                                }

                                "twitter" -> {
                                    element.type = "Twitter"
                                    element.value =socialSplit[1].trim { it <= ' ' }
                                    elements.add(element)
                                }

                                "linkedin" -> {
                                    element.type = "LinkedIn"
                                    element.value =socialSplit[1].trim { it <= ' '}
                                    elements.add(element)
                                }

                                "instagram" -> {
                                    element.type = "Instagram"
                                    element.value =socialSplit[1].trim { it <= ' '}
                                    elements.add(element)
                                }
                                else -> {
                                    // Any other network keeps its prefix as written as the element
                                    // type.
                                    element.type = socialSplit[0]
                                    element.value = socialSplit[1].trim { it <= ' ' }
                                    elements.add(element)
                                }
                            }
                        }
                    }
                }
            }
            profile.elements = elements.toTypedArray()
            contact.publicProfile = profile
            contactsPost.add(contact)
        }
        return contactsPost
    }

    fun showContactsUpdateDialog(max: Int, color: Int): LocalContactsDialogFragment {
        return mContext.showContactsUpdateDialog(max, color)
    }

    /**
     * Converts the page counter to a row offset: page 2 with a limit of 50 gives 100, and after
     * setEmptyPage it gives 0.
     */
    fun getContactsOffsetPage(): Int {
        return mContactsOffsetPage * AppScope.CONTACTS_LIMIT
    }

    fun addNextOffsetPage() {
        mContactsOffsetPage++
    }

    fun setEmptyPage() {
        mContactsOffsetPage = 0
    }

    fun setSendAction(sendAction: Int) {
        mSendAction = sendAction
    }

    fun getSendAction(): Int {
        return mSendAction
    }

    fun setSendTeam(team: Team?) {
        mTeam = team
    }

    fun getTeam(): Team? {
        return mTeam
    }
}
