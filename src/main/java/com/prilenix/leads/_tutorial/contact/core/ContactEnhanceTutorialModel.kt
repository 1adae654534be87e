/*
 * Holds the state and network calls behind the contact enhancement tutorial. This covers the
 * contact fields and tutorial type, Retrofit calls that send a bearer token, and helpers that turn
 * a personality result plus a list of localized strings into display sections. The personality
 * result must be set through setPersonalityInfo before apiGetLocalization,
 * getLocalizationByPattern or initAnalysis run, since each of them reads it through a non-null
 * assertion. localizationPattern builds the localization keys; getLocalizationByPattern filters a
 * fetched list by that key, and initAnalysis picks exact keys out of such a list. Error reporting
 * is forwarded to the owning activity.
 */
package com.prilenix.leads._tutorial.contact.core

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisResult
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementRequestBody
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementResponseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.LocalizationRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.PersonalityInfoLocalizationItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.PersonalityInfo
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.preview.model.TitleDescriptionModel
import io.reactivex.Observable
import java.util.Locale
import retrofit2.Response
import timber.log.Timber

/**
 * Takes the activity itself rather than a plain Context, so that error calls can reach its dialog
 * and snackbar methods.
 */
class ContactEnhanceTutorialModel(private val mContext: ContactEnhanceTutorialActivity, rxSharedPreferences: RxSharedPreferences?, apiHolder: APIServiceHolder) : BaseModel(mContext, rxSharedPreferences) {

    private val mApi: Api?
    private val mUplineApi: UplineApi?
    private val mEastusApi: EastusApi?

    private var mPersonalityInfo: PersonalityInfo? = null

    var contactID: String? = null
    var contactName: String? = null
    var isAnalysisUnused = false
    var isEnriched = false
    var type: Int = 0
        private set

    /**
     * Exposes the owning activity as a plain Context.
     */
    val context: Context
        get() = mContext

    /**
     * The clients are taken from the holder once, at construction. The calls below assert the ones
     * they use to be non-null with !!, so a null client fails only when such a call is made.
     */
    init {
        mApi = apiHolder.apiInigo()
        mUplineApi = apiHolder.apiUpline()
        mEastusApi = apiHolder.apiEastus()
    }


    /**
     * All three error methods pass straight through to the activity, which chooses between the
     * dialog variants and the snackbar.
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

    fun setTytorialType(type: Int) {
        this.type = type
    }

    /**
     * Both the enhance and analysis calls send the account token prefixed with "Bearer ". The
     * analysis request always passes true along with the contact ID.
     */
    fun apiEnhanceContact(contactID: String?): Observable<Response<EnhancementResponseModel>> {
        val token = tokenAccountInstance
        val requestBody = EnhancementRequestBody(accountEmailTimestampInstance, contactID)
        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)
        return mUplineApi!!.apiEnhanceContact("Bearer $token", requestBody)
    }

    fun apiAnalysisContact(contactID: String?): Observable<Response<EnhancementAnalysisResult>> {
        val token = tokenAccountInstance
        val requestBody = EnhancementAnalysisRequest(true, contactID)
        Timber.d("UserName: isEMAIL + timeStamp = %s", accountEmailTimestampInstance)
        return mUplineApi!!.apiAnalysisContact("Bearer $token", requestBody)
    }

    fun apiGetPersonalityAnalysis(code: String, strength: Int): Observable<Response<PersonalityInfo>> {
        return mUplineApi!!.apiGetPersonalityAnalysis("Bearer $tokenAccountInstance", code, strength)
    }

    fun apiGetLocalization(code: String, localizationRequest: LocalizationRequest): Observable<Response<ArrayList<PersonalityInfoLocalizationItem>>> {
        // The first path value is the key pattern for this code, so mPersonalityInfo must already
        // be set. The remaining values are read from the given request object field by field.
        return mEastusApi!!.apiGetLocalization("Bearer $tokenAccountInstance", localizationPattern(code), localizationRequest.localizationID, localizationRequest.localizationScope, localizationRequest.orderValue, localizationRequest.ascending, localizationRequest.skip, localizationRequest.take)
    }


    /**
     * Example: a prefix P, context "DI", from 2 and to 5 give "P.DI_2_5", followed by each
     * character's code, for a result of "P.DI_2_5_68_73".
     */
    private fun localizationPattern(context: String): String {
        val to = mPersonalityInfo!!.discIntensity.to
        val from = mPersonalityInfo!!.discIntensity.from
        val builder = StringBuilder(PreviewContactScope.CONTACT_LOCALIZATION_PATTERN + "." + context + "_" + from + "_" + to)
        val chars = context.toCharArray()
        for (char in chars) {
            builder.append("_")
            // toInt() appends the numeric character code, not the letter itself: 'D' becomes 68.
            builder.append(char.toInt())
        }
        val pattern = builder.toString()
        Timber.d("pattern is: %s", pattern)
        return pattern
    }


    fun setPersonalityInfo(personalityInfo: PersonalityInfo?) {
        mPersonalityInfo = personalityInfo
    }

    fun getLocalizationRequest(): LocalizationRequest {
        // Only the language part of the default locale varies, such as "en" for any English
        // region; every other argument is fixed.
        val language = Locale.getDefault().language
        return LocalizationRequest(language, "ui-console", "key",
                true, 0, 10000)
    }

    /**
     * Matching is by substring, so any key that contains the pattern is kept. A null body yields
     * an empty list.
     */
    fun getLocalizationByPattern(code: String, body: ArrayList<PersonalityInfoLocalizationItem>?): ArrayList<PersonalityInfoLocalizationItem> {
        val localization = ArrayList<PersonalityInfoLocalizationItem>()

        if (body != null) {
            val contextPattern = localizationPattern(code)
            for (item in body) {
                val key = item.key
                if (key.contains(contextPattern)) {
                    localization.add(item)
                }
            }
        }

        return localization
    }

    /**
     * Builds four sections in a fixed order: Name, ThreeWords, Brief, Behaviour. Each holds one
     * item with an empty title. The name comes from contactName, and the other three texts are
     * looked up in body by exact key.
     */
    fun initAnalysis(body: ArrayList<PersonalityInfoLocalizationItem>?): ArrayList<PersonalityInfoCustomModel> {
        val infoList = ArrayList<PersonalityInfoCustomModel>()
        val characteristics = mPersonalityInfo!!.characteristics

        var infoModel = PersonalityInfoCustomModel("Name")
        infoModel.appendItem(TitleDescriptionModel("", contactName, true))
        infoList.add(infoModel)

        val threePattern = characteristics.threeWords
        val threeLocalized = getValue(body, threePattern)
        infoModel = PersonalityInfoCustomModel("ThreeWords")
        infoModel.appendItem(TitleDescriptionModel("", threeLocalized, true))
        infoList.add(infoModel)

        val briefPattern = characteristics.brief
        val briefLocalized = getValue(body, briefPattern)
        infoModel = PersonalityInfoCustomModel("Brief")
        infoModel.appendItem(TitleDescriptionModel("", briefLocalized, true))
        infoList.add(infoModel)

        val behaviourPattern = characteristics.behaviour.description
        val behaviourLocalized = getValue(body, behaviourPattern)
        infoModel = PersonalityInfoCustomModel("Behaviour")
        infoModel.appendItem(TitleDescriptionModel("", behaviourLocalized, true))
        infoList.add(infoModel)

        return infoList
    }

    /**
     * Matches keys exactly and stops at the first hit. No match, or a null body, yields an empty
     * string.
     */
    private fun getValue(body: ArrayList<PersonalityInfoLocalizationItem>?, pattern: String): String {
        var value = ""
        if (body != null) {
            for (element in body) {
                if (element.key == pattern) {
                    value = element.value
                    break
                }
            }
        }
        return value
    }

}
