package com.prilenix.leads.d_contact_editor.view.preview.core

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.BillingSubscriptionsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.LocalizationRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.PersonalityInfoLocalizationItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.PersonalityInfo
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.dagger.PreviewContactScope
import com.prilenix.leads.d_contact_editor.view.preview.model.PersonalityInfoCustomModel
import com.prilenix.leads.d_contact_editor.view.preview.model.TitleDescriptionModel

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils

import retrofit2.Response

import timber.log.Timber

/**
 * Holds the contact, its billing model and personality info, and turns the localization response
 * into the ordered list of analysis sections for the preview.
 */
class PreviewContactModel @Inject constructor(
        private val mUplineApi: UplineApi?,
        private val mEastusApi: EastusApi?
) : BaseModel() {

    private var contact: Contact? = null
    private var mPersonalityInfo: PersonalityInfo? = null

    private var contactAnalysisUUID: String? = null
    private var contactEnhancementUUID: String? = null

    private var isEnhancementAndAnalyzeAvailable: Boolean = false
    private var contactBillingModel: ContactBillingModel? = null

    /**
     * Throws if the billing model has not been set.
     */
    val subscriptionUUID: String
        get() = contactBillingModel!!.id

    private var mListAnalysis: ArrayList<PersonalityInfoCustomModel>? = null


    /************************************************
     * Init UUIDs
     */

    fun initUUIDs() {
        // Requires contactBillingModel to be set; both lookups throw on null.
        contactAnalysisUUID = saveContactAnalysisUUID()
        contactEnhancementUUID = saveToLocalContactEnhancementUUID()
        // Both products must be found. An empty UUID means the category code was absent from the
        // billing products.
        isEnhancementAndAnalyzeAvailable = !RawTextUtils.isEmpty(contactAnalysisUUID) && !RawTextUtils.isEmpty(contactEnhancementUUID)
    }

    /**
     * Returns the UUID of the first product with the enrich category code, or "" when there is
     * none.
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
     * Returns the UUID of the first product with the analysis category code, or "" when there is
     * none.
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
        get() = contactAnalysisLimit > contactAnalysisQuantity

    val isAnalyzeContactAvailableForUse: Boolean
        get() = contactEnhancementLimit > contactEnhancementQuantity

    /**
     * Call after initUUIDs; items are matched against the UUIDs as they stand at call time. Items
     * matching neither UUID are ignored, and a later item for the same product overwrites an
     * earlier one. If both UUIDs are equal, only the enhancement branch is taken.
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
     * True whenever either product UUID is missing, so the example is shown instead of real
     * results.
     */
    val isNeedDisplayAnalysisExample: Boolean
        get() = !isEnhancementAndAnalyzeAvailable


    /************************************************
     * API
     */

    fun apiGetPersonalityAnalysis(): Observable<Response<PersonalityInfo>> {
        val contactPersonalityAssessment = contact!!.contactPersonalityAssessment
        // The token goes in the standard HTTP bearer form. Requires contact to be set.
        return mUplineApi!!.apiGetPersonalityAnalysis("Bearer " + tokenAccountInstance, contactPersonalityAssessment.code,
                contactPersonalityAssessment.strength)
    }

    fun apiGetLocalization(localizationRequest: LocalizationRequest): Observable<Response<ArrayList<PersonalityInfoLocalizationItem>>> {

        val localization = localizationRequest.localizationID
        val localizationScope = localizationRequest.localizationScope
        val orderValue = localizationRequest.orderValue
        val ascending = localizationRequest.ascending
        val take = localizationRequest.take
        val skip = localizationRequest.skip

        // Builds the pattern from current contact and personality info. The API receives skip
        // before take, the reverse of how they are read above.
        return mEastusApi!!.apiGetLocalization("Bearer " + tokenAccountInstance, localizationPattern,
                localization, localizationScope, orderValue, ascending, skip, take)
    }

    /**
     * Localization key: [pattern].[code]_[from]_[to], followed by "_" and the char code
     * of every character of the assessment code.
     */

    private val localizationPattern: String
        get() {
            // Needs setPersonalityInfo to have been called with a non-null value; otherwise this
            // throws. For example, code "DI" with intensity 1 to 3 gives "<pattern>.DI_1_3_68_73",
            // because 'D' is 68 and 'I' is 73.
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


            for (ch in contactPersonalityAssessment.code.toCharArray()) {
                // toInt() gives the UTF-16 code unit of each char, so every character adds one
                // "_<number>" segment.
                localizationPatternStringBuilder.append("_").append(ch.toInt())
            }

            val pattern = localizationPatternStringBuilder.toString()

            Timber.d("pattern is: %s", pattern)
            return pattern
        }


    /************************************************
     * [Localization Request]
     */

    fun setPersonalityInfo(personalityInfo: PersonalityInfo?) {
        this.mPersonalityInfo = personalityInfo
    }

    val localizationRequest: LocalizationRequest
        get() {

            // Read on every access, so a locale change is picked up by the next request.
            // getLanguage gives the language code only, with no country, e.g. "en".
            val language = Locale.getDefault().language
            return LocalizationRequest(language, "ui-console", "key", true, 0, 10_000)
        }

    private val contactFirstName: String
        get() = contact!!.firstName


    /***************************
     * Analysis View
     */

    fun initAnalysis(body: java.util.ArrayList<PersonalityInfoLocalizationItem>?) {

        // Needs both contact and personality info set. body is passed through unchanged to every
        // getValue call, including when it is null.
        val listAnalysis = ArrayList<PersonalityInfoCustomModel>()
        val characteristics = mPersonalityInfo!!.characteristics

        /*
         * Summary
         */
        run {

            // Sections are added in this fixed order, which is the order the list keeps.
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
            val behaviour = characteristics.behaviour
            val customModel = PersonalityInfoCustomModel("Behaviour")

            val descriptionValue = getValue(body, behaviour.description)
            customModel.appendItem(TitleDescriptionModel("", descriptionValue, true))

            // Formats the resource string with the contact's first name as its argument.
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
            val energizers = characteristics.energizers
            val customModel = PersonalityInfoCustomModel("Energizers")

            // This section and the two below add no description item, only the titled bullet-point
            // entry.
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

        // Assigned only after every section is built, so an exception partway through leaves the
        // previous list in place.
        mListAnalysis = listAnalysis
    }

}
