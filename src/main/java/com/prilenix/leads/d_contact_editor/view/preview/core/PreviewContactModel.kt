package com.prilenix.leads.d_contact_editor.view.preview.core

import android.text.SpannableString
import android.text.style.UnderlineSpan

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.AdditionalModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.BillingSubscriptionsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactLeadCreateRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.CopilotData
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisResult
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementRequestBody
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementResponseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.PersonalityInfo
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.utility.action.ElementActionHelper
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response

import timber.log.Timber

/**
 * Reads the fragment's activity once, at construction. A detached fragment passes null. An
 * activity that is not an RxAppCompatActivity throws ClassCastException here.
 */
class PreviewContactModel(
    private val mContext: PreviewContactFragment,
    rxSharedPreferences: RxSharedPreferences?,
    apiServiceHolder: APIServiceHolder
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * Error display is delegated to the owning fragment. The same holds for the two overloads
     * below.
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

    var contactID: String? = null

    var contactDiskType: String? = null

    var contactBillingModel: ContactBillingModel? = null

    var contact: Contact? = null

    // api
    private val mUplineApi: UplineApi?

    // api
    private val mEastusApi: EastusApi?
    var mCopilotData: CopilotData? = null
    var mSalesPlan: SalesPlanResponse? = null
    private var mBusinessProfiles: ArrayList<NavLiteBusinessProfile>? = null

    /**
     * Starts at -1, so businessProfileValue shows the placeholder until an id from the profile
     * list is assigned.
     */
    var selectedBusinessProfile: Int? = -1
    var mSession: NavChatExecuteResponse? = null
    var mServiceAccount: AIBotServiceAccountResponse? = null

    // Enhance Analysis Variables
    private var isEnhancementAndAnalyzeAvailable = true
    private var contactEnhancementUUID: String? = null
    private var contactAnalysisUUID: String? = null

    // Email, Phones
    private var mObjectEmail: AdditionalModel? = null
    private var mObjectPhone: AdditionalModel? = null
    private var mObjectMobile: AdditionalModel? = null
    private var mObjectEmails: AdditionalModel? = null
    private var mObjectPhones: AdditionalModel? = null

    private var mPersonalityInfo: PersonalityInfo? = null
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
    private var mListAnalysis: ArrayList<PersonalityInfoCustomModel>? = null
    private var mAdditionaAnalysis: ArrayList<PersonalityInfoCustomModel>? = null

    // Actions Variables
    private var mContactListItemDeleteActionItem: ContactListItem? = null
    /**
     * A null element is ignored. Analytics fire only for elements in group 2, and only after the
     * action has been started.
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
     * Every event carries the organization domain and account id together with the given activity
     * type.
     */
    fun sendSalesAnalytics(analyticsSalesType: String) {
        initFirebaseAnalytics(FireBaseAnalyticsModel("organization_name", accountTeamDomainName),
                FireBaseAnalyticsModel("account_id", accountId),
                FireBaseAnalyticsModel("sales_activity_type", analyticsSalesType))
    }

    /**
     * Shows the name of the profile whose id equals selectedBusinessProfile. If several profiles
     * share that id, the last one wins. A matching profile with a null name yields an empty
     * string, not the placeholder.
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
            // Reached when the list is null, empty, or has no matching id (for example, while
            // selectedBusinessProfile is still -1 or null). In that case the localized placeholder
            // is shown, underlined across its full length.
            if (isDefaultValue) {
                businessProfileValue = SpannableString(SingletonContext.getString(R.string.business_profile))
                businessProfileValue.setSpan(UnderlineSpan(), 0, businessProfileValue.length, 0)
            }
            return businessProfileValue
        }

    /**
     * Keeps the caller's list itself, so later changes to it show up in every getter below.
     */
    fun setBusinessProfiles(profiles: ArrayList<NavLiteBusinessProfile>?) {
        mBusinessProfiles = profiles
    }

    val isBusinessProfilesExists: Boolean
        get() = mBusinessProfiles != null && mBusinessProfiles!!.size > 0
    val businessProfilesSize: Int
        get() = if (mBusinessProfiles != null) mBusinessProfiles!!.size else 0

    /**
     * When nothing is stored, a new empty list is returned each time, and adding to it does not
     * change the model. Otherwise the stored list itself is returned.
     */
    fun getBusinessProfiles(): ArrayList<NavLiteBusinessProfile> {
        return if (mBusinessProfiles != null) mBusinessProfiles!! else ArrayList()
    }

    fun initCreateLead(): Observable<Response<SalesPlanResponse>> {
        // An absent profile, session, contact or service account is sent as null rather than
        // stopping the request.
        val businessProfileID = selectedBusinessProfile
        val sessionID = if (mSession != null) mSession!!.id else null
        // This local shadows the contactID property. The request takes its id from contact, not
        // from that property.
        val contactID = if (contact != null) contact!!.id else null
        val serviceAccountID = if (mServiceAccount != null) mServiceAccount!!.id else null
        // The first two arguments are fixed literals; only the four ids vary per call.
        val contactLeadCreateRequest = ContactLeadCreateRequest("Lead", "Product", businessProfileID, sessionID, contactID, serviceAccountID)
        // Fails with a NullPointerException here, when the call is made, if the holder gave no
        // Eastus API. The same applies to every other !! on the API fields.
        return mEastusApi!!.initCreateLead("Bearer " + tokenAccountInstance, contactLeadCreateRequest)
    }

    fun initDeleteLead(): Observable<Response<Void?>> {
        // With no sales plan loaded, the delete request is still issued, with a null id.
        val id = if (mSalesPlan != null) mSalesPlan!!.id else null
        return mEastusApi!!.initDeleteLead("Bearer " + tokenAccountInstance, id)
    }

    fun getProfile(businessProfileID: Int): Observable<Response<NavBusinessProfile?>> {
        return mEastusApi!!.getProfile("Bearer " + tokenAccountInstance, businessProfileID)
    }

    fun getProfiles(): Observable<Response<ArrayList<NavLiteBusinessProfile>>> {
        val navAIBusinessProfileRequest = NavAIBusinessProfileRequest(false)
        return mEastusApi!!.getProfiles("Bearer " + tokenAccountInstance, 0, 1000, true, navAIBusinessProfileRequest)
    }

    fun getUserSubscriptionsMarketing(email: String?): Observable<Response<ContactBillingModel>> {
        return mUplineApi!!.getUserSubscriptionsMarketing("Bearer " + tokenAccountInstance, email)
    }

    fun getUserSubscriptionsNetworking(email: String?): Observable<Response<ContactBillingModel>> {
        return mUplineApi!!.getUserSubscriptionsNetworking("Bearer " + tokenAccountInstance, email)
    }

    fun getProductSubscriptions(uuid: String?): Observable<Response<ArrayList<BillingSubscriptionsItem>>> {
        return mUplineApi!!.getProductSubscriptions("Bearer " + tokenAccountInstance, uuid)
    }

    ////----- Web calls
    ///////////////////////
    fun apiEnhanceContact(contactID: String?): Observable<Response<EnhancementResponseModel>> {
        val accessToken = tokenAccountInstance
        // The body carries the account's email-plus-timestamp value, which is also written to the
        // debug log.
        val enhancementRequestBody = EnhancementRequestBody(accountEmailTimestampInstance, contactID)
        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)
        return mUplineApi!!.apiEnhanceContact("Bearer $accessToken", enhancementRequestBody)
    }

    fun apiAnalysisContact(contactID: String?): Observable<Response<EnhancementAnalysisResult>> {
        val accessToken = tokenAccountInstance
        val enhancementAnalysisRequest = EnhancementAnalysisRequest(true, contactID)
        // Logs the email-plus-timestamp value even though this request body does not include it.
        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)
        return mUplineApi!!.apiAnalysisContact("Bearer $accessToken", enhancementAnalysisRequest)
    }

    ///// Init further content
    ////////////////////////
    init {
        // Runs after all property initializers above, since it is the last initializer in the
        // class. Either API may be null; nothing is checked until a call uses it.
        mUplineApi = apiServiceHolder.apiUpline()
        mEastusApi = apiServiceHolder.apiEastus()
    }
}
