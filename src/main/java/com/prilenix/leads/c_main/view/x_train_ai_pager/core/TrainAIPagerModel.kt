/*
 * Backs the train-AI pager screen, sending the account's bearer token to fetch the business
 * profile, generate a summary from it and save it back. It holds the current profile in
 * mNowAIProfile, which the presenter fills after loading and which the generate and save calls
 * replace with the profile carried by a TrainAiAction. The header label is built from that same
 * field, and errors are passed on to the fragment.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.GenerateNowAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.model.TrainAiAction

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The fragment must be attached when this is built, because its activity is cast to
 * RxAppCompatActivity for the base model.
 */
class TrainAIPagerModel(
    context: TrainAIPagerFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(context.activity as RxAppCompatActivity, rxSharedPreferences) {


    private val mContext = context

    /**
     * Shared state: loading, generating and saving each replace it, and the header and the
     * presenter's delegate read it.
     */
    var mNowAIProfile: NowAIBusinessProfile? = null

    fun getContext(): Context? {
        return mContext.context
    }

    /**
     * All three error overrides pass straight through to the fragment.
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
     * The server is given the account email timestamp along with the token.
     */
    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        return apiServiceHolder.apiUpline()!!
            .getNowAIProfile(
                "Bearer " + tokenAccountInstance,
                accountEmailTimestampInstance
            )
    }

    fun apiGetCustomer(): Observable<Response<CustomerDetails>> {
        return apiServiceHolder.apiUpline()!!
            .getCustomer("Bearer " + tokenAccountInstance)
    }

    fun generateNowAIProfile(actionModel: TrainAiAction): Observable<Response<ResponseBody>> {
        // The action's profile becomes the current one before the request is built, so the header
        // afterwards follows what was sent.
        mNowAIProfile = actionModel.mNowAIBusinessProfile

        // When userLanguage is null, "en" goes through getLanguageValue. If the profile is null,
        // every profile field in the request is null.
        val request = GenerateNowAIBusinessProfileRequest(
            language = getLanguageValue(userLanguage ?: "en"),
            fullName = mNowAIProfile?.fullName,
            occupation = mNowAIProfile?.occupation,
            goals = mNowAIProfile?.goals,
            favorites = mNowAIProfile?.favorites,
            familyInfo = mNowAIProfile?.familyInfo,
            backgroundCulture = mNowAIProfile?.backgroundCulture,
            upcomingShareables = mNowAIProfile?.upcomingShareables,
            interests = mNowAIProfile?.interests,
            popularFigures = mNowAIProfile?.popularFigures
        )

        return apiServiceHolder.apiUpline()!!
            .getTrainAiGenerate(
                "Bearer " + tokenAccountInstance,
                accountEmailTimestampInstance,
                request,
            )
    }

    fun putNowAIProfile(
        actionModel: TrainAiAction,
        summary: String
    ): Observable<Response<NowAIBusinessProfile>> {
        // mNowAIProfile points at the action's own profile object, so the summary is written into
        // that object too. If it is null, the call throws before any request goes out.
        mNowAIProfile = actionModel.mNowAIBusinessProfile
        mNowAIProfile?.summary = summary
        // A profile without an id sends an empty string in its place.
        return apiServiceHolder.apiUpline()!!
            .updateNowAIProfile(
                "Bearer " + tokenAccountInstance,
                mNowAIProfile!!.id ?: "",
                mNowAIProfile!!
            )
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    fun hideSearchKeyboard() {
        mContext.activity?.let { KeyUtil.hideKeyboard(it) }
    }

    // Nickname first, then first name, otherwise the generic "my" label.
    fun getHeaderValue(): String {
        return when {
            // For example, if nickName is "" and firstName is "Ann", the first branch fails the
            // emptiness check and the header is "Ann".
            mNowAIProfile != null && !RawTextUtils.isEmpty(mNowAIProfile?.fullName?.nickName) -> {
                mNowAIProfile?.fullName?.nickName ?: ""
            }
            mNowAIProfile != null && !RawTextUtils.isEmpty(mNowAIProfile?.fullName?.firstName) -> {
                mNowAIProfile?.fullName?.firstName ?: ""
            }
            else -> {
                SingletonContext.getString(R.string.my)
            }
        }
    }

    /**
     * Called by the presenter once the server returns a profile body.
     */
    fun setNowAIProfile(profile: NowAIBusinessProfile) {
        mNowAIProfile = profile
    }
}
