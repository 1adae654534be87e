/*
 * Holds the settings being edited and the list of business profiles for the settings screen, and
 * turns them into display strings, substituting the localized "select" text when a field is empty.
 * Profiles are fetched through getProfiles and stored with setBusinessProfiles. Until they are
 * stored, lookups give "select", a size of zero, an empty list or no matches. settings must be
 * assigned before any value getter or clearSettings is called. The error methods forward to the
 * fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import retrofit2.Response

/**
 * The base model receives the fragment's activity, which is null if the fragment is not attached.
 */
class SalesAISettingsModel(private val mContext: SalesAISettingsFragment,
                           private val apiServiceHolder: APIServiceHolder,
                           rxSharedPreferences: RxSharedPreferences
                           ) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {


    /**
     * Stays null until setBusinessProfiles is called. Each getter treats null as an empty list.
     */
    private var mBusinessProfiles: ArrayList<AiLiteBusinessProfile>? = null



    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var settings: UpdateSalesAISettingsEvent

    fun getContext() = mContext.context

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
     * Sends the account token as a Bearer header along with the account email timestamp. The !!
     * throws NullPointerException if apiUpline() returns null.
     */
    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> = apiServiceHolder.apiUpline()!!.getProfiles("Bearer ${getTokenAccountInstance()}", getAccountEmailTimestampInstance(), 1000)


    fun setBusinessProfiles(businessProfiles: ArrayList<AiLiteBusinessProfile>?) {
        mBusinessProfiles = businessProfiles
    }

    /**
     * Reads the current selectedType and contactID, so settings must already be set before this is
     * called.
     */
    fun clearSettings() {
        // Resets all fields but keeps the selected type and contact
        settings =  UpdateSalesAISettingsEvent(
                true,
                true,
                false,

                null,
                null,
                "",
                "en",
                "",

                settings.selectedType,
                settings.contactID)
    }


    fun getObjectiveValue(): String {

        // An empty objectiveType shows "select". The elvis operator turns a null value into an
        // empty string.
        return if (RawTextUtils.isEmpty(settings.objectiveType)) {
            SingletonContext.getString(R.string.select)
        } else settings.objectiveType ?: ""

    }

    fun getBusinessProfileValue(): String {

        var businessProfileName: String = SingletonContext.getString(R.string.select)

        if (mBusinessProfiles != null) {

            // The loop has no break, so if several profiles share the id, the last one's name
            // wins. A match whose name is null gives "", and no match leaves "select".
            for (businessProfile in mBusinessProfiles!!) {
                if (businessProfile.id == settings.profileID) {
                    businessProfileName = businessProfile.businessName ?: ""
                }
            }
        }

        return businessProfileName

    }

    fun getBusinessProfilesSize(): Int {
        return mBusinessProfiles?.size ?: 0
    }

    fun getBusinessProfiles(): ArrayList<AiLiteBusinessProfile> {
        return mBusinessProfiles ?: ArrayList()
    }


    /**
     * Unlike getObjectiveValue, this returns the raw nullable field when it is not empty.
     */
    fun getToneValue(): String? {
        return if (RawTextUtils.isEmpty(settings.toneType)) {
            SingletonContext.getString(R.string.select)
        } else settings.toneType

    }

    fun getMergeValue(): String? {
        return if (RawTextUtils.isEmpty(settings.mergeType)) {
            SingletonContext.getString(R.string.select)
        } else settings.mergeType

    }

    fun findBusinessProfiles(queryText: String): List<AiLiteBusinessProfile> {
        val result = ArrayList<AiLiteBusinessProfile>()

        if (mBusinessProfiles != null && mBusinessProfiles!!.size > 0) {

            for (profile in mBusinessProfiles!!) {
                // Case-insensitive substring match: query "ac" matches "Acme" and "Tracer". An
                // empty query matches every profile with a name, and profiles with a null name
                // never match.
                if (profile.businessName?.lowercase()?.contains(queryText.lowercase()) == true) {

                    result.add(profile)
                }
            }
        }

        return result
    }



    /**
     * True only when contactID is non-empty.
     */
    fun isContactPersonalityAvailable() = !RawTextUtils.isEmpty(settings.contactID)

}
