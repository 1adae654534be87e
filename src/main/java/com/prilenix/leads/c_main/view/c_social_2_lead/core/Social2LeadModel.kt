/*
 * Backs the social-to-lead screen by pairing its fragment with REST calls. Each API method builds
 * a Bearer header from the account token inherited from BaseActionModel and returns the Retrofit
 * response Observable for the caller to subscribe to and store. Fields such as mBusinessProfiles,
 * selectedBusinessProfile, mServiceAccount and mSession carry state between calls. So the service
 * account and a selected profile should be stored before a session is requested, and mSession
 * before a tracked lead with business profile is added. Dialogs, camera, gallery and permission
 * prompts are forwarded straight to the fragment.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.style.UnderlineSpan

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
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
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadWithBusinessProfileResponse
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment

import io.reactivex.Observable

import retrofit2.Response

/**
 * The fragment's activity is cast with a nullable cast. A detached fragment therefore hands null
 * to the base class, while an activity that is not an RxAppCompatActivity throws
 * ClassCastException.
 */
class Social2LeadModel(private val mContext : Social2LeadFragment, private val apiServiceHolder : APIServiceHolder, rxSharedPreferences: RxSharedPreferences) : BaseActionModel((mContext.activity as RxAppCompatActivity?), rxSharedPreferences) {

    /**
     * The hosting fragment itself is passed as the PermissionListener.
     */
    val permissionListener : PermissionListener
        get() = mContext

    /**
     * Null while the fragment is not attached; getFileName then gets no cursor and falls back to
     * the URI path.
     */
    val context : Context?
        get() = mContext.context

    override fun showErrorDialog(throwable: Throwable) = mContext.showErrorDialog(throwable)

    override fun showErrorDialog(throwable: Throwable, action:Int) = mContext.showErrorDialog(throwable, action)

    override fun showErrorMessage(errorMessage : String) = mContext.showErrorMessage(errorMessage)

    var selectedVisionImageURL = ""

    /**
     * Only saveImageURL writes this, since the setter is private.
     */
    var resourceUrl : String? = null
        private set

    fun setSelectedImageURI(imageUrl : String) {
        this.selectedVisionImageURL = imageUrl
    }

    /**
     * Resolves a display name for a picked file. A URI whose scheme is exactly "content"
     * (case-sensitive) is looked up through the content resolver's DISPLAY_NAME column. Any other
     * URI, or a lookup that finds no row or column, uses the last path segment instead.
     */
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if ("content".equals(uri.scheme, ignoreCase = false)) {
            val cursor = context?.contentResolver?.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex)
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the column throws.
                cursor?.close()
            }
        }
        // Example: path "/storage/pics/a.jpg" gives lastIndexOf 13 and result "a.jpg"; a path
        // without '/' gives -1 and is returned whole.
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut == null || cut != -1)
                result = result?.substring(cut!! + 1)
        }
        return result
    }

    /**
     * Sends the inherited statisticList tagged with the account email timestamp and
     * AppScope.STATISTICS_ID; api!! throws if the holder returns no eastus service.
     */
    fun doSendStatistics() : Observable<Response<Void>>  {
        val api = apiServiceHolder.apiEastus()

        val statisticsList = statisticList

        val statisticsNowSite = StatisticsNowSite(
            this.accountEmailTimestampInstance ,
            AppScope.STATISTICS_ID,
            statisticsList)

        return api!!.sendStatistics("Bearer ${this.tokenAccountInstance}", statisticsNowSite)
    }

    /**
     * Requests an upload URL for fileName under the current account, always with the fixed
     * category "SharedImage".
     */
    fun apiUploadFileURL(fileName : String) : Observable<Response<UploadURLModel>> {
        val api = apiServiceHolder.apiEastus()

        val accountId = this.accountId

        return api!!.getBlobStorageUploadSocialURL("Bearer ${this.tokenAccountInstance}", accountId, fileName, "SharedImage")
    }

    /**
     * Passes the fixed arguments 0, 1000 and true and a request built with false; the caller keeps
     * the list through setBusinessProfiles.
     */
    fun getProfiles(): Observable<Response<ArrayList<NavLiteBusinessProfile>>> {
        val eastusAPI = apiServiceHolder.apiEastus()
        val req = NavAIBusinessProfileRequest(false)
        return eastusAPI!!.getProfiles("Bearer ${this.tokenAccountInstance}", 0, 1000, true, req)
    }

    fun getProfile(businessProfileID : Int) : Observable<Response<NavBusinessProfile>> {
        val api =  apiServiceHolder.apiEastus()
        return api!!.getProfile("Bearer ${this.tokenAccountInstance}", businessProfileID)
    }

    /**
     * Goes to the upline service rather than eastus, keyed by the account email timestamp.
     */
    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val uplineAPI = apiServiceHolder.apiUpline()
        return uplineAPI!!.getNowAIProfile("Bearer ${this.tokenAccountInstance}", this.accountEmailTimestampInstance)
    }

    /**
     * The service account id falls back to -1 when no getBotServiceAccount result is stored in
     * mServiceAccount. selectedBusinessProfile!! throws only if it was set to null; its default of
     * -1 passes.
     */
    fun getSession(): Observable<Response<NavChatExecuteResponse>> {
        val api =  apiServiceHolder.apiEastus()
        return api!!.getNavSession("Bearer ${this.tokenAccountInstance}", NavAISessionRequest(NavChatSession(mServiceAccount?.id?: -1, this.selectedBusinessProfile!!)))
    }

    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        val api =  apiServiceHolder.apiEastus()
        return api!!.getBotServiceAccount("Bearer ${this.tokenAccountInstance}")
    }

    var mSession : NavChatExecuteResponse? = null

    /**
     * Same session payload as getSession, but sent unwrapped to the create endpoint.
     */
    fun createSession(): Observable<Response<NavChatExecuteResponse>> {
        val api =  apiServiceHolder.apiEastus()
        return api!!.createNavSession("Bearer ${this.tokenAccountInstance}", NavChatSession(mServiceAccount?.id?: -1, this.selectedBusinessProfile!!))
    }

    /**
     * Only the image URL is filled; the other three request fields are null.
     */
    fun addTrackedLead(imageUrl : String): Observable<Response<TrackedLeadResponse>> {
        val api =  apiServiceHolder.apiEastus()
        return api!!.addTrackedLead("Bearer ${this.tokenAccountInstance}", TrackedLeadRequest(null, null, imageUrl, null))
    }

    /**
     * Adds "Lead", "Product" and the stored session id, which is sent as null if mSession has not
     * been set.
     */
    fun addTrackedLeadWithBusinessProfile(imageUrl: String): Observable<Response<TrackedLeadWithBusinessProfileResponse>> {
        val api =  apiServiceHolder.apiEastus()
        return api!!.addTrackedLeadWithBusinessProfile("Bearer ${this.tokenAccountInstance}", TrackedLeadRequest("Lead", "Product", imageUrl, mSession?.id))
    }

    /**
     * lastOrNull means the last entry wins when ids repeat. The result is "" when the list is null
     * or nothing matches, e.g. for the default -1.
     */
    fun getBusinessProfileValue() : String {
        return this.mBusinessProfiles?.lastOrNull { element -> (element.id == selectedBusinessProfile) }?.businessName ?: ""
    }

    /**
     * The underline spans the whole text, from 0 to its length, with no span flags.
     */
    fun getStringWithUnderline(value: String): SpannableString {
        val content = SpannableString(value)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        return content
    }

    var mBusinessProfiles : ArrayList<NavLiteBusinessProfile>? = null
    /**
     * The default -1 matches no profile id unless the server uses it.
     */
    var selectedBusinessProfile : Int? = -1

    /**
     * True only for a list that is both non-null and non-empty.
     */
    fun isBusinessProfilesExists() : Boolean {
        if (mBusinessProfiles != null) {
            if (mBusinessProfiles!!.size > 0) {
                return true
            }
        }
        return false
    }

    fun getBusinessProfilesSize() : Int {
        return mBusinessProfiles?.size ?: 0
    }


    /**
     * Matches against mProfileID, not selectedBusinessProfile, and skips null ids. The loop does
     * not stop early, so the last matching entry is returned.
     */
    private fun findSelectedProfile(): NavLiteBusinessProfile? {
        var businessProfile : NavLiteBusinessProfile? = null
        mBusinessProfiles?.forEach {
            val value = it.id
            if (value != null) {
                if (value == mProfileID) {
                    businessProfile = it
                }
            }
        }
        return businessProfile
    }

    fun setBusinessProfiles(businessProfiles : ArrayList<NavLiteBusinessProfile>?) {
        this.mBusinessProfiles = businessProfiles
    }

    /**
     * With no stored list this returns a fresh empty list, so anything added to it is not kept.
     */
    fun getBusinessProfiles() : ArrayList<NavLiteBusinessProfile> {
        return mBusinessProfiles ?: ArrayList()
    }

    fun showNavServiceAccountErrorDialog() = mContext.showNavServiceAccountErrorDialog()

    var mServiceAccount : AIBotServiceAccountResponse? = null
    var mTrackedLead : TrackedLeadResponse? = null
    var mTrackedLeadWithBusinessProfile : TrackedLeadWithBusinessProfileResponse? = null
    var mProfileID : Int = -1

    fun saveImageURL(resourceUrl: String?) {
        this.resourceUrl = resourceUrl
    }

    fun showPermissionSettings(cameraPermission : Boolean, galleryPermission : Boolean) = mContext.showPermissionSettings(cameraPermission, galleryPermission)

    /**
     * Color.parseColor throws IllegalArgumentException if the stored colorPrimary string is not a
     * recognised color.
     */
    fun showErrorFileFormat() = mContext.showErrorFileFormat(Color.parseColor(colorPrimary.get()))

    /**
     * The result is set before onBackPressedActivity so the caller receives the contact id with
     * RESULT_OK; activity!! throws if the fragment is detached.
     */
    fun showContactPreview(contactID : String) {
        val intent = Intent()
        intent.putExtra(AppScope.SALES_ENGINE_GOTO_CONTACT, true)
        intent.putExtra(AppScope.SALES_ENGINE_CONTACT_ID, contactID)
        activity!!.setResult(RESULT_OK, intent)
        onBackPressedActivity()
    }

    fun capturePhoto() = mContext.capturePhoto()
    fun selectImageGallery() = mContext.selectImageGallery()


}
