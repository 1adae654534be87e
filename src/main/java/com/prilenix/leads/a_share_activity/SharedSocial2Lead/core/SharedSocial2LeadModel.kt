/*
 * Backs a share-to-lead screen. It keeps the state the fragment builds up (chosen business
 * profile, bot service account, chat session, tracked lead, image URL) and turns it into
 * authenticated requests against the two API services from APIServiceHolder. Each request method
 * builds a Bearer header from the inherited account token and returns an Observable of the raw
 * Retrofit Response, so the caller handles subscribing and errors. Session and lead requests read
 * mServiceAccount, selectedBusinessProfile and mSession, so those must be filled from earlier
 * responses first. Dialogs and navigation are passed back to the fragment.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.core

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.style.UnderlineSpan

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.account.StatisticsNowSite
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAISessionRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatSession
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactLeadCreateRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadWithBusinessProfileResponse
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response

/**
 * The fragment's activity is cast for the base class, so the fragment must already be attached to
 * an RxAppCompatActivity when this model is built.
 */
class SharedSocial2LeadModel(private val mContext: SharedSocial2LeadFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences): BaseActionModel(
    mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Starts empty and is sent unchanged as the contact id in initCreateLead.
     */
    var mContactId: String = ""

    /**
     * Written only through saveImageURL.
     */
    var resourceUrl: String? = null
        private set
    /**
     * -1 means no profile. Only getSelectedLiteBusinessProfile reads it, while
     * selectedBusinessProfile drives the requests and the label.
     */
    var mProfileID: Int = -1
    /**
     * getSession and createSession force-unwrap this, so setting it to null makes them throw; the
     * default -1 is sent as is.
     */
    var selectedBusinessProfile: Int? = -1

    var mTrackedLead: TrackedLeadResponse? = null
    var mTrackedLeadWithBusinessProfile: TrackedLeadWithBusinessProfileResponse? = null
    var mBusinessProfiles: ArrayList<NavLiteBusinessProfile>? = null
    var selectedVisionImageURL: String = ""
    /**
     * Its id goes into initCreateLead and addTrackedLeadWithBusinessProfile; null sends a null
     * session id.
     */
    var mSession: NavChatExecuteResponse? = null
    /**
     * When null, the session calls send -1 as the service account id, but initCreateLead sends
     * null.
     */
    var mServiceAccount: AIBotServiceAccountResponse? = null

    fun getPermissionListener(): PermissionListener {
        // The fragment itself is passed as the PermissionListener.
        return mContext
    }


    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }
    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }


    fun getContext(): Context? {
        return mContext.getContext()
    }

    // Uses the content provider's display name, otherwise the last segment of the uri path
    @SuppressLint("Range")
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            // The cursor is null when the fragment has no context or the provider returns nothing;
            // finally closes it on every path.
            val cursor: Cursor? = getContext()?.contentResolver?.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex gives -1 when the provider lacks the column, leaving result
                    // null so the path fallback runs.
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex)
                    }
                }
            } finally {
                cursor?.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != -1) {
                result = result?.substring(cut?.plus(1)!!)
            }
        }
        return result
    }

    //ANALYTICS
    fun doSendStatistics(): Observable<Response<Void>> {
        val apiEastus = apiServiceHolder.apiEastus()
        // accountEmailTimestampInstance and statisticList come from the base model and are sent
        // with the fixed AppScope statistics id.
        val statisticsModel = StatisticsNowSite(accountEmailTimestampInstance,
            AppScope.STATISTICS_ID, statisticList)
        return apiEastus!!.sendStatistics("Bearer $tokenAccountInstance", statisticsModel)
    }

    fun apiUploadFileURL(fileName: String): Observable<Response<UploadURLModel>> {
        val apiEastus = apiServiceHolder.apiEastus()
        // The upload URL request is keyed by account id and file name, under the fixed
        // "SharedImage" label.
        return apiEastus!!.getBlobStorageUploadSocialURL("Bearer $tokenAccountInstance",
            accountId,
            fileName,
            "SharedImage")
    }

    fun getProfiles(): Observable<Response<ArrayList<NavLiteBusinessProfile>>> {
        val apiEastus = apiServiceHolder.apiEastus()
        // The body and the 0, 1000 and true arguments are all fixed, so every call sends the same
        // request.
        val body = NavAIBusinessProfileRequest(false)
        return apiEastus!!.getProfiles("Bearer $tokenAccountInstance",
            0,
            1000,
            true,
            body)
    }

    fun getProfile(businessProfileID: Int): Observable<Response<NavBusinessProfile>> {
        val apiEastus = apiServiceHolder.apiEastus()
        return apiEastus!!.getProfile("Bearer $tokenAccountInstance", businessProfileID)
    }

    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        // Unlike the other calls, this goes to the second service and is keyed by the account
        // email timestamp.
        val apiUpline = apiServiceHolder.apiUpline()
        return apiUpline!!.getNowAIProfile("Bearer $tokenAccountInstance", accountEmailTimestampInstance)
    }


    fun getSession(): Observable<Response<NavChatExecuteResponse>> {
        val apiEastus = apiServiceHolder.apiEastus()
        // Builds the same NavChatSession as createSession but wraps it in NavAISessionRequest.
        val request  = NavAISessionRequest(
            NavChatSession(
                mServiceAccount?.id ?: -1,
                selectedBusinessProfile!!)
        )
        return apiEastus!!.getNavSession("Bearer $tokenAccountInstance", request)
    }

    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        val apiEastus = apiServiceHolder.apiEastus()
        return apiEastus!!.getBotServiceAccount("Bearer $tokenAccountInstance")
    }

    fun createSession(): Observable<Response<NavChatExecuteResponse>> {
        val apiEastus = apiServiceHolder.apiEastus()
        return apiEastus!!.createNavSession("Bearer $tokenAccountInstance", NavChatSession(
            mServiceAccount?.id ?: -1 , selectedBusinessProfile!!))
    }


    //LEAD
    fun initCreateLead(): Observable<Response<SalesPlanResponse>> {
        val apiEastus = apiServiceHolder.apiEastus()
        // Fixed "Lead" and "Product" labels plus the current profile, session, contact and service
        // account ids; any of these still null is sent as null.
        return apiEastus!!.initCreateLead("Bearer $tokenAccountInstance", ContactLeadCreateRequest(
            "Lead",
            "Product",
            selectedBusinessProfile,
            mSession?.id,
            mContactId,
            mServiceAccount?.id
        ))
    }

    fun addTrackedLead(imageUrl: String): Observable<Response<TrackedLeadResponse>> {
        val apiEastus = apiServiceHolder.apiEastus()
        // Only the image URL is set; the profile-aware variant below also fills the labels and
        // session id.
        val request = TrackedLeadRequest(
            null,
            null,
            imageUrl,
            null)
        return apiEastus!!.addTrackedLead("Bearer $tokenAccountInstance", request)
    }


    fun addTrackedLeadWithBusinessProfile(imageUrl: String): Observable<Response<TrackedLeadWithBusinessProfileResponse>> {
        val apiEastus = apiServiceHolder.apiEastus()
        return apiEastus!!.addTrackedLeadWithBusinessProfile("Bearer $tokenAccountInstance",
            TrackedLeadRequest(
                "Lead",
                "Product",
                imageUrl,
                mSession?.id)
        )
    }

    /**
     * The loop has no break, so with duplicate ids the last match wins. Example:
     * selectedBusinessProfile 5 and ids [3, 5] give profile 5's name, or "" if that name is null.
     * No match or no list gives the underlined default string.
     */
    fun getBusinessProfileValue(): SpannableString {
        var businessProfileValue = SpannableString("")
        var isDefaultName = true
        if (mBusinessProfiles != null) {
            for (profile in mBusinessProfiles!!) {
                if (profile.id == selectedBusinessProfile) {
                    businessProfileValue = SpannableString(profile.businessName ?: "")
                    isDefaultName = false
                }
            }
        }

        if (isDefaultName) {
            businessProfileValue =
                SpannableString(SingletonContext.getString(R.string.business_profile))
            // Flags 0 on a span covering the whole default text.
            businessProfileValue.setSpan(
                UnderlineSpan(),
                0,
                businessProfileValue.length,
                0
            )
        }
        return businessProfileValue
    }

    fun isBusinessProfilesExists(): Boolean {
        // An empty list counts the same as no list.
        return mBusinessProfiles != null && mBusinessProfiles!!.size > 0
    }

    fun getBusinessProfilesSize(): Int {
        return if (mBusinessProfiles != null) {
            mBusinessProfiles!!.size
        } else {
            0
        }
    }

    /**
     * Matches on mProfileID, not selectedBusinessProfile, and keeps the last match.
     */
    private fun getSelectedLiteBusinessProfile(): NavLiteBusinessProfile? {
        var profile: NavLiteBusinessProfile? = null
        if (mBusinessProfiles != null) {
            for (p in mBusinessProfiles!!) {
                if (p.id != null && p.id == mProfileID) {
                    profile = p
                }
            }
        }
        return profile
    }

    fun setBusinessProfiles(profiles: ArrayList<NavLiteBusinessProfile>?) {
        mBusinessProfiles = profiles
    }

    fun getBusinessProfiles(): ArrayList<NavLiteBusinessProfile> {
        // When the field is null a new empty list is returned without being stored, so adding to
        // it does not change the model.
        return mBusinessProfiles?: ArrayList()
    }

    fun showNavServiceAccountErrorDialog() {
        mContext.showNavServiceAccountErrorDialog()
    }

    fun saveImageURL(resourceUrl: String?) {
        this.resourceUrl = resourceUrl
    }

    //HELPERS
    fun showPermissionSettings(cameraPermission: Boolean, galleryPermission: Boolean) {
        mContext.showPermissionSettings(cameraPermission, galleryPermission)
    }

    fun showErrorFileFormat() {
        // colorPrimary must hold a String that Color.parseColor accepts. Otherwise reading or
        // parsing it throws.
        mContext.showErrorFileFormat(Color.parseColor(colorPrimary.get()))
    }

    fun sharedIsComplete(isShareComplete: Boolean) {
        // sharedComplete is inherited from the base model.
        sharedComplete = isShareComplete
    }

    fun showContactPreview(contactID: String) {
        // Navigation to the contact starts before the hosting activity is finished.
        mContext.splashActivity(contactID)
        finishActivity()
    }
}
