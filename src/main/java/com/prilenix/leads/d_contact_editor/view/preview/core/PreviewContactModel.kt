/*
 * Backs the contact preview screen: it holds the loaded contact, billing, business-profile,
 * chat-session and sales-plan state, builds RxJava Retrofit requests against UplineApi and
 * EastusApi, and passes dialogs and navigation back to the owning fragment. Callers feed server
 * results in through setters and init methods, such as setBusinessProfiles, initUUIDs then
 * initBalance, setPersonalityInfo, initAnalysis, initTactics and initAdditional. Those methods
 * turn custom fields and localization entries into lists of titled sections, which getInfo and the
 * is…Available checks read back later. Many methods dereference contact, contactBillingModel,
 * mPersonalityInfo or contactID with !!, so each must be set before the methods that read it run.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getString
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAISessionRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatSession
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.AdditionalModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactCustomField
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactSharedClicksItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.BillingSubscriptionsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactLeadCreateRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactListsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CopilotData
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisResult
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementRequestBody
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementResponseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.LocalizationRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.PersonalityInfoLocalizationItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.PersonalityInfo
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.utility.action.ElementActionHelper
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.preview.model.TitleDescriptionModel
import com.prilenix.leads.d_contact_editor.view.salesPlan.dagger.SalesPlanScope
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil
import retrofit2.Response
import timber.log.Timber






/**
 * The fragment receives every dialog and navigation call. Its current activity is cast to
 * RxAppCompatActivity? for BaseModel, so construction throws ClassCastException when the fragment
 * is attached to an activity of another type. A detached fragment passes null instead.
 */
class PreviewContactModel(
    private val mContext: PreviewContactFragment,
    rxSharedPreferences: RxSharedPreferences?,
    apiServiceHolder: APIServiceHolder
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * The three error overrides send BaseModel's error reporting to the fragment, so failures from
     * requests built here appear in the fragment's own dialogs and messages.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * Read with !! by apiGetContact, apiGetContactSharedClicks and startSalesAiActivity, so it
     * must be assigned before any of them runs.
     */
    var contactID: String? = null

    /**
     * Passed with contactID to showSalesAI; startSalesAiActivity throws while it is still null.
     */
    var contactDiskType: String? = null

    /**
     * Billing data whose products list initUUIDs scans and whose id subscriptionUUID returns. Both
     * use !!, so it must be assigned before either is used.
     */
    var contactBillingModel: ContactBillingModel? = null

    /**
     * The contact being previewed. Most queries below, including the personality, enhancement,
     * analysis-dialog and list-removal paths, read it with !!. initCreateLead and apiGetSalesPlan
     * instead send a null id when it is absent. showEditorContact is the only place that creates
     * one when it is missing.
     */
    var contact: Contact? = null

    // api
    private val mUplineApi: UplineApi?

    // api
    private val mEastusApi: EastusApi?
    var mCopilotData: CopilotData? = null
    /**
     * The stored sales plan. initDeleteLead sends its id, which is null when no plan is held, and
     * showSalesPlan passes the whole object to the fragment.
     */
    var mSalesPlan: SalesPlanResponse? = null
    /**
     * Lite business profiles stored through setBusinessProfiles. The accessors below treat a null
     * list as an empty one.
     */
    private var mBusinessProfiles: ArrayList<NavLiteBusinessProfile>? = null

    /**
     * Id of the chosen business profile, starting at -1. businessProfileValue falls back to its
     * underlined default label whenever no loaded profile carries this id. getSession and
     * createSession unwrap it with !!, so setting it to null makes those two calls throw.
     */
    var selectedBusinessProfile: Int? = -1
    /**
     * Chat session whose id initCreateLead sends. While it is null, a null session id goes into
     * the request.
     */
    var mSession: NavChatExecuteResponse? = null
    /**
     * Bot service account whose id goes into lead-creation, sales-plan and session requests. The
     * session calls substitute -1 when it is absent.
     */
    var mServiceAccount: AIBotServiceAccountResponse? = null

    // Enhance Analysis Variables
    private var isEnhancementAndAnalyzeAvailable = true
    /**
     * Product UUIDs that initUUIDs picks out of the billing products. initBalance compares
     * subscription items against them to decide which credit counters to fill. Each is an empty
     * string when no product carries the matching category code.
     */
    private var contactEnhancementUUID: String? = null
    private var contactAnalysisUUID: String? = null

    // Email, Phones
    private var mObjectEmail: AdditionalModel? = null
    /**
     * Accumulators filled by initAdditional. Each starts null, is created with its display title
     * on the first matching custom field, and gathers the values of every later match.
     * initAdditionalObjects then places each non-null one into a display section.
     */
    private var mObjectPhone: AdditionalModel? = null
    private var mObjectMobile: AdditionalModel? = null
    private var mObjectEmails: AdditionalModel? = null
    private var mObjectPhones: AdditionalModel? = null

    /**
     * Personality result set through setPersonalityInfo. localizationPattern, initAnalysis and
     * initTactics all read it with !!, so it must be set before any of them.
     */
    private var mPersonalityInfo: PersonalityInfo? = null
    /**
     * The personal, interest, social, analysis and household accumulators below follow the same
     * lifecycle as the email and phone ones; only their titles and target sections differ.
     */
    private var mObjectFirstName: AdditionalModel? = null
    private var mObjectLastName: AdditionalModel? = null
    private var mObjectBirthday: AdditionalModel? = null
    private var mObjectBio: AdditionalModel? = null
    private var mObjectCurrentCompany: AdditionalModel? = null
    private var mObjectCatalogGeneral: AdditionalModel? = null
    private var mObjectCatalogHabits: AdditionalModel? = null
    private var mObjectOwns: AdditionalModel? = null
    private var mObjectOnlinePurchaser: AdditionalModel? = null
    private var mObjectFinancial: AdditionalModel? = null
    private var mObjectEducation: AdditionalModel? = null
    private var mObjectExperience: AdditionalModel? = null

    // Personality Info Tactics Variables
    private var mObjectExpirience: AdditionalModel? = null
    private var mObjectReligious: AdditionalModel? = null
    private var mObjectHobbies: AdditionalModel? = null
    private var mObjectDietConcerns: AdditionalModel? = null
    private var mObjectInterests: AdditionalModel? = null
    private var mObjectTravel: AdditionalModel? = null
    private var mObjectSporting: AdditionalModel? = null
    private var mObjectReading: AdditionalModel? = null
    private var mObjectMusic: AdditionalModel? = null
    /**
     * Tactics sections built by initTactics, served by getInfo(2) and checked by
     * isTacticsInfoAvailable.
     */
    private var mListTactics: ArrayList<PersonalityInfoCustomModel>? = null

    // Social Accounts Variables
    private var mObjectFacebook: AdditionalModel? = null
    private var mObjectTwitter: AdditionalModel? = null
    private var mObjectLinkedIn: AdditionalModel? = null
    private var mObjectInstagram: AdditionalModel? = null

    // Personality Info Analysis Variables
    private var mObjectHousehold: AdditionalModel? = null
    private var mObjectIndustry: AdditionalModel? = null
    private var mObjectGender: AdditionalModel? = null
    private var mObjectAgeRange: AdditionalModel? = null
    private var mObjectLocation: AdditionalModel? = null
    private var mObjectLevels: AdditionalModel? = null
    private var mObjectRetail: AdditionalModel? = null

    // Personality Info Additional Variables
    private var mObjectNeighbourhood: AdditionalModel? = null
    private var mObjectSkills: AdditionalModel? = null
    private var mObjectAutomotive: AdditionalModel? = null

    // Personality Analysis Update Variables
    private var mOtherObject: AdditionalModel? = null
    /**
     * Analysis sections built by initAnalysis, served by getInfo(1) and checked by
     * isAnalysisInfoAvailable.
     */
    private var mListAnalysis: ArrayList<PersonalityInfoCustomModel>? = null
    /**
     * Enhanced-data sections built by initAdditionalObjects, served by getInfo(0) and checked by
     * isAdditionalInfoAvailable. Each rebuild replaces it with a fresh list.
     */
    private var mAdditionaAnalysis: ArrayList<PersonalityInfoCustomModel>? = null

    // Actions Variables
    private var mContactListItemDeleteActionItem: ContactListItem? = null
    /**
     * Does nothing for a null element. Otherwise ElementActionHelper launches the element's action
     * from the fragment. When Phantom.findGroupId maps the element type to group 2, a track_email
     * sales event is also logged.
     */
    fun startElementAction(element: Element?) {
        if (element != null) {
            ElementActionHelper.startElementAction(element, mContext)
            if (Phantom.findGroupId(element.type) == 2) {
                sendSalesAnalytics("track_email")
            }
        }
    }

    /**
     * Logs a sales event carrying the organization name, the account id and the given activity
     * type. Nothing is logged when the fragment's activity is missing or is not a BaseActivity,
     * because initFirebaseAnalytics checks this first.
     */
    fun sendSalesAnalytics(analyticsSalesType: String) {
        initFirebaseAnalytics(FireBaseAnalyticsModel("organization_name", accountTeamDomainName),
                FireBaseAnalyticsModel("account_id", accountId),
                FireBaseAnalyticsModel("sales_activity_type", analyticsSalesType))
    }

    /**
     * Scans every loaded profile without breaking, so when two profiles share the selected id the
     * later one wins. A match yields its business name as plain text, or an empty string when that
     * name is null. No match, or no list, yields the business_profile resource string underlined
     * across its full length. Example: with profiles 3 and 7 and selection 7, the result is
     * profile 7's name; with selection -1 it is the underlined label.
     */
    val businessProfileValue: SpannableString
        get() {
            var isDefaultValue = true
            var businessProfileValue: SpannableString = SpannableString("")
            if (mBusinessProfiles != null) {
                for (businessProfile in mBusinessProfiles!!) {
                    if (businessProfile.id == selectedBusinessProfile) {
                        businessProfileValue = SpannableString(businessProfile.businessName ?: "")
                        isDefaultValue = false
                    }
                }
            }
            if (isDefaultValue) {
                businessProfileValue = SpannableString(SingletonContext.getString(R.string.business_profile))
                businessProfileValue.setSpan(UnderlineSpan(), 0, businessProfileValue.length, 0)
            }
            return businessProfileValue
        }

    /**
     * Keeps the given list reference as is, so later changes the caller makes to that list show
     * through the accessors below.
     */
    fun setBusinessProfiles(profiles: ArrayList<NavLiteBusinessProfile>?) {
        mBusinessProfiles = profiles
    }

    /**
     * True only for a non-null, non-empty list. businessProfilesSize and getBusinessProfiles also
     * treat a null list as empty; getBusinessProfiles returns a new empty list rather than null.
     */
    val isBusinessProfilesExists: Boolean
        get() = mBusinessProfiles != null && mBusinessProfiles!!.size > 0
    val businessProfilesSize: Int
        get() = if (mBusinessProfiles != null) mBusinessProfiles!!.size else 0

    fun getBusinessProfiles(): ArrayList<NavLiteBusinessProfile> {
        return if (mBusinessProfiles != null) mBusinessProfiles!! else ArrayList()
    }

    /**
     * Builds a lead-creation request from the fixed strings "Lead" and "Product", the selected
     * profile id, and the ids of the session, contact and service account. Any of those objects
     * that is still null contributes a null id instead of throwing. The profile id is sent
     * unchanged, so an unselected -1 reaches the server as -1.
     */
    fun initCreateLead(): Observable<Response<SalesPlanResponse>> {
        val businessProfileID = selectedBusinessProfile
        val sessionID = if (mSession != null) mSession!!.id else null
        val contactID = if (contact != null) contact!!.id else null
        val serviceAccountID = if (mServiceAccount != null) mServiceAccount!!.id else null
        val contactLeadCreateRequest = ContactLeadCreateRequest("Lead", "Product", businessProfileID, sessionID, contactID, serviceAccountID)
        return mEastusApi!!.initCreateLead("Bearer " + tokenAccountInstance, contactLeadCreateRequest)
    }

    /**
     * Deletes the lead for the stored sales plan. With no plan stored, the request carries a null
     * id.
     */
    fun initDeleteLead(): Observable<Response<Void>> {
        val id = if (mSalesPlan != null) mSalesPlan!!.id else null
        return mEastusApi!!.initDeleteLead("Bearer " + tokenAccountInstance, id)
    }

    /**
     * Fetches one full business profile by its id. getProfiles returns only the lite form of each
     * profile.
     */
    fun getProfile(businessProfileID: Int): Observable<Response<NavBusinessProfile>> {
        return mEastusApi!!.getProfile("Bearer " + tokenAccountInstance, businessProfileID)
    }

    /**
     * Requests the lite profile list with a NavAIBusinessProfileRequest built from false and the
     * fixed arguments shown. The response body has the same type that setBusinessProfiles accepts.
     */
    fun getProfiles(): Observable<Response<ArrayList<NavLiteBusinessProfile>>> {
        val navAIBusinessProfileRequest = NavAIBusinessProfileRequest(false)
        return mEastusApi!!.getProfiles("Bearer " + tokenAccountInstance, 0, 1000, true, navAIBusinessProfileRequest)
    }

    /**
     * Marketing and networking subscriptions are both looked up by account email. The returned
     * ContactBillingModel is the type from which initAccountSubscriptionMarketing and
     * initAccountSubscriptionNetworking read the plan code.
     */
    fun getUserSubscriptionsMarketing(email: String): Observable<Response<ContactBillingModel>> {
        return mUplineApi!!.getUserSubscriptionsMarketing("Bearer " + tokenAccountInstance, email)
    }

    fun getUserSubscriptionsNetworking(email: String): Observable<Response<ContactBillingModel>> {
        return mUplineApi!!.getUserSubscriptionsNetworking("Bearer " + tokenAccountInstance, email)
    }

    /**
     * Lists the subscription items of a product UUID, such as subscriptionUUID. initBalance reads
     * this list type to fill the credit counters.
     */
    fun getProductSubscriptions(uuid: String): Observable<Response<ArrayList<BillingSubscriptionsItem>>> {
        return mUplineApi!!.getProductSubscriptions("Bearer " + tokenAccountInstance, uuid)
    }

    ////----- Web calls
    ///////////////////////
    fun apiEnhanceContact(contactID: String?): Observable<Response<EnhancementResponseModel>> {
        // The enhancement body pairs the account's email-plus-timestamp value with the contact id.
        // The same value is also written to the debug log.
        val accessToken = tokenAccountInstance
        val enhancementRequestBody = EnhancementRequestBody(accountEmailTimestampInstance, contactID)
        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)
        return mUplineApi!!.apiEnhanceContact("Bearer $accessToken", enhancementRequestBody)
    }

    /**
     * The analysis body carries a fixed true flag and the contact id. The log line still prints
     * the email-plus-timestamp value, although this body does not include it.
     */
    fun apiAnalysisContact(contactID: String?): Observable<Response<EnhancementAnalysisResult>> {
        val accessToken = tokenAccountInstance
        val enhancementAnalysisRequest = EnhancementAnalysisRequest(true, contactID)
        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)
        return mUplineApi!!.apiAnalysisContact("Bearer $accessToken", enhancementAnalysisRequest)
    }

    ///// Init further content
    ////////////////////////
    init {
        // Both API handles are resolved once, here. Every request method dereferences them with
        // !!, so a holder that returns null makes those calls throw later rather than this
        // constructor now.
        mUplineApi = apiServiceHolder.apiUpline()
        mEastusApi = apiServiceHolder.apiEastus()
    }


    /**
     * Fetches the bot service account. Its id later goes into sessions, leads and sales plans.
     */
    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        return mEastusApi!!.getBotServiceAccount("Bearer ${getTokenAccountInstance()}")
    }
    /**
     * Looks up an existing chat session for the service account and the selected business profile,
     * sending -1 for the account when none is held. The !! on selectedBusinessProfile throws if it
     * was set to null.
     */
    fun getSession(): Observable<Response<NavChatExecuteResponse>> {
        val session = NavChatSession(mServiceAccount?.id?:-1, selectedBusinessProfile!!)
        return  mEastusApi!!.getNavSession(
                "Bearer ${getTokenAccountInstance()}",
                NavAISessionRequest(session) )
    }
    /**
     * Creates a session from the same two ids as getSession, but posts the NavChatSession directly
     * instead of wrapping it in NavAISessionRequest.
     */
    fun createSession(): Observable<Response<NavChatExecuteResponse>> {
        return mEastusApi!!.createNavSession(
                "Bearer ${getTokenAccountInstance()}",
                NavChatSession(mServiceAccount?.id?:-1, selectedBusinessProfile!!))
    }

    /**
     * Takes the business-profile and session ids from mCopilotData, not from
     * selectedBusinessProfile or mSession. mCopilotData must therefore be set for those two ids to
     * be non-null. The contact and service-account ids come from their own fields, and each may be
     * null.
     */
    fun apiGetSalesPlan(): Observable<Response<SalesPlanResponse>> {
        return mEastusApi!!.getSalesPlan(
                getTokenAccountInstance(),
                SalesPlanRequest(
                        mCopilotData?.businessProfileId,
                        mCopilotData?.sessionId,
                        contact?.id,
                        mServiceAccount?.id))
    }

    /**
     * Loads the full contact for contactID, which must be set. The boolean argument is passed
     * through unchanged.
     */
    fun apiGetContact(): Observable<Response<EastusContact>> {
        return mEastusApi!!.getContact(getTokenAccountInstance(), contactID!!, true)
    }

    /**
     * Fetches the shared-click history for contactID, with the fixed numeric arguments shown.
     * Throws if contactID is null.
     */
    fun apiGetContactSharedClicks(): Observable<Response<ArrayList<ContactSharedClicksItem>>> {
        return mEastusApi!!.getContactSharedClicks("Bearer ${getTokenAccountInstance()}", contactID!! , 0, 1)
    }

    /**
     * Deletes the given contact. A null id throws before any request is built.
     */
    fun apiRemoveContact(contactId: String?): Observable<Response<Void>> {
        return mEastusApi!!.deleteContact(getTokenAccountInstance(), contactId!!)
    }

    /**
     * Must follow showDeleteFromListDialog, which records the list to drop. Sends the contact back
     * with that list removed from its lists. Both contact and its id are unwrapped with !!.
     */
    fun sendRemoveContactFromList(): Observable<Response<EastusContact>>{
        return mEastusApi!!.updateContact("Bearer ${getTokenAccountInstance()}", contact!!.id!!, deleteListFormContact(mContactListItemDeleteActionItem!!.contactListID))
    }

    /**
     * Keeps every list entry whose contactListId differs from the given id, so every entry with
     * that id is removed at once. The filtered list is written back onto basicInfo of the object
     * obtained from contact.mEastusContact, and that same object is returned. When basicInfo or
     * its list is null, the object comes back unchanged.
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


    /**
     * Reports RESULT_OK to the caller before finishing the activity. Nothing happens when the
     * fragment has no activity attached.
     */
    fun finishContactPreview(){
        if(mContext.activity!=null){
            mContext.requireActivity().setResult (Activity.RESULT_OK)
            mContext.requireActivity().finish()
        }

    }

    /**
     * Hiding is skipped when the fragment has no activity.
     */
    fun hideKeyboard(){
        if(mContext!=null && mContext.activity!=null){
            KeyUtil.hideKeyboard(mContext.activity  as Activity?)
        }
    }

    fun showNavActivity(){
        mContext?.showNavActivity()
    }

    /**
     * Opens the sales AI screen for the given action id. Both contactID and contactDiskType must
     * be set, or the !! throws.
     */
    fun startSalesAiActivity(actionID: Int){
        mContext.showSalesAI(
          actionID,
            contactID!!,
            contactDiskType!!
        )
    }

    /**
     * Creates and keeps an empty Contact when none is loaded. The editor therefore always receives
     * a non-null instance, and later calls here see that same object.
     */
    fun showEditorContact(){
        if(contact==null)
            contact = Contact()
        mContext.gotoEditorContact(contact!!)
    }

    /**
     * Returns null while the fragment is detached.
     */
    fun getContext(): Context? {
        return mContext.context
    }

    fun showContactDeleteDialog() {
        mContext.showContactDeleteDialog()
    }

    /**
     * Sends all given parameters under the event name sales_activity, but only when the current
     * activity is a BaseActivity.
     */
    fun initFirebaseAnalytics(vararg paramModels: FireBaseAnalyticsModel){
        if(mContext.activity!=null  && mContext.activity is BaseActivity) {
            (mContext.activity as BaseActivity).initFirebaseAnalytics("sales_activity", * paramModels )
        }
    }

    /**
     * Both list and note screens need a loaded contact. The note screen receives the contact id
     * and the note id, and the note id may be null.
     */
    fun showListContactsScreen() {
        mContext.gotoListContacts(contact!!)
    }

    fun showNoteContactsScreen(noteID: String?) {
        mContext.gotoNoteContacts(contact!!.id, noteID)
    }

    /**
     * Records which list item to remove before asking the fragment for confirmation;
     * sendRemoveContactFromList reads it afterwards.
     */
    fun showDeleteFromListDialog(contactListItem: ContactListItem) {
        mContactListItemDeleteActionItem = contactListItem
        mContext.showContactDeleteFromListDialog()
    }

    /**
     * Returns a new list holding only the selected items in their original order. The input list
     * is not modified.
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

    /**
     * Opens the PDF whose location comes from the contact_enhancement_tutorial_pdf string
     * resource.
     */
    fun showContactTutorialScreen() {
        mContext.showPDFReader(getString(R.string.contact_enhancement_tutorial_pdf))
    }

    fun showContactInfoPage(info: ContactEnhancementInfo?) {
        mContext.gotoContactInfo(info)
    }

    /**
     * Chooses which built section list to show: 0 gives enhanced data, 1 personality analysis and
     * 2 sales tactics, each titled from a string resource. Any other id returns an untitled, empty
     * ContactEnhancementInfo. The lists come from initAdditional, initAnalysis and initTactics. If
     * the matching init method has not run, setItems receives a null list.
     */
    fun getInfo(contactInfoID: Int): ContactEnhancementInfo {
        var info = ContactEnhancementInfo()
        when(contactInfoID){
            0 -> {
                info = ContactEnhancementInfo(getString(R.string.enhanced_data))
                info.setItems(mAdditionaAnalysis)
            }
            1 -> {
                info = ContactEnhancementInfo(getString(R.string.personality_analysis))
                info.setItems(mListAnalysis)
            }
            2 -> {
                info = ContactEnhancementInfo(getString(R.string.sales_tactics))
                info.setItems(mListTactics)
            }
        }
        return info
    }

    /**
     * True when the loaded contact has at least one custom field. Throws when no contact is
     * loaded.
     */
    fun isExistEnhanced(): Boolean {
        return contact!!.customFields != null && contact!!.customFields!!.size > 0
    }

    /**
     * Collects email-like values and then phone-like values into one shared item list, so emails
     * always come first, and wraps that list in a single additional_info section. The items list
     * stays empty when the contact has no custom fields or none of them qualify. Example: fields
     * "Work Email" and "Home Phone" produce two items, titled Emails and Phones.
     */
    fun getEnhancedCustomFields(): ContactEnhancementInfo {
        val info = ContactEnhancementInfo(getString(R.string.additional_info))
        val list = ArrayList<PersonalityInfoCustomModel>()
        if (contact!!.customFields != null && contact!!.customFields!!.size > 0) {
            val fieldItems= ArrayList<TitleDescriptionModel>()
            initSubSection("Emails", contact!!.customFields!!, "email", fieldItems)
            initSubSection("Phones", contact!!.customFields!!, "phone",fieldItems)
            if (fieldItems.isNotEmpty()) {
                list.add(PersonalityInfoCustomModel(getString(R.string.additional_info), fieldItems))
            }
        }
        info.setItems(list)
        return info
    }

    // Only the first matching field of a sub-section carries the title.
    private fun initSubSection(title: String?, customFields: ArrayList<ContactCustomField>, contains: String, section: ArrayList<TitleDescriptionModel>) : ArrayList<TitleDescriptionModel>{
        // A field qualifies only when its type is neither AutomaticContactEnrichment nor
        // LeadSearch (an EMPTY type passes that test too), both its name and its value are
        // non-empty, and its lowercased name contains the search text. Example: with contains set
        // to "email", a field named "Work Email" matches. The passed-in list is filled in place
        // and also returned.
        var isFisrstItem = true
        for(item in customFields){
            if(item.contactCustomFieldType == "EMPTY" || !isItAdditionalInfo(item)) {
                if (!RawTextUtils.isEmpty(item.fieldName) && !RawTextUtils.isEmpty(item.fieldValue)) {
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

    /**
     * Identifies the two custom-field types that initSubSection leaves out.
     */
    private fun isItAdditionalInfo(item: ContactCustomField): Boolean {
        return item.contactCustomFieldType == "AutomaticContactEnrichment" || item.contactCustomFieldType == "LeadSearch"
    }

    /**
     * Passes the loaded contact, together with the given type and resource value, to the
     * fragment's enhancement tutorial.
     */
    fun showContactEnhanceTutorial(type: Int, resourseValue: String?) {
        mContext.showTutorialEnhance(type, contact!!, resourseValue)
    }



    /**
     * Id of the billing model. Throws while contactBillingModel is null.
     */
    val subscriptionUUID: String
        get() = contactBillingModel!!.id


    /************************************************
     * Init UUIDs
     */

    fun initUUIDs() {
        // Both UUIDs are resolved before the availability flag is set, because the flag requires
        // each of them to be non-empty. If either product is missing, the flag turns false and
        // isNeedDisplayAnalysisExample becomes true. This must run before initBalance, which
        // compares subscription items against these UUIDs.
        contactAnalysisUUID = saveContactAnalysisUUID()
        contactEnhancementUUID = saveToLocalContactEnhancementUUID()
        isEnhancementAndAnalyzeAvailable = !RawTextUtils.isEmpty(contactAnalysisUUID) && !RawTextUtils.isEmpty(contactEnhancementUUID)
    }

    /**
     * Returns the uuid of the first product whose category code equals COST_ENRICH_ID, or an empty
     * string when no product does. contactBillingModel must be set.
     */
    private fun saveToLocalContactEnhancementUUID(): String {
        for (productsItem in contactBillingModel!!.products) {
            if (productsItem.category.code == PreviewContactScope.COST_ENRICH_ID) {
                return productsItem.uuid
            }
        }
        return ""
    }

    /**
     * Same scan as the enhancement lookup, but for COST_ANALYSIS_ID.
     */
    private fun saveContactAnalysisUUID(): String {
        for (productsItem in contactBillingModel!!.products) {
            if (productsItem.category.code == PreviewContactScope.COST_ANALYSIS_ID) {
                return productsItem.uuid
            }
        }
        return ""
    }


    /************************************************
     * Balance
     */

    val isEnhanceContactAvailableForUse: Boolean
        get() = contactEnhancementLimit > contactEnhancementQuantity

    /**
     * Credits remain while the limit is greater than the quantity used. Example: limit 10 with
     * quantity 9 is available, but quantity 10 is not. The enhancement check above applies the
     * same rule to its own counters.
     */
    val isAnalyzeContactAvailableForUse: Boolean
        get() = contactAnalysisLimit > contactAnalysisQuantity

    /**
     * For each item, copies its limit and quantity into the enhancement counters when its
     * productUuid equals contactEnhancementUUID; otherwise copies them into the analysis counters
     * when it equals contactAnalysisUUID. Items that match neither are ignored. When several items
     * share a UUID, the last one wins. If both UUIDs were equal, only the enhancement counters
     * would be filled.
     */
    fun initBalance(billingSubscriptionsItems: ArrayList<BillingSubscriptionsItem>) {
        for (billingSubscriptionsItem in billingSubscriptionsItems) {
            val productUUID = billingSubscriptionsItem.productUuid
            if (productUUID == contactEnhancementUUID) {
                contactEnhancementLimit = billingSubscriptionsItem.limit
                contactEnhancementQuantity = billingSubscriptionsItem.quantity
            } else if (productUUID == contactAnalysisUUID) {
                contactAnalysisLimit = billingSubscriptionsItem.limit
                contactAnalysisQuantity = billingSubscriptionsItem.quantity
            }
        }
    }

    /**
     * Starts false, because the availability flag starts true; it changes only after initUUIDs
     * runs.
     */
    val isNeedDisplayAnalysisExample: Boolean
        get() = !isEnhancementAndAnalyzeAvailable


    /************************************************
     * API
     */

    fun apiGetPersonalityAnalysis(): Observable<Response<PersonalityInfo>> {
        // Requests the personality analysis using the code and strength stored in the contact's
        // personality assessment. A contact must be loaded.
        val contactPersonalityAssessment = contact!!.contactPersonalityAssessment
        return mUplineApi!!.apiGetPersonalityAnalysis("Bearer " + tokenAccountInstance, contactPersonalityAssessment.code,
                contactPersonalityAssessment.strength)
    }

    fun apiGetLocalization(localizationRequest: LocalizationRequest): Observable<Response<ArrayList<PersonalityInfoLocalizationItem>>> {

        // Unpacks the request and sends it together with the key pattern. The API receives skip
        // before take, the reverse of the order in which they are read here.
        val localization = localizationRequest.localizationID
        val localizationScope = localizationRequest.localizationScope
        val orderValue = localizationRequest.orderValue
        val ascending = localizationRequest.ascending
        val take = localizationRequest.take
        val skip = localizationRequest.skip

        // localizationPattern is evaluated at this point, so mPersonalityInfo and contact must
        // both be set before this request is built.
        return mEastusApi!!.apiGetLocalization("Bearer " + tokenAccountInstance, localizationPattern,
                localization, localizationScope, orderValue, ascending, skip, take)
    }

    /**
     * Localization key: [pattern].[code]_[from]_[to], followed by "_" and the char code
     * of every character of the assessment code.
     */

    private val localizationPattern: String
        get() {
            // Example: assessment code DI with intensity from 20 to 40 gives the pattern prefix,
            // then ".DI_20_40", then "_68_73", where 68 and 73 are the character codes of D and I.
            val minDiscIntensity = mPersonalityInfo!!.discIntensity.from
            val maxDiscIntensity = mPersonalityInfo!!.discIntensity.to
            val contactPersonalityAssessment = contact!!.contactPersonalityAssessment
            val localizationPatternStringBuilder = StringBuilder()
            localizationPatternStringBuilder.append(PreviewContactScope.CONTACT_LOCALIZATION_PATTERN)
                    .append(".")
                    .append(contactPersonalityAssessment.code)
                    .append("_")
                    .append(minDiscIntensity)
                    .append("_")
                    .append(maxDiscIntensity)


            // Each code character is appended as its numeric UTF-16 value through toInt. Codes
            // that differ only in letter case therefore produce different keys.
            for (ch in contactPersonalityAssessment.code.toCharArray()) {
                localizationPatternStringBuilder.append("_").append(ch.toInt())
            }

            val pattern = localizationPatternStringBuilder.toString()

            // The full key is written to the debug log every time this property is read.
            Timber.d("pattern is: %s", pattern)
            return pattern
        }


    /************************************************
     * [Localization Request]
     */

    fun setPersonalityInfo(personalityInfo: PersonalityInfo?) {
        // Must be called before initAnalysis, initTactics or any localization request, because all
        // of them read this field with !!.
        this.mPersonalityInfo = personalityInfo
    }

    /**
     * Builds a fresh request on every read. It uses the device's current language code, such as
     * "en", along with the fixed values ui-console, key, true, 0 and 10_000.
     */
    val localizationRequest: LocalizationRequest
        get() {

            val language = Locale.getDefault().language
            return LocalizationRequest(language, "ui-console", "key", true, 0, 10_000)
        }

    /**
     * Supplies the loaded contact's first name for the formatted section titles. Throws when no
     * contact is loaded.
     */
    private val contactFirstName: String
        get() = contact!!.firstName


    /***************************
     * Analysis View
     */

    fun initAnalysis(body: java.util.ArrayList<PersonalityInfoLocalizationItem>?) {

        // Builds eight sections in a fixed order: Summary, Behaviour, Emailing, Meeting,
        // Stressors, Energizers, Speaking and Working. Each text is found by exact key in body
        // through getValue, so a missing key or a null body leaves that text empty instead of
        // failing. The finished list replaces mListAnalysis only at the end.
        val listAnalysis = ArrayList<PersonalityInfoCustomModel>()
        val characteristics = mPersonalityInfo!!.characteristics

        /*
         * Summary
         */
        run {

            // Summary places both looked-up texts in the title slot and leaves the descriptions
            // empty, unlike the sections that follow.
            val customModel = PersonalityInfoCustomModel("Summary")

            val threeWordsValue = getValue(body, characteristics.threeWords)
            customModel.appendItem(TitleDescriptionModel(threeWordsValue, "", true))

            val briefValue = getValue(body, characteristics.brief)
            customModel.appendItem(TitleDescriptionModel(briefValue, "", true))
            listAnalysis.add(customModel)
        }

        /*
         * The Behaviour
         */
        run {
            // Behaviour, Emailing, Meeting and Stressors share one shape. First comes the
            // description text under an empty title, then the bullet points under a title
            // formatted from a string resource with the contact's first name.
            val behaviour = characteristics.behaviour
            val customModel = PersonalityInfoCustomModel("Behaviour")

            val descriptionValue = getValue(body, behaviour.description)
            customModel.appendItem(TitleDescriptionModel("", descriptionValue, true))

            // String.format inserts contactFirstName into the placeholder of the behaviour_bp
            // resource. If that resource had no placeholder, the name would simply not appear.
            val theBehaviourOfTheContact = String.format(
                    SingletonContext.getString(R.string.behaviour_bp),
                    contactFirstName
            )

            val bulletPointsKEY = behaviour.bulletPoints
            val bulletPointsValue = getValue(body, bulletPointsKEY)

            customModel.appendItem(TitleDescriptionModel(theBehaviourOfTheContact, bulletPointsValue))
            listAnalysis.add(customModel)
        }

        /*
         * Emailing
         */
        run {
            val emailing = characteristics.emailing
            val customModel = PersonalityInfoCustomModel("Emailing")

            val descriptionValue = getValue(body, emailing.description)
            customModel.appendItem(TitleDescriptionModel("", descriptionValue, true))

            val theBehaviourOfTheContact = String.format(
                    SingletonContext.getString(R.string.emailing_bp),
                    contactFirstName
            )

            val bulletPointsKEY = emailing.bulletPoints
            val bulletPointsValue = getValue(body, bulletPointsKEY)

            customModel.appendItem(TitleDescriptionModel(theBehaviourOfTheContact, bulletPointsValue))
            listAnalysis.add(customModel)
        }

        /*
         * Meeting
         */
        run {
            val meeting = characteristics.meeting
            val customModel = PersonalityInfoCustomModel("Meeting")

            val descriptionValue = getValue(body, meeting.description)
            customModel.appendItem(TitleDescriptionModel("", descriptionValue, true))

            val theBehaviourOfTheContact = String.format(
                    SingletonContext.getString(R.string.meeting_bp),
                    contactFirstName
            )

            val bulletPointsKEY = meeting.bulletPoints
            val bulletPointsValue = getValue(body, bulletPointsKEY)

            customModel.appendItem(TitleDescriptionModel(theBehaviourOfTheContact, bulletPointsValue))
            listAnalysis.add(customModel)
        }

        /*
         * Stressors
         */
        run {
            val stressors = characteristics.stressors
            val customModel = PersonalityInfoCustomModel("Stressors")

            val descriptionValue = getValue(body, stressors.description)
            customModel.appendItem(TitleDescriptionModel("", descriptionValue, true))

            val theBehaviourOfTheContact = String.format(
                    SingletonContext.getString(R.string.stressors_bp),
                    contactFirstName
            )

            val bulletPointsKEY = stressors.bulletPoints
            val bulletPoinstValue = getValue(body, bulletPointsKEY)

            customModel.appendItem(TitleDescriptionModel(theBehaviourOfTheContact, bulletPoinstValue))
            listAnalysis.add(customModel)
        }

        /*
         * Energizers
         */
        run {
            // Energizers, Speaking and Working Together have no description item. Each holds only
            // the bullet points under the name-formatted title.
            val energizers = characteristics.energizers
            val customModel = PersonalityInfoCustomModel("Energizers")

            val theBehaviourOfTheContact = String.format(
                    SingletonContext.getString(R.string.energizers_bp),
                    contactFirstName
            )

            val bulletPointsKEY = energizers.bulletPoints
            val bulletPoinstValue = getValue(body, bulletPointsKEY)

            customModel.appendItem(TitleDescriptionModel(theBehaviourOfTheContact, bulletPoinstValue))
            listAnalysis.add(customModel)
        }

        /*
         * Speaking
         */
        run {
            val speaking = characteristics.speaking
            val customModel = PersonalityInfoCustomModel("Speaking")

            val theBehaviourOfTheContact = String.format(
                    SingletonContext.getString(R.string.speaking_bp),
                    contactFirstName
            )

            val bulletPointsKEY = speaking.bulletPoints
            val bulletPoinstValue = getValue(body, bulletPointsKEY)

            customModel.appendItem(TitleDescriptionModel(theBehaviourOfTheContact, bulletPoinstValue))
            listAnalysis.add(customModel)
        }

        /*
         * Working Together
         */
        run {
            val workingTogether = characteristics.workingTogether
            val customModel = PersonalityInfoCustomModel("Working")

            val theBehaviourOfTheContact = String.format(
                    SingletonContext.getString(R.string.working_bp),
                    contactFirstName
            )

            val bulletPointsKEY = workingTogether.bulletPoints
            val bulletPoinstValue = getValue(body, bulletPointsKEY)

            customModel.appendItem(TitleDescriptionModel(theBehaviourOfTheContact, bulletPoinstValue))
            listAnalysis.add(customModel)
        }

        // The list is replaced as a whole, so repeated calls do not pile up sections.
        mListAnalysis = listAnalysis
    }



    /**
     * Builds eleven tactic sections in a fixed order. Most hold three items: name-formatted bullet
     * points, a this-happens-because text under a shared title, and a try-this text. Presentations
     * uses its resource title without the first name. Supporting Champion holds before-meeting and
     * during-meeting texts, Discussing Money a single untitled bullet list, and Creating Urgency
     * only its bullet points.
     */
    fun initTactics(body: ArrayList<PersonalityInfoLocalizationItem>?){
        val list = arrayListOf<PersonalityInfoCustomModel>()
        val characteristics = mPersonalityInfo!!.characteristics

        // The two shared titles are read once and reused by every three-item section.
        val happensBecauseTitle = SingletonContext.getString(R.string.this_happens_because)
        val tryThisTitle = SingletonContext.getString(R.string.try_this)

        // Each apply block fills its new section through appendItem on itself and then adds it to
        // list, so the order of these blocks is the display order.
        PersonalityInfoCustomModel("Booking a Meeting").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.booking_meeting_bp), contactFirstName),
                getValue(body, characteristics.bookingMeeting.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.bookingMeeting.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.bookingMeeting.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Pain Points").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.pain_points_bp), contactFirstName),
                getValue(body, characteristics.painPoints.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.painPoints.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.painPoints.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Giving the Pitch").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.giving_pitch_bp), contactFirstName),
                getValue(body, characteristics.givingPitch.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.givingPitch.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.givingPitch.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Presentations").apply {
            TitleDescriptionModel(SingletonContext.getString(R.string.presentations_bp),
                getValue(body, characteristics.presentations.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.presentations.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.presentations.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Building Rapport").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.building_rapport_bp), contactFirstName),
                getValue(body, characteristics.buildingRapport.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.buildingRapport.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.buildingRapport.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Problem Approach").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.problem_approach_bp), contactFirstName),
                getValue(body, characteristics.problemApproach.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.problemApproach.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.problemApproach.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Urgency & Pace").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.urgency_pace_bp), contactFirstName),
                getValue(body, characteristics.urgencyAndPace.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.urgencyAndPace.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.urgencyAndPace.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Handling Competition").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.handling_competition_bp), contactFirstName),
                getValue(body, characteristics.handlingCompetition.bulletPoints)
            ).let { appendItem(it) }
            TitleDescriptionModel(happensBecauseTitle,
                getValue(body, characteristics.handlingCompetition.thisHappensBecause),
                true
            ).let { appendItem(it) }
            TitleDescriptionModel(tryThisTitle,
                getValue(body, characteristics.handlingCompetition.tryThis)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Supporting Champion").apply {
            TitleDescriptionModel(SingletonContext.getString(R.string.supporting_champion_bm),
                getValue(body, characteristics.supportingChampion.beforeMeeting)
            ).let { appendItem(it) }
            TitleDescriptionModel(SingletonContext.getString(R.string.supporting_champion_sc),
                getValue(body, characteristics.supportingChampion.duringMeeting)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Discussing Money").apply {
            TitleDescriptionModel("",
                getValue(body, characteristics.discussingMoney.bulletPoints)
            ).let { appendItem(it) }
            list.add(this)
        }

        PersonalityInfoCustomModel("Creating Urgency").apply {
            TitleDescriptionModel(String.format(SingletonContext.getString(R.string.creating_urgency_bp), contactFirstName),
                getValue(body, characteristics.creatingUrgency.bulletPoints)
            ).let { appendItem(it) }
            list.add(this)
        }

        // Replaces the previous tactics list.
        mListTactics = list
    }

    /**
     * Keeps every item whose key contains the current pattern as a substring, so keys with extra
     * text around the pattern also match. A null body gives an empty list. Evaluating the pattern
     * needs mPersonalityInfo and contact, but only when body is non-null.
     */
    fun getLocalizationByPattern(body: ArrayList<PersonalityInfoLocalizationItem>?): ArrayList<PersonalityInfoLocalizationItem> {
        val newItems = arrayListOf<PersonalityInfoLocalizationItem>()
        body?.apply {
            val pattern = localizationPattern
            forEach { item ->
                if (item.key.contains(pattern)) {
                    newItems.add(item)
                }
            }
        }
        return newItems
    }

    /**
     * Returns the value of the first item whose key equals the given key exactly, or an empty
     * string when body is null or no key matches. The return inside forEach exits getValue itself,
     * because forEach is inline.
     */
    private fun getValue(body: ArrayList<PersonalityInfoLocalizationItem>?, pattern: String): String {
        body?.apply {
            forEach { item ->
                if (item.key == pattern) {
                    return item.value
                }
            }
        }
        return ""
    }




    /**
     * Sorts each custom field into one accumulator by its name. Some names must match exactly
     * (firstName, lastName, bio, gender, birthday, ageRange, location, email, phone, religious);
     * the rest match by prefix. The first matching branch wins, and fields that match no branch
     * are dropped. The accumulators are not cleared here, so a second call adds to what the first
     * gathered before initAdditionalObjects rebuilds the sections.
     */
    fun initAdditional() {
        val customField = contact!!.customFields
        if (customField != null && customField.size > 0) {
            for (field in customField) {
                // Null entries in the list are skipped.
                if (field == null) continue


                if (field.fieldName == "firstName") {
                    if (mObjectFirstName == null) {
                        mObjectFirstName = AdditionalModel("First Name")
                    }
                    mObjectFirstName?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "lastName") {
                    if (mObjectLastName == null) {
                        mObjectLastName = AdditionalModel("Last Name")
                    }
                    mObjectLastName?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "bio") {
                    if (mObjectBio == null) {
                        mObjectBio = AdditionalModel("Bio")
                    }
                    mObjectBio?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "gender") {
                    if (mObjectGender == null) {
                        mObjectGender = AdditionalModel("Gender")
                    }
                    mObjectGender?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "birthday") {
                    if (mObjectBirthday == null) {
                        mObjectBirthday = AdditionalModel("Birthday")
                    }
                    mObjectBirthday?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "ageRange") {
                    if (mObjectAgeRange == null) {
                        mObjectAgeRange = AdditionalModel("Age Range")
                    }
                    mObjectAgeRange?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName == "location") {
                    if (mObjectLocation == null) {
                        mObjectLocation = AdditionalModel("Location")
                    }
                    // Multi-valued fields pass addNewLine two things: whether the accumulator is
                    // still empty, and the capitalised value.
                    mObjectLocation?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectLocation!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("linkedIn")) {
                    if (mObjectLinkedIn == null) {
                        mObjectLinkedIn = AdditionalModel("LinkedIn")
                    }
                    mObjectLinkedIn?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectLinkedIn!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("twitter")) {
                    if (mObjectTwitter == null) {
                        mObjectTwitter = AdditionalModel("Twitter")
                    }
                    mObjectTwitter?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectTwitter!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("facebook")) {
                    if (mObjectFacebook == null) {
                        mObjectFacebook = AdditionalModel("Facebook")
                    }
                    mObjectFacebook?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectFacebook!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("instagram")) {
                    if (mObjectInstagram == null) {
                        mObjectInstagram = AdditionalModel("Instagram")
                    }
                    mObjectInstagram?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectInstagram!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("industry")) {
                    if (mObjectIndustry == null) {
                        mObjectIndustry = AdditionalModel("Industry")
                    }
                    mObjectIndustry?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectIndustry!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("mobile")) {
                    // Any name starting with mobile lands here, for example mobile.0 or mobile2.
                    if (mObjectMobile == null) {
                        mObjectMobile = AdditionalModel("Mobile")
                    }
                    mObjectMobile?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectMobile!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName == "email") {
                    // Only a name of exactly "email" reaches this branch. Names with the emails
                    // prefix are handled by the next test, and a name such as email2 matches
                    // neither and is dropped.
                    if (mObjectEmail == null) {
                        mObjectEmail = AdditionalModel("Email")
                    }
                    mObjectEmail?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName.startsWith("emails")) {
                    if (mObjectEmails == null) {
                        mObjectEmails = AdditionalModel("Additional Emails")
                    }
                    mObjectEmails?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectEmails!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName == "phone") {
                    // Same split as for email: a name of exactly "phone" lands here, names with
                    // the phones prefix go to the next branch, and a name such as phone2 goes
                    // nowhere.
                    if (mObjectPhone == null) {
                        mObjectPhone = AdditionalModel("Phone")
                    }
                    mObjectPhone?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName.startsWith("phones")) {
                    if (mObjectPhones == null) {
                        mObjectPhones = AdditionalModel("Additional Phone Numbers")
                    }
                    mObjectPhones?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectPhones!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("interest")) {
                    // Interests and skills show the capitalised field value. The hobbie, reading,
                    // sporting, music, dietConcerns, travel, owns and retail branches instead
                    // derive their text from the field name.
                    if (mObjectInterests == null) {
                        mObjectInterests = AdditionalModel("Interests")
                    }
                    mObjectInterests?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectInterests!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("skill")) {
                    if (mObjectSkills == null) {
                        mObjectSkills = AdditionalModel("Skills")
                    }
                    mObjectSkills?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectSkills!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("hobbie")) {
                    // The display text here comes from the field name through initBoolField; the
                    // field value is not used.
                    if (mObjectHobbies == null) {
                        mObjectHobbies = AdditionalModel("Hobbies")
                    }
                    mObjectHobbies?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectHobbies!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("reading")) {
                    if (mObjectReading == null) {
                        mObjectReading = AdditionalModel("Reading")
                    }
                    mObjectReading?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectReading!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("sporting")) {
                    if (mObjectSporting == null) {
                        mObjectSporting = AdditionalModel("Sporting")
                    }
                    mObjectSporting?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectSporting!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("music")) {
                    if (mObjectMusic == null) {
                        mObjectMusic = AdditionalModel("Music")
                    }
                    mObjectMusic?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectMusic!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("dietConcerns")) {
                    if (mObjectDietConcerns == null) {
                        mObjectDietConcerns = AdditionalModel("Diet Concerns")
                    }
                    mObjectDietConcerns?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectDietConcerns!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName == "religious") {
                    if (mObjectReligious == null) {
                        mObjectReligious = AdditionalModel("Religious")
                    }
                    mObjectReligious?.addItem(RawTextUtils.getCapsSentences(field.fieldValue))
                } else if (field.fieldName.startsWith("travel")) {
                    if (mObjectTravel == null) {
                        mObjectTravel = AdditionalModel("Travel")
                    }
                    mObjectTravel?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectTravel!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("automotive")) {
                    if (mObjectAutomotive == null) {
                        mObjectAutomotive = AdditionalModel("Automotive")
                    }
                    // Automotive values are added as they are, without capitalisation or
                    // addNewLine.
                    mObjectAutomotive?.addItem(field.fieldValue)
                } else if (field.fieldName.startsWith("household")) {
                    if (mObjectHousehold == null) {
                        mObjectHousehold = AdditionalModel("Household")
                    }
                    // Household sub-keys are recognised by substring. An unlisted sub-key still
                    // creates the Household accumulator but adds nothing to it. Example: the value
                    // 250 under homeValueEstimate becomes "Home Value Estimate: $250,000" followed
                    // by a newline.
                    val fieldN = field.fieldName
                    when {
                        fieldN.contains("dwellingType") -> mObjectHousehold?.addItem(
                            String.format(
                                "Dwelling Type: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("homeValueEstimate") -> mObjectHousehold?.addItem(
                            String.format(
                                "Home Value Estimate: $%s,000\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("yearsInHome") -> mObjectHousehold?.addItem(
                            String.format(
                                "Years In Home: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("loanToValueEstimate") -> mObjectHousehold?.addItem(
                            String.format(
                                "Loan To Value Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }

                } else if (field.fieldName.startsWith("financial")) {
                    if (mObjectFinancial == null) {
                        mObjectFinancial = AdditionalModel("Financial")
                    }
                    val fieldN = field.fieldName
                    when {
                        // financial.new values are added unformatted. bankruptcy adds only its
                        // capitalised value with a newline, and the remaining keys add a labelled
                        // line.
                        fieldN.contains("financial.new") -> mObjectFinancial?.addItem(field.fieldValue)
                        fieldN.contains("bankCard") -> mObjectFinancial?.addItem(
                            String.format(
                                "Bank Card: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("activeLineOfCredit") -> mObjectFinancial?.addItem(
                            String.format(
                                "Active Line of Credit: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("bankruptcy") -> mObjectFinancial?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("retailCard") -> mObjectFinancial?.addItem(
                            String.format(
                                "Retail Card: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("cashValueBalanceHouseholdEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Cash Value Balance Household Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("discretionaryIncomeEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Discretionary Income Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("financialDebtRangeEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Financial Debt Range Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("householdIncomeEstimate") -> mObjectFinancial?.addItem(
                            String.format(
                                "Household Income Estimate: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("netWorthRange") -> mObjectFinancial?.addItem(
                            String.format(
                                "Net Worth Range: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("owns")) {
                    if (mObjectOwns == null) {
                        mObjectOwns = AdditionalModel("Owns")
                    }
                    mObjectOwns?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectOwns!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("onlinePurchaser")) {
                    if (mObjectOnlinePurchaser == null) {
                        mObjectOnlinePurchaser = AdditionalModel("Online Purchaser")
                    }
                    mObjectOnlinePurchaser?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectOnlinePurchaser!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("retail")) {
                    if (mObjectRetail == null) {
                        mObjectRetail = AdditionalModel("Retail")
                    }
                    mObjectRetail?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectRetail!!.isEmpty(),
                            initBoolField(field.fieldName)
                        )
                    )
                } else if (field.fieldName.startsWith("catalog")) {
                    // Catalog fields create an accumulator only for recognised keys. books and
                    // beauty go under General Buying Categories, with text taken from the key
                    // name; spendingPattern and continuityShopper go under Shopping Habits with
                    // their values. All other catalog keys are dropped.
                    val fieldN = field.fieldName
                    if (fieldN.contains("catalog.books") || fieldN.contains("catalog.beauty")) {
                        if (mObjectCatalogGeneral == null) {
                            mObjectCatalogGeneral = AdditionalModel("General Buying Categories")
                        }
                        if (fieldN.contains("catalog.books")) {
                            mObjectCatalogGeneral?.addItem(
                                String.format(
                                    "%s\n", initBoolField(field.fieldName)
                                )
                            )
                        } else if (fieldN.contains("catalog.beauty")) {
                            mObjectCatalogGeneral?.addItem(
                                String.format(
                                    "%s\n", initBoolField(field.fieldName)
                                )
                            )
                        }
                    }
                    if (fieldN.contains("catalog.spendingPattern") || fieldN.contains("catalog.continuityShopper")) {
                        if (mObjectCatalogHabits == null) {
                            mObjectCatalogHabits = AdditionalModel("Shopping Habits")
                        }
                        if (fieldN.contains("catalog.spendingPattern")) {
                            mObjectCatalogHabits?.addItem(
                                String.format(
                                    "No Spending Data: %s\n",
                                    RawTextUtils.getCapsSentences(field.fieldValue)
                                )
                            )
                        } else if (fieldN.contains("catalog.continuityShopper")) {
                            mObjectCatalogHabits?.addItem(
                                String.format(
                                    "Continuity Shopper: %s\n",
                                    RawTextUtils.getCapsSentences(field.fieldValue)
                                )
                            )
                        }
                    }
                } else if (field.fieldName.startsWith("education")) {
                    if (mObjectEducation == null) {
                        mObjectEducation = AdditionalModel("Education")
                    }
                    // Education name, location and degree are added as bare values, while majors
                    // and endDate are added with labels.
                    val fieldN = field.fieldName
                    when {
                        fieldN.contains("education.name") -> mObjectEducation?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.location") -> mObjectEducation?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.degree") -> mObjectEducation?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.majors") -> mObjectEducation?.addItem(
                            String.format(
                                "Majors: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("education.endDate") -> mObjectEducation?.addItem(
                            String.format(
                                "End Date: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("currentCompany")) {
                    if (mObjectCurrentCompany == null) {
                        mObjectCurrentCompany = AdditionalModel("Current Company")
                    }
                    // Each current-company sub-key adds one labelled line, except name, which is
                    // added without a label.
                    val fieldN = field.fieldName
                    when {
                        fieldN.contains("currentCompany.name") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "%s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.title") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Title: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.role") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Role: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.founded") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Founded: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.location") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Location: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.website") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Website: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.industry") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Industry: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.startDate") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Start Date: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.size") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Size: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("currentCompany.linkedInUrl") -> mObjectCurrentCompany?.addItem(
                            String.format(
                                "Linkedin: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("neighbourhood")) {
                    if (mObjectNeighbourhood == null) {
                        mObjectNeighbourhood = AdditionalModel("Education")
                    }
                    // The first true branch wins, so each name adds at most one line. Example:
                    // neighbourhood.householdIncomeByState also contains
                    // neighbourhood.householdIncome, which is why that branch excludes it; the
                    // name then reaches the Household Income by State branch.
                    val fieldN = field.fieldName
                    when {
                        fieldN.contains("neighbourhood.new") -> mObjectNeighbourhood?.addItem(field.fieldValue)
                        fieldN.contains("neighbourhood.educationLevel") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Education Level: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.basicTractNumber") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Basic Tract Number: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.basicBlockGroup") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Basic Block Group: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.numberOfCarsInHousehold") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Number of Cars in Household: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.abovePovertyLevel") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Above Poverty Level: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.belowPovertyLevel") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Below Poverty Level: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.blueCollarEmployed") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Blue Collar Employed: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.divorcedOrSeparated") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Divorce or Separated: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.homesBuiltSince2000") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Homes Built Since2000: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.homeowner") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Homeowner: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.householdsWithChildren") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Households with Children: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.married") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Married: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.mobileHome") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Mobile Home: %s\n", RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.movedToAreaSince2000") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Moved to Area Since 2000: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.salariedProfessional") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Salaried Professional: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.singleFamilyHome") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Single Family Home: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.vehicleOwnership") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Vehicle Ownership: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.ageOfHouseholder") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Age of Householder: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.effectiveBuyingIncome") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Effective Buying Income: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.homeValue") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Home Value: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.householdIncome") && !fieldN.contains("neighbourhood.householdIncomeByState") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Household Income: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.householdIncomeByState") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Household Income by State: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.centileInState") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Centile in State: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.centileInUs") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Centile in Us: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                        fieldN.contains("neighbourhood.socioEconomicScore") -> mObjectNeighbourhood?.addItem(
                            String.format(
                                "Socio Economic Score: %s\n",
                                RawTextUtils.getCapsSentences(field.fieldValue)
                            )
                        )
                    }
                } else if (field.fieldName.startsWith("levels")) {
                    if (mObjectLevels == null) {
                        mObjectLevels = AdditionalModel("Levels")
                    }
                    mObjectLevels?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectLevels!!.isEmpty(),
                            RawTextUtils.getCapsSentences(field.fieldValue)
                        )
                    )
                } else if (field.fieldName.startsWith("experience")) {
                    if (mObjectExpirience == null) {
                        mObjectExpirience = AdditionalModel("Experience")
                    }
                    // Experience entries get a trailing newline appended to the value before
                    // capitalisation.
                    mObjectExpirience?.addItem(
                        RawTextUtils.addNewLine(
                            mObjectExpirience!!.isEmpty(),
                            RawTextUtils.getCapsSentences("${field.fieldValue}\n")
                        )
                    )
                }
            }
        }

        // Rebuilds the section list from every accumulator once the loop ends, including when the
        // contact had no custom fields.
        initAdditionalObjects()
    }

    // "a.bookReader" -> last dotted segment split on capitals, joined into readable text
    private fun initBoolField(field: String): String {
        // The first letter is capitalised before the split, so the first word keeps its capital;
        // how the parts are joined is up to RawTextUtils.modifyToString.
        return RawTextUtils.modifyToString(
            RawTextUtils.splitUppercased(
                RawTextUtils.capitalizeOnlyFirstLetter(
                    RawTextUtils.getLastSplittedValue(
                        ".",
                        field
                    )
                )
            )
        )
    }


    /**
     * Builds up to six sections in a fixed order: General, Interests & Hobbies, Household and
     * Financial, Shopping, Work And Education, and Neighborhood Info. Each non-null accumulator
     * becomes one item built from its title and description. mAdditionaAnalysis is replaced by a
     * new list first, so sections from an earlier build are dropped.
     */
    private fun initAdditionalObjects() {
        mAdditionaAnalysis = ArrayList()
        // _model is reassigned for each section after the previous one has been added or
        // discarded.
        var _model = PersonalityInfoCustomModel("General")
        mObjectFirstName?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectLastName?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectBio?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectGender?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectBirthday?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectAgeRange?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectLocation?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectLinkedIn?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectTwitter?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectFacebook?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectInstagram?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectIndustry?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectPhone?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectPhones?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectEmail?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectEmails?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectMobile?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectAutomotive?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectExperience?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        // A section is kept only when it received at least one item. The result can therefore hold
        // anywhere from zero to six sections, and isAdditionalInfoAvailable is false when none are
        // kept.
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }

        _model = PersonalityInfoCustomModel("Interests & Hobbies")
        mObjectInterests?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectSkills?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectHobbies?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectReading?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectSporting?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectMusic?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectDietConcerns?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectReligious?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectTravel?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }

        _model = PersonalityInfoCustomModel("Household and Financial")
        mObjectHousehold?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectOwns?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectFinancial?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }

        _model = PersonalityInfoCustomModel("Shopping")
        mObjectOnlinePurchaser?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectRetail?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectCatalogHabits?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectCatalogGeneral?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }
        _model = PersonalityInfoCustomModel("Work And Education")
        mObjectEducation?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectCurrentCompany?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        mObjectExpirience?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }
        _model = PersonalityInfoCustomModel("Neighborhood Info")
        mObjectNeighbourhood?.let { obj ->
            _model.appendItem(TitleDescriptionModel(obj.title, obj.description, true))
        }
        if(_model.getSectionItems().size > 0) {
            mAdditionaAnalysis?.add(_model)
        }
    }



    /**
     * This check and the contact flag checks below read from the loaded contact and throw when
     * none is loaded.
     */
    fun isContactHasElementsForSearch(): Boolean {
        return contact!!.containsElementsForEnhancement()
    }


    fun isContactHasLinkedIn(): Boolean {
        return contact!!.isElementsContainsLinkedIn
    }


    /**
     * These three checks report whether the matching build produced any sections. Each is false
     * before its init method runs.
     */
    fun isAdditionalInfoAvailable(): Boolean {
        return mAdditionaAnalysis != null && mAdditionaAnalysis!!.size > 0
    }

    fun isAnalysisInfoAvailable(): Boolean {
        return mListAnalysis != null && mListAnalysis!!.size > 0
    }

    fun isTacticsInfoAvailable(): Boolean {
        return mListTactics != null && mListTactics!!.size > 0
    }

    fun isEnhancementUsed(): Boolean {
        return contact!!.isEnriched
    }

    fun isDateEnhanceAvailable(): Boolean {
        return contact!!.isDateEnhanceAvailable
    }

    fun isLeadSearch(): Boolean {
        return contact!!.isLeadSearch
    }


    /**
     * Stores the networking plan code, or an empty string when no body arrived. isFreeUser
     * compares it with networking_free.
     */
    fun initAccountSubscriptionNetworking(body: ContactBillingModel?) {
        setAccountSubscriptionNetworkingInstance(
            body?.let { it.plan.code } ?: ""
        )
    }

    /**
     * Marketing counterpart of the method above; isFreeUser compares it with marketing_free.
     */
    fun initAccountSubscriptionMarketing(body: ContactBillingModel?) {
        setAccountSubscriptionMarketingInstance(
            body?.let { it.plan.code } ?: ""
        )
    }

    // A user on either free plan is treated as a free user
    private val isFreeUser: Boolean
        get() = getAccountSubscriptionMarketingInstance() == "marketing_free" || getAccountSubscriptionNetworkingInstance() == "networking_free"

    /**
     * Shows one dialog, chosen by priority. Without enhancement credits: free users get the
     * free-user dialog; other users get the after-year dialog when date enhancement is
     * unavailable, and the empty-credits dialog otherwise. With credits: missing searchable data
     * shows not-enough-data, then the date check shows after-year. When every check passes, no
     * dialog is shown. Example: limit 5, quantity 5, a paid user and date enhancement available
     * lead to the empty-credits dialog.
     */
    fun showSituationDialogEnhancement() {
        if (!isEnhanceContactAvailableForUse) {
            if (isFreeUser) {
                mContext.showDialogEmptyCreditsFreeUser()
            } else if (!isDateEnhanceAvailable()) {
                mContext.showDialogAfterYear()
            } else {
                mContext.showDialogEmptyCredits()
            }
        } else if (!isContactHasElementsForSearch()) {
            mContext.showDialogNotEnoughData()
        } else if (!isDateEnhanceAvailable()) {
            mContext.showDialogAfterYear()
        }
    }

    /**
     * Checks run in this order. Credits come first (free-user or empty-credits dialog), then
     * analysis in progress, analysis already done, and a missing LinkedIn element. A contact that
     * is not yet enriched gets showDialogCompliteStepOne when it has elements for search, and
     * showDialogCompliteStepOneReturnToContact otherwise. An enriched contact that passes every
     * check gets no dialog.
     */
    fun showSituationDialogAnalysis() {
        if (!isAnalyzeContactAvailableForUse) {
            if (isFreeUser) mContext.showDialogEmptyCreditsFreeUser()
            else
                mContext.showDialogEmptyCredits()
        } else {
            if (contact!!.isAnalysisInProgress) {
                mContext.showDialogAnalysisOnPanding()
            } else if (contact!!.isAnalysisUsed) {
                mContext.showDialogAnalysisDone()
            } else if (!isContactHasLinkedIn()) {
                mContext.showDialogNotEnoughDataForAnalysis()
            } else if (!contact!!.isEnriched) {
                if (isContactHasElementsForSearch()) {
                    mContext.showDialogCompliteStepOne()
                } else {
                    mContext.showDialogCompliteStepOneReturnToContact()
                }
            }
        }
    }

    fun showShortAnalysis(info: ContactEnhancementInfo) {
        mContext.gotoContactShortAnalysisInfo(info)
    }

    /**
     * Maps known source codes to spaced labels, for example BulkImportCsv becomes "Bulk Import
     * Csv". Other, null, empty and any unknown code all give an empty string.
     */
    fun getContactSourceValue(contactSource: String?): CharSequence {
        var result = ""
        if (!RawTextUtils.isEmpty(contactSource)) {
            when (contactSource) {
                "Other" -> result = ""
                "BulkImportLinkedIn" -> result = "Bulk Import LinkedIn"
                "BulkImportEmail" -> result = "Bulk Import Email"
                "BulkImportCsv" -> result = "Bulk Import Csv"
                "LeadSearch" -> result = "Lead Search"
                "BulkImportMobile" -> result = "Bulk Import Mobile"
            }
        }
        return result
    }

    // Marks the first item in the "new" state
    fun initSalesList(body: SalesPlanResponse): SalesPlanResponse {
        // Later new items and items in other states are left untouched, including any isFirstNew
        // flag they already carry. The same body object is updated and returned. Example: statuses
        // done, new, new flag only the second item.
        val planList = body.trackedLeadSalesPlanItems
        if (!planList.isNullOrEmpty()) {
            var first = false
            planList.forEach { data ->
                if (!first && data.status == SalesPlanScope.Names.SALES_PLAN_STATE_NEW) {
                    data.isFirstNew = true
                    first = true
                }
            }
        }

        body.trackedLeadSalesPlanItems = planList

        return body
    }

    /**
     * Passes the stored plan, which may be null, to the fragment's sales AI screen.
     */
    fun showSalesPlan() {
        mContext.showSalesAI(mSalesPlan)
    }

    fun showNotSelectedBusinessProfileDialog() {
        mContext.showNotSelectedBusinessProfileDialog()
    }

    fun showNavLimitErrorDialog() {
        mContext.showNavLimitErrorDialog()
    }

    fun showNavServiceAccountErrorDialog() {
        mContext.showNavServiceAccountErrorDialog()
    }

    private fun initTitle(sectionTitle: String): String {
        return sectionTitle
    }
}
