/*
 * Holds the settings screen's data: the current UpdateSocialAISettingsEvent and the fetched
 * business profile list, which it turns into labels for display. It fetches profiles over the API,
 * sends its error callbacks back to the fragment, and offers a case-insensitive name search over
 * the cached list. settings must be assigned, by clearSettings or from outside, before any value
 * getter runs.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils

import retrofit2.Response

class SocialAISettingsModel(
    private val mContext: SocialAISettingsFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) :
    BaseModel(
        mContext.activity as RxAppCompatActivity,
        rxSharedPreferences
    ) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var settings: UpdateSocialAISettingsEvent

    /**
     * Null until setBusinessProfiles is called; every reader treats null as an empty list.
     */
    private var mBusinessProfiles: ArrayList<AiLiteBusinessProfile>? = null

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
        return mContext.context
    }

    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        // apiUpline()!! throws if no API service is available; the token gets a Bearer prefix, and
        // 50 is passed as the last argument.
        return apiServiceHolder
            .apiUpline()!!
            .getProfiles("Bearer " + tokenAccountInstance,
                accountEmailTimestampInstance,
                50
            )
    }

    fun setBusinessProfiles(profiles: ArrayList<AiLiteBusinessProfile>?) {
        mBusinessProfiles = profiles
    }

    fun clearSettings() {
        // Empty tone, objective and profile values make the value getters fall back to the select
        // label.
        settings = UpdateSocialAISettingsEvent(
            isUseProfileSelected = true,
            isUseWritingSelected = true,
            toneType = "",
            objectiveType = "",
            profileID = "",
            languageCode = "en"
        )
    }

    fun getObjectiveValue(): String {
        return if (RawTextUtils.isEmpty(settings.objectiveType)) SingletonContext.getString(R.string.select) else settings.objectiveType
    }

    fun getBusinessProfileValue(): String? {
        var name = SingletonContext.getString(R.string.select)

        if (mBusinessProfiles != null) {
            // The loop has no break, so if two profiles share the id, the last one's name wins; a
            // match with a null name gives an empty string, not the select label.
            for (profile in mBusinessProfiles!!) {
                if (profile.id == settings.profileID) {
                    name = if (profile.businessName != null) {
                        profile.businessName
                    } else {
                        ""
                    }
                }
            }
        }

        return name
    }

    fun getBusinessProfilesSize(): Int {
        return if (mBusinessProfiles != null) mBusinessProfiles!!.size else 0
    }

    fun getBusinessProfiles(): ArrayList<AiLiteBusinessProfile> {
        // Returns the stored list itself, so changes made by the caller reach the model; the empty
        // fallback is a new list that is never stored.
        return if (mBusinessProfiles != null) mBusinessProfiles!! else java.util.ArrayList()
    }

    fun getToneValue(): String? {
        return if (RawTextUtils.isEmpty(settings.toneType)) SingletonContext.getString(R.string.select) else settings.toneType
    }

    fun findBusinessProfiles(queryText: String): MutableList<AiLiteBusinessProfile> {
        val result = mutableListOf<AiLiteBusinessProfile>()

        // Profiles without a name are skipped. Both sides are lowercased with Locale.ROOT, so the
        // query "caf" matches "My Cafe", and an empty query matches every named profile.
        if (mBusinessProfiles != null && mBusinessProfiles!!.size > 0) {
            for (item in mBusinessProfiles!!) {
                if (item.businessName != null) {
                    if (item.businessName!!.lowercase(Locale.ROOT).contains(
                            queryText.lowercase(
                                Locale.ROOT
                            )
                        )
                    ) {
                        result.add(item)
                    }
                }
            }
        }

        return result
    }

}
