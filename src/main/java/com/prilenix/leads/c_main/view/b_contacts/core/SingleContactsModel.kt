/*
 * Backs a contacts-list screen. It forwards dialogs and navigation to its fragment, and it builds
 * authorized network calls that return Observables of Retrofit Responses. It also keeps an
 * in-memory list of loaded contacts and one selected contact. Sort order, date and list filters,
 * page number and token come from inherited properties. resetContactsState returns paging to the
 * first page, increaseContactsLoadPageSavedPreference moves it forward, and apiGetContactsSearch
 * turns it into a request offset. setContact must run before isNeedAnalyzeContact, which reads the
 * selected contact.
 */
package com.prilenix.leads.c_main.view.b_contacts.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.SearchView
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactsFilter
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisResult
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementRequestBody
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementResponseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.AvailableLeadSearchesItem
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment
import com.prilenix.leads.c_main.view.b_contacts.dagger.SingleContactsScope
import io.reactivex.Observable
import kom.raw.base_app.utilits.ListUtils
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil
import retrofit2.Response
import timber.log.Timber

/**
 * The fragment's activity is cast to a nullable RxAppCompatActivity for the base model, so a
 * detached fragment passes null while an activity of another type throws.
 */
class SingleContactsModel(
    private val mContext: SingleContactsFragment,
    private val mApiHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * lateinit, so reading it through isNeedAnalyzeContact, isLeadSearch or isContactHasLinkedIn
     * before setContact throws UninitializedPropertyAccessException.
     */
    private lateinit var mContact: Contact
    /**
     * Pages accumulate here, and getContacts hands out this same instance, so callers see later
     * additions and removals.
     */
    private val mContacts: MutableList<Contact> = ArrayList<Contact>()
    var notificationContactId: String? = null
    var prospectsCount: Int = 0

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun showSearchKeyboard(searchView: SearchView?) {
        KeyUtil.showSoftKeyboard(mContext.activity as Activity, searchView)
    }

    /**
     * A hard reset returns the sort order to 1, clears the list and source IDs, the filter object
     * and the single list name, and sets both dates to -1L. A soft reset keeps the filters. Both
     * clear the loaded contacts and restart paging.
     */
    fun resetContactsState(isHardReset: Boolean) {
        if (isHardReset) {
            contactsSortOrderInstance = 1L
            contactListIDs = ""
            contactSourceIDs = ""
            contactFilterBeforeTimePreference = -1L
            contactFilterAfterTimePreference = -1L
            contactFilterObjectPreference = ContactsFilter()

            contactsFilterSingleListNameInstance = ""
        }
        resetContacts()

        contactsLoadPageInstance = SingleContactsScope.FIRST_CONTACT_PAGE
    }

    fun showContactSortScreen() {
        mContext.gotoContactSortScreen()
    }

    fun showContactDetails(contactID: String?) {
        mContext.gotoContactDetails(contactID)
    }

    fun gotoSocial2Lead() {
        mContext.gotoSocial2Lead("")
    }

    fun gotoLeadInfo(eventsItem: EventsItem?) {
        mContext.gotoLeadInfo(eventsItem)
    }

    /**
     * Each API method fetches its service from the holder and applies !!, so a null service throws
     * NullPointerException when the method is called, before any Observable exists.
     */
    fun getProspect(): Observable<Response<NewContactLead>> {
        val apiSearchContacts = mApiHolder.apiEastus()
        return apiSearchContacts!!.getNewProspect("Bearer " + tokenAccountInstance)
    }

    fun getUserSubscriptionsNetworking(email: String): Observable<Response<ContactBillingModel>> {
        val api = mApiHolder.apiUpline()
        return api!!.getUserSubscriptionsNetworking("Bearer " + tokenAccountInstance, email)
    }

    fun getAvailableProspectsCount(from: String, to: String): Observable<Response<java.util.ArrayList<AvailableLeadSearchesItem>>> {
        val apiSearchContacts = mApiHolder.apiEastus()
        return apiSearchContacts!!.getAvailableProspectsCount("Bearer " + tokenAccountInstance, from, to)
    }

    fun apiGetContact(contactID: String): Observable<Response<EastusContact>> {
        val apiEastusContacts = mApiHolder.apiEastus()
        // This call, like getContactsSearch, passes the token without the "Bearer " prefix that
        // the other calls add.
        return apiEastusContacts!!.getContact(tokenAccountInstance, contactID, false)
    }

    fun apiEnhanceContact(contactID: String?): Observable<Response<EnhancementResponseModel>> {
        // The body pairs the account's email-timestamp value with the contact id.
        val requestEnhance = EnhancementRequestBody(
            accountEmailTimestampInstance,
            contactID
        )

        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)

        val api = mApiHolder.apiUpline()
        return api!!.apiEnhanceContact("Bearer " + tokenAccountInstance, requestEnhance)
    }

    fun apiAnalysisContact(contactID: String?): Observable<Response<EnhancementAnalysisResult>> {
        val requestEnhance = EnhancementAnalysisRequest(
            true,
            contactID
        )

        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)

        val api = mApiHolder.apiUpline()
        return api!!.apiAnalysisContact("Bearer " + tokenAccountInstance, requestEnhance)
    }

    fun showNotAvailableProspectsDialog() {
        // colorPrimary holds a color string, and Color.parseColor throws IllegalArgumentException
        // if it cannot parse it.
        mContext.showNotAvailableProspectsDialog(Color.parseColor(colorPrimary.get()))
    }

    fun showNoResultsDialog() {
        mContext.showNoResultsDialog(Color.parseColor(colorPrimary.get()))
    }

    /**
     * Only filters that are set reach the ContactsRequest, so an empty request asks for unfiltered
     * contacts. The offset is LIST_ITEMS_SIZE times page and does not depend on pageSize. With a
     * size of 20, page 2 starts at 40.
     */
    fun apiGetContactsSearch(page: Int, pageSize: Int, keyword: String?): Observable<Response<java.util.ArrayList<ContactResponseItem>>> {
        var createdTo: String? = null
        // -1L marks an unset date filter; then no createdOnMax is sent. The sort screen keeps its
        // end date as the "after" time and its start date as the "before" time.
        if (contactFilterAfterTimePreference != -1L) {
            createdTo = TimeUtility.getTimeCreatedOn(
                "yyyy-MM-dd'T'HH:mm:ss.S",
                contactFilterAfterTimePreference
            )
        }
        var createdFrom: String? = null
        if (contactFilterBeforeTimePreference != -1L) {
            createdFrom = TimeUtility.getTimeCreatedOn(
                "yyyy-MM-dd'T'HH:mm:ss.S",
                contactFilterBeforeTimePreference
            )
        }
        val searchRequest = ContactsRequest()
        // contactListIDs is one string joined with ", ", so "a, b" becomes ["a", "b"]. Any other
        // separator leaves a single element.
        if (!RawTextUtils.isEmpty(contactListIDs)) {
            searchRequest.contactLists = contactListIDs.split(", ")
        }
        if (!RawTextUtils.isEmpty(createdFrom)) {
            searchRequest.createdOnMin = createdFrom
        }
        if (!RawTextUtils.isEmpty(createdTo)) {
            searchRequest.createdOnMax = createdTo
        }
        // The keyword goes as a one-element list, so one search term matches either a name or an
        // email.
        if (!RawTextUtils.isEmpty(keyword)) {
            val nameOrEmail: MutableList<String> = ArrayList()
            nameOrEmail.add(keyword!!)
            searchRequest.namesOrEmail = nameOrEmail
        }
        // Field and direction both come from the same sort value: 1 gives FirstName ascending, 2
        // FirstName descending, 3 CreatedOn descending and 4 CreatedOn ascending.
        val apiOrder = getOrderString(contactsSortOrderInstance)
        val apiGetContactsSearch = mApiHolder.apiEastus()
        return apiGetContactsSearch!!.getContactsSearch(
            tokenAccountInstance,
            false,
            apiOrder,
            getOrderAscending(contactsSortOrderInstance),
            AppScope.LIST_ITEMS_SIZE * page,
            pageSize,
            searchRequest
        )
    }

    // --------------------------------- HELPER METHODS ---------------------------------//
    // Sort orders 1 and 2 sort by first name, 3 and 4 by creation date.
    private fun getOrderString(order: Long): String {
        var apiOrder = "FirstName"
        if (order == 3L || order == 4L) {
            apiOrder = "CreatedOn"
        } else if (order != 2L && order != 1L) {
            apiOrder = SingletonContext.getString(R.string.searchContactsOrderName)
        }
        return apiOrder
    }

    /**
     * Without premium, this returns false unless analyses remain and the contact has LinkedIn, and
     * the contact is also a lead search or enhancement was used. Premium skips those checks. For
     * example, with no premium and a limit of 5 with 5 used, the result is false.
     */
    fun isNeedAnalyzeContact(isEnhancementUsed: Boolean): Boolean {
        val isLeadSearch = isLeadSearch
        val isAnalyzeContactAvailable = isAnalyzeContactAvailableForUse
        val isContactHasLinkedIn = isContactHasLinkedIn
        val analysisPremium = isUnlimitedPersonalityAnalysisInstance

        if (!analysisPremium
            && (!isLeadSearch || !isAnalyzeContactAvailable || !isContactHasLinkedIn)
            && (!isEnhancementUsed || !isAnalyzeContactAvailable || !isContactHasLinkedIn)
        ) {
            return false
        }
        // Even when allowed, a contact already analyzed or still being analyzed is not analyzed
        // again.
        val isAnalysisUsed = mContact.isAnalysisUsed
        return !mContact.isAnalysisInProgress && !isAnalysisUsed
    }

    // Date header for the creation date sort orders, sort header otherwise.
    val headerType: Long
        get() {
            var type = 26L
            if (contactsSortOrderInstance == 3L || contactsSortOrderInstance == 4L) {
                type = 17L
            }
            return type
        }

    fun increaseContactsLoadPageSavedPreference() {
        // No upper bound is checked; resetContactsState is the only way shown here to go back to
        // the first page.
        contactsLoadPageInstance = (contactsLoadPageInstance + 1)
    }

    // --------------------------------- COLLECTION CONTACT METHODS ---------------------------------//
    private fun resetContacts() {
        mContacts.clear()
    }

    fun getContacts(): MutableList<Contact> {
        return mContacts
    }

    fun setContacts(contacts: List<Contact>?) {
        // mContacts is not cleared here. deleteContact and resetContactsState clear it first when
        // a full replacement is wanted.
        ListUtils.addUniqueToList(mContacts, contacts)
    }

    fun hideSearchKeyboard() {
        // After the fragment detaches, activity is null, and casting null to Activity would throw.
        // showSearchKeyboard has no such check.
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity as Activity)
        }
    }

    val context: Context?
        get() = mContext.getContext()

    fun setContact(contact: Contact) {
        mContact = contact
    }

    /**
     * Every entry with a matching id is dropped. The list is then cleared and refilled rather than
     * swapped, so the instance returned by getContacts stays current.
     */
    fun deleteContact(contactID: String) {
        val newList: MutableList<Contact> = ArrayList<Contact>()
        for (contact in mContacts) {
            if (contactID != contact.id) {
                newList.add(contact)
            } else {
                Timber.d("Contact are deleted !!! ID: %s", contactID)
            }
        }
        resetContacts()
        setContacts(newList)
    }

    fun showBulkImport() {
        mContext.gotoLocalContacts()
    }

    fun selectImageGallery() {
        mContext.selectImageGallery()
    }

    private val isLeadSearch: Boolean
        get() = mContact.isLeadSearch


    private val isAnalyzeContactAvailableForUse: Boolean
        get() = contactAnalysisLimit > contactAnalysisQuantity


    private val isContactHasLinkedIn: Boolean
        get() = mContact.isElementsContainsLinkedIn

    // Sort orders 2 and 3 are descending.
    private fun getOrderAscending(order: Long): Boolean {
        return order != 3L && order != 2L
    }
}
