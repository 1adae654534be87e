package com.prilenix.leads.d_contact_editor.view.preview.core

import android.app.Activity
import android.content.Context
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getString
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAISessionRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatSession
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactCustomField
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactSharedClicksItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactListsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CopilotData
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.preview.model.TitleDescriptionModel

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

/**
 * Holds the preview screen's state and builds its API calls. Every call throws if mEastusApi was
 * left at its default null.
 */
class PreviewContactModel(
        private val mContext: PreviewContactFragment,
        private val mEastusApi: EastusApi? = null) : BaseModel() {

    private var contactDiskType: String? = null
    private var contact: Contact? = null
    private var contactID: String? = null
    var mCopilotData: CopilotData? = null
    private var mContactListItemDeleteActionItem: ContactListItem? = null
    var mListAnalysis: ArrayList<PersonalityInfoCustomModel>? = null
    var mListTactics: ArrayList<PersonalityInfoCustomModel>? = null
    var mAdditionaAnalysis: ArrayList<PersonalityInfoCustomModel>? = null
    private var mServiceAccount: AIBotServiceAccountResponse? = null
    private var selectedBusinessProfile: Int? = null

    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        return mEastusApi!!.getBotServiceAccount("Bearer ${getTokenAccountInstance()}")
    }
    fun getSession(): Observable<Response<NavChatExecuteResponse>> {
        // A missing service account is sent as id -1. A null selectedBusinessProfile throws here
        // and in createSession.
        val session = NavChatSession(mServiceAccount?.id?:-1, selectedBusinessProfile!!)
        return  mEastusApi!!.getNavSession(
                "Bearer ${getTokenAccountInstance()}",
                NavAISessionRequest(session) )
    }
    fun createSession(): Observable<Response<NavChatExecuteResponse>> {
        return mEastusApi!!.createNavSession(
                "Bearer ${getTokenAccountInstance()}",
                NavChatSession(mServiceAccount?.id?:-1, selectedBusinessProfile!!))
    }

    fun apiGetSalesPlan(): Observable<Response<SalesPlanResponse?>> {
        return mEastusApi!!.getSalesPlan(
                getTokenAccountInstance(),
                SalesPlanRequest(
                        mCopilotData?.businessProfileId,
                        mCopilotData?.sessionId,
                        contact?.id,
                        mServiceAccount?.id))
    }

    fun apiGetContact(): Observable<Response<EastusContact?>?>? {
        return mEastusApi!!.getContact(getTokenAccountInstance(), contactID, true)
    }

    fun apiGetContactSharedClicks(): Observable<Response<ArrayList<ContactSharedClicksItem?>?>?>? {
        return mEastusApi!!.getContactSharedClicks("Bearer ${getTokenAccountInstance()}", contactID , 0, 1)
    }

    fun apiRemoveContact(contactId: String?): Observable<Response<Void?>?>? {
        return mEastusApi!!.deleteContact(getTokenAccountInstance(), contactId)
    }

    fun sendRemoveContactFromList(): Observable<Response<EastusContact?>?>?{
        // This throws unless showDeleteFromListDialog has stored the list item first.
        return mEastusApi!!.updateContact("Bearer ${getTokenAccountInstance()}", contact?.id, deleteListFormContact(mContactListItemDeleteActionItem!!.contactListID))
    }

    /**
     * Edits the contact's own EastusContact in place and returns that same object, so the local
     * contact already shows the removal before the update call finishes. Every entry with a
     * matching id is dropped, duplicates included. If contactLists is null, the object is returned
     * unchanged.
     */
    private fun deleteListFormContact(contactListID: String): EastusContact {
        val mEastusContact = contact!!.mEastusContact
        val contactLists = mEastusContact.basicInfo?.contactLists
        val lists = ArrayList<ContactListsItem>()
        if (contactLists != null) {
            contactLists.forEach {
                if(it.contactListId != contactListID){
                    lists.add(it)
                }
            }
            mEastusContact.basicInfo?.contactLists = lists
        }
        return mEastusContact
    }


    fun finishContactPreview(){
        // If the fragment is detached, this does nothing, because requireActivity would throw.
        if(mContext.activity!=null){
            mContext.requireActivity().setResult (Activity.RESULT_OK)
            mContext.requireActivity().finish()
        }

    }

    fun hideKeyboard(){
        if(mContext!=null && mContext.activity!=null){
            KeyUtil.hideKeyboard(mContext.activity  as Activity?)
        }
    }

    fun showNavActivity(){
        mContext?.showNavActivity()
    }

    fun startSalesAiActivity(actionID: Int){
        // Both contactID and contactDiskType must be set before this is called, or it throws.
        mContext.showSalesAI(
          actionID,
            contactID!!,
            contactDiskType!!
        )
    }

    fun showEditorContact(){
        // Creates an empty Contact so the editor always gets a non-null contact. That new contact
        // stays in this model.
        if(contact==null)
            contact = Contact()
        mContext.gotoEditorContact(contact!!)
    }

    fun getContext(): Context? {
        return mContext.context
    }

    fun showContactDeleteDialog() {
        mContext.showContactDeleteDialog()
    }

    fun initFirebaseAnalytics(vararg paramModels: FireBaseAnalyticsModel){
        // Events are only sent when the host is a BaseActivity. Any other host drops them
        // silently.
        if(mContext.activity!=null  && mContext.activity is BaseActivity) {
            (mContext.activity as BaseActivity).initFirebaseAnalytics("sales_activity", * paramModels )
        }
    }

    fun showListContactsScreen() {
        mContext.gotoListContacts(contact!!)
    }

    fun showNoteContactsScreen(noteID: String?) {
        mContext.gotoNoteContacts(contact!!.id, noteID)
    }

    fun showDeleteFromListDialog(contactListItem: ContactListItem) {
        mContactListItemDeleteActionItem = contactListItem
        mContext.showContactDeleteFromListDialog()
    }

    /**
     * Returns a new list of only the selected items, in their original order. The input list is
     * not changed.
     */
    fun modifyContactList(lists: java.util.ArrayList<ContactListItem>): java.util.ArrayList<ContactListItem> {
        val list = java.util.ArrayList<ContactListItem>()
        for (contactListItem in lists){
            if(contactListItem.isSelected){
                list.add(contactListItem)
            }
        }
        return list
    }

    fun showContactTutorialScreen() {
        mContext.showPDFReader(getString(R.string.contact_enhancement_tutorial_pdf))
    }

    fun showContactInfoPage(info: ContactEnhancementInfo?) {
        mContext.gotoContactInfo(info)
    }

    fun getInfo(contactInfoID: Int): ContactEnhancementInfo {
        var info = ContactEnhancementInfo()
        // 0, 1 and 2 pick the section. Any other id gives an empty ContactEnhancementInfo. Items
        // can be null if that list was never filled.
        when(contactInfoID){
            0 -> {
                info = ContactEnhancementInfo(getString(R.string.enhanced_data))
                info.items = mAdditionaAnalysis
            }
            1 -> {
                info = ContactEnhancementInfo(getString(R.string.personality_analysis))
                info.items = mListAnalysis
            }
            2 -> {
                info = ContactEnhancementInfo(getString(R.string.sales_tactics))
                info.items = mListTactics
            }
        }
        return info
    }

    /**
     * Throws if no contact is set. An empty customFields list counts as not enhanced.
     */
    fun isExistEnhanced(): Boolean {
        return contact!!.customFields != null && contact!!.customFields!!.size > 0
    }

    fun getEnhancedCustomFields(): ContactEnhancementInfo {
        val info = ContactEnhancementInfo(getString(R.string.additional_info))
        val list = ArrayList<PersonalityInfoCustomModel>()
        // When nothing matches, the info still comes back with an empty item list, not null.
        if (contact!!.customFields != null && contact!!.customFields!!.size > 0) {
            val list1= ArrayList<TitleDescriptionModel>()
            // Emails are added before phones in one shared list. A field name that contains both
            // words shows up in both sub-sections.
            initSubSection("Emails", contact!!.customFields!!, "email", list1)
            initSubSection("Phones", contact!!.customFields!!, "phone",list1)
            // The additional-info group is only added when at least one field matched.
            if (list1.isNotEmpty()) {
                list.add(PersonalityInfoCustomModel(getString(R.string.additional_info), list1))
            }
        }
        info.items = list
        return info
    }

    // Only the first matching field of a sub-section carries the title.
    private fun initSubSection(title: String?, customFields: ArrayList<ContactCustomField>, contains: String, section: ArrayList<TitleDescriptionModel>) : ArrayList<TitleDescriptionModel>{
        var isFisrstItem = true
        for(item in customFields){
            // Fields from automatic enrichment or lead search are skipped. Only the remaining
            // fields are shown here.
            if(item.contactCustomFieldType == "EMPTY" || !isItAdditionalInfo(item)) {
                // Fields missing a name or a value are skipped, so they never use up the title
                // slot.
                if (!RawTextUtils.isEmpty(item.fieldName) && !RawTextUtils.isEmpty(item.fieldValue)) {
                    // Matching is a substring test on the lower-cased name. For example, "Work
                    // Email" falls under Emails.
                    if (item.fieldName!!.lowercase(Locale.getDefault()).contains(contains)) {
                        if(isFisrstItem) {
                            section.add(TitleDescriptionModel(title, item.fieldValue, false))
                            isFisrstItem = false
                        }else{
                            section.add(TitleDescriptionModel(null, item.fieldValue, false))
                        }
                    }
                }
            }
        }
        return section
    }

    private fun isItAdditionalInfo(item: ContactCustomField): Boolean {
        return item.contactCustomFieldType == "AutomaticContactEnrichment" || item.contactCustomFieldType == "LeadSearch"
    }

    fun showContactEnhanceTutorial(type: Int, resourseValue: String?) {
        mContext.showTutorialEnhance(type, contact!!, resourseValue)
    }

}
