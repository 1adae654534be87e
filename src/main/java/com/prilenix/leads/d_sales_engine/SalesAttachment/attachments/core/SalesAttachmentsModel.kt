/*
 * Holds the attachments screen's state for the presenter: attachment type, current search text,
 * cached search strings, the selected business-profile id and the orientation key. It fetches
 * business profiles through the injected API, sending a bearer header built from the account
 * token. It posts search and clear events on the default EventBus. It turns orientation and
 * profile values into SpannableString labels, underlining placeholder text when nothing valid is
 * selected, and it passes error reporting back to the owning fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core

import android.text.SpannableString
import android.text.style.UnderlineSpan

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.PixabayClearSearchEvent
import com.prilenix.leads._base_leadsy.eventbus.PixabaySearchEvent
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.SalesAttachmentsFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * The fragment's activity must be an RxAppCompatActivity when the model is built; otherwise the
 * cast throws.
 */
class SalesAttachmentsModel(private val mContext: SalesAttachmentsFragment, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences) :
        BaseModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    var attachmentsType = 0
    private var mSearch: String? = null
    var aiPexebaySearchCash = ""
    var pexebaySearchCash = ""
    var mBusinessProfileID = ""
    /**
     * The default is the key that getOrientationName maps to the all-orientations label.
     */
    var mOrientationType = "All orientations"
    var mBusinessProfiles: ArrayList<AiLiteBusinessProfile>? = null
    var mSelectedBusinessProfile: AiBusinessProfile? = null
    /**
     * This field must be assigned before any read, or Kotlin throws an uninitialised-property
     * exception.
     */
    lateinit var mListener: MessagesListener
    /**
     * The holder may return null; the fetch methods dereference this with !!, so a null API throws
     * only when they are called.
     */
    private val mUplineApi: UplineApi? = apiHolder.apiUpline()

    public override fun showErrorDialog(throwable: Throwable){
        mContext.showErrorDialog(throwable)
    }

    public override fun showErrorDialog(throwable: Throwable,action:Int){
        mContext.showErrorDialog(throwable,action)
    }

    public override fun showErrorMessage(errorMessage:String){
        mContext.showErrorMessage(errorMessage)
    }

    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        return mUplineApi!!.getProfiles("Bearer ${getTokenAccountInstance()}"
                , getAccountEmailTimestampInstance(), 100)
    }

    fun getProfile(businessProfileID: String): Observable<Response<AiBusinessProfile>> {
        return mUplineApi!!.getProfile("Bearer ${getTokenAccountInstance()}" , businessProfileID)
    }

    fun setPublishEvenSearchMessage(searchTabID: Int) {
        // Posts whatever mSearch holds, which can be null or, after clearData, an empty string,
        // along with the tab id.
        EventBus.getDefault().post(PixabaySearchEvent(mSearch, searchTabID))
    }

    fun setPublishEvenClearSearch() {
        EventBus.getDefault().post(PixabayClearSearchEvent())
    }

    fun clearData() {
        // Resets to an empty string rather than null, so getSearch returns "" afterwards.
        mSearch = ""
    }

    fun setSearch(queryText: String?) {
        mSearch = queryText
    }

    fun getSearch(): String? {
        return mSearch
    }

    fun getInitializeID(): Int {
        return attachmentsType
    }

    fun getOrientationValue(orientationType: String): SpannableString {
        val orientation: SpannableString?
        if (!RawTextUtils.isEmpty(orientationType)) {
            val orientationTypeName = getOrientationName(orientationType)
            orientation = SpannableString(orientationTypeName)
        } else {
            orientation = SpannableString(SingletonContext.getString(R.string.select_orientation))
            orientation.setSpan(UnderlineSpan(), 0, orientation.length, 0)
        }

        return orientation
    }

    // Maps the server orientation key to its display name
    private fun getOrientationName(objectiveType: String): String {
        return when (objectiveType) {
            "Landscape" -> return SingletonContext.getString(R.string.landscape)
            "Portrait" -> return SingletonContext.getString(R.string.portrait)
            "Square" -> return SingletonContext.getString(R.string.square)
            "All orientations" -> return SingletonContext.getString(R.string.all_orientations)
            else -> SingletonContext.getString(R.string.select_orientation)
        }
    }

    /**
     * Unlike getOrientationValue, this shows a non-empty value as-is with no mapping to display
     * names.
     */
    fun getObjectiveServerValue(objectiveType: String): SpannableString {
        val orientation: SpannableString
        if (!RawTextUtils.isEmpty(objectiveType)) {
            orientation = SpannableString(objectiveType)
        } else {
            orientation = SpannableString(SingletonContext.getString(R.string.select_orientation))
            orientation.setSpan(UnderlineSpan(), 0, orientation.length, 0)
        }

        return orientation
    }

    fun getBusinessProfileValue(): SpannableString {
        var text: SpannableString? = null
        var isNotValid = true
        // The loop scans every profile without stopping early, so if ids repeat, the last match
        // sets the label. A match whose businessName is null yields an empty label, not the
        // placeholder.
        mBusinessProfiles?.forEach {
            if (it.id == mBusinessProfileID) {
                isNotValid = false
                text = SpannableString(it.businessName ?: "")
            }
        }
        // This covers both a null list and a list with no matching id.
        if (isNotValid) {
            text = SpannableString(SingletonContext.getString(R.string.select_business_profile))
            text?.setSpan(UnderlineSpan(), 0, text?.length ?:0, 0)
        }
        return text?: SpannableString("")
    }

    fun getBusinessProfilesSize(): Int {
        return mBusinessProfiles?.size ?: 0
    }

    fun getBusinessProfiles(): ArrayList<AiLiteBusinessProfile> {
        // Returns the stored list itself when one is present, so changes made by callers show up
        // in the model.
        return mBusinessProfiles?: ArrayList()
    }

    fun setBusinessProfiles(businessProfiles: List<AiLiteBusinessProfile>?) {
        // Copies the input into a new ArrayList; passing null clears the stored profiles.
        mBusinessProfiles = businessProfiles?.let { ArrayList(it) }
    }

}
