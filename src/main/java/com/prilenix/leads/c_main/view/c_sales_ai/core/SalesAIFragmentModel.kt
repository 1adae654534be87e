/*
 * Keeps the state of the sales AI message generator screen and turns it into network requests and
 * screen updates. The state includes the post type (0, 1 or 2), option toggles, profile and
 * contact IDs, comma-joined tone and merge selections, two description texts and the fetched
 * business profiles. Each request getter reads the bearer token when it is called and returns a
 * new Observable. postInitializeTopic builds an UpdatedSalesTopicRequest from whatever state is
 * set at that moment, so every field it depends on must be filled first. Reply text from
 * postMessage is stored by initMessages and then passed to the fragment by showSalesAIMessage.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.core

import android.text.TextUtils
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAIMessageObject
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.SalesAIAdvanced
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.SalesAiBusinessProfileSettings
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.DesiredOutput
import com.prilenix.leads._base_leadsy.retrofit.model.chat.MessageTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesTopicRequest
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import retrofit2.Response

/**
 * Screen model that owns the generator state and forwards UI actions to the given fragment. The
 * fragment's activity is cast to RxAppCompatActivity? for the base class, so a non-null activity
 * of any other type throws ClassCastException when the model is built.
 */
class SalesAIFragmentModel(
    private val mContext: SalesAIFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseActionModel(
    mContext.activity as RxAppCompatActivity?,
    rxSharedPreferences
) {
    var homeActionID = 0
    var isHomeActionAvailable = true
    /**
     * Selects the prompt template and the set of template variables: 0, 1 and 2 are the handled
     * values. Any other value leaves the descriptions blank and makes both show methods display an
     * error message.
     */
    var mSelectedPostType = 0
    private var mFirstDescription: CharSequence = ""
    private var mSecondDescription: CharSequence = ""
    var isUseProfileSelected = true
    var isUseWritingSelected = true
    var isUseContactPersonalitySelected = false
    var mProfileID = ""
    var mContactID = ""
    var mObjectiveType = ""
    var mToneType = ""
    /**
     * Comma-and-space joined merge selections such as "Your First Name, Date MM/DD/YY". Every
     * merge getter checks for substrings, so an "All" anywhere in the string selects every tag.
     */
    var mMergeType = ""
    var mLanguageCode = "en"
    /**
     * Sent as the contact personality template variable unchanged, including when it is null.
     */
    var mDiscType: String? = null
    /**
     * Set through setBusinessProfiles and matched against mProfileID. Null is treated as an empty
     * list.
     */
    private var mBusinessProfiles: List<AiLiteBusinessProfile>? = null
    /**
     * Source of the writing style settings, writing descriptors, summary and personality text.
     * When it is null, those values fall back to defaults or to empty strings.
     */
    var mNowAiBusinessProfile: NowAIBusinessProfile? = null
    var mAiBusinessProfile: AiBusinessProfile? = null
    /**
     * Sent as the attachment in both the template variables and the profile settings.
     */
    var mContentURL = ""
    var mSalesAIMessage = ""

    /**
     * The three error overrides forward to the fragment, so the base class's error paths surface
     * on this screen.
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

    fun showLibrary() {
        mContext.showLibrary()
    }

    fun showAttachments() {
        mContext.showAttachments()
    }

    /**
     * Each read builds a new request Observable. The !! throws NullPointerException if the holder
     * has no Upline API.
     */
    val profiles: Observable<Response<AiLiteBusinessProfiles>>
        get() = apiServiceHolder.apiUpline()!!.getProfiles(
            "Bearer " + tokenAccountInstance,
            getAccountEmailTimestampInstance(),
            1000
        )

    /**
     * Fetches the full profile for one ID. The result is not stored here; callers assign it to
     * mAiBusinessProfile, which feeds businessDescription.
     */
    fun getProfile(businessProfileID: String): Observable<Response<AiBusinessProfile>> {
        return apiServiceHolder.apiUpline()!!.getProfile(
            "Bearer " + tokenAccountInstance,
            businessProfileID
        )
    }

    val nowAIProfile: Observable<Response<NowAIBusinessProfile>>
        get() = apiServiceHolder.apiUpline()!!.getNowAIProfile(
            "Bearer " + tokenAccountInstance,
            getAccountEmailTimestampInstance()
        )

    /**
     * Builds the request body when this method is called, not when the Observable is subscribed,
     * so the snapshot of state and the timestamp come from this moment. Unlike the profile calls,
     * it goes through the East US API.
     */
    fun postInitializeTopic(): Observable<Response<NewTopicResponse>> {
        return apiServiceHolder.apiEastus()!!.aiInitialize(
            "Bearer " + tokenAccountInstance,
            updateTopicRequest()
        )
    }

    /**
     * Sends one user message under the given topic. The reply can be stored with initMessages.
     */
    fun postMessage(topicID: Int, message: String): Observable<Response<AiMessageResponse>> {
        return apiServiceHolder.apiEastus()!!.sendAiMessage(
            "Bearer " + tokenAccountInstance,
            AiMessageRequest(message, topicID)
        )
    }

    /**
     * Stores the list without copying it. Lookups by mProfileID read it every time they run.
     */
    fun setBusinessProfiles(profiles: List<AiLiteBusinessProfile>?) {
        mBusinessProfiles = profiles
    }

    fun setTopDescription(text: CharSequence) {
        mFirstDescription = text
    }

    /**
     * Only post types 0–2 expose the top text. For other types, the post text, social post content
     * and follower message all become empty.
     */
    val topDescription: String
        get() = when (mSelectedPostType) {
            0, 1, 2 -> mFirstDescription.toString()
            else -> ""
        }

    fun setBottomDescription(text: CharSequence) {
        mSecondDescription = text
    }

    /**
     * Unlike topDescription, this does not depend on the post type.
     */
    val bottomDescription: String
        get() = mSecondDescription.toString()

    private fun buildMessageGeneratorTopicKey(): String {
        // [customer:<CRM_CUSTOMER_ID>]::[area:sales-ai-message-generator]::[platform:android]
        return "[customer:" + crmCustomerID + "]::[area:sales-ai-message-generator]::[platform:android]"
    }

    /**
     * Builds a request with two prompt configurations. messagePromptConfiguration carries the
     * template name chosen by post type. topicPromptConfiguration always uses
     * "SalesAiMessageGenerator" and carries the variables. For a type outside 0–2, no template
     * name is set and the variables hold only the writing descriptors.
     */
    private fun updateTopicRequest(): UpdatedSalesTopicRequest {

        val updatedSalesTopicRequest = UpdatedSalesTopicRequest()

        updatedSalesTopicRequest.key = buildMessageGeneratorTopicKey()
        updatedSalesTopicRequest.title = "AI Topic for the Sales AI Message Generator"
        updatedSalesTopicRequest.sessionTitle = "Session for AI Topic for the Sales AI Message Generator"
        updatedSalesTopicRequest.createDraft = false
        updatedSalesTopicRequest.removeAllExistingSessionsIfDraft = false

        updatedSalesTopicRequest.messagePromptConfiguration = null

        val messageTopicPromptConfiguration = MessageTopicPromptConfiguration()
        when (mSelectedPostType) {
            0 -> {
                messageTopicPromptConfiguration.promptTemplateDefinitionType = "SalesAiSocialPostCommentGenerator"
            }
            1 -> {
                messageTopicPromptConfiguration.promptTemplateDefinitionType = "SalesAiConversationInitiationGenerator"
            }
            2 -> {
                messageTopicPromptConfiguration.promptTemplateDefinitionType = "SalesAiColdOutreachMessage"
            }
        }

        val updatedSalesTemplateVariables = UpdatedSalesTemplateVariables()
        updatedSalesTemplateVariables.specialWritingDescriptors = specialWritingDescriptors

        // Types 0 and 1 send the same variables, except that type 1 adds the long objective
        // sentence. Type 2 sends the business name, description, summary and personality, the raw
        // objective, the contact method, the date tag and the follower message, and it omits the
        // platform name.
        when (mSelectedPostType) {
            0 -> {

                updatedSalesTemplateVariables.socialPostContent = socialPostContent
                updatedSalesTemplateVariables.additionalInformation = additionalInformation
                updatedSalesTemplateVariables.language = getAILanguageForServer(mLanguageCode)
                updatedSalesTemplateVariables.tones = toneValue
                updatedSalesTemplateVariables.attachment = attachment
                updatedSalesTemplateVariables.AIWritingStyle = aIWritingStyle
                updatedSalesTemplateVariables.contactPersonality = contactPersonality
                updatedSalesTemplateVariables.platformName = platformName
                updatedSalesTemplateVariables.desiredOutput = desiredOutput

                updatedSalesTemplateVariables.oldAffiliateLinkMergeTag = affiliateLinkMergeType
                updatedSalesTemplateVariables.myFirstNameMergeTag = myFirstNameMergeType
                updatedSalesTemplateVariables.firstNameMergeTag = firstNameMergeType
                updatedSalesTemplateVariables.messageGeneratorSettings = messageGeneratorSettings
                // The time is read at the moment the request is built, so each initialize call
                // sends a new value.
                updatedSalesTemplateVariables.timestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
            }
            1 -> {

                updatedSalesTemplateVariables.socialPostContent = socialPostContent
                updatedSalesTemplateVariables.additionalInformation = additionalInformation
                updatedSalesTemplateVariables.language = getAILanguageForServer(mLanguageCode)
                updatedSalesTemplateVariables.tones = toneValue
                // Type 1 sends the mapped objective sentence, while type 2 further down sends the
                // objective key itself through objectiveValue.
                updatedSalesTemplateVariables.objective = SACObjectiveServerValue
                updatedSalesTemplateVariables.attachment = attachment
                updatedSalesTemplateVariables.AIWritingStyle = aIWritingStyle
                updatedSalesTemplateVariables.contactPersonality = contactPersonality
                updatedSalesTemplateVariables.platformName = platformName
                updatedSalesTemplateVariables.desiredOutput = desiredOutput

                updatedSalesTemplateVariables.oldAffiliateLinkMergeTag = affiliateLinkMergeType
                updatedSalesTemplateVariables.myFirstNameMergeTag = myFirstNameMergeType
                updatedSalesTemplateVariables.firstNameMergeTag = firstNameMergeType
                updatedSalesTemplateVariables.messageGeneratorSettings = messageGeneratorSettings
                updatedSalesTemplateVariables.timestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")

            }
            2 -> {

                updatedSalesTemplateVariables.language = getAILanguageForServer(mLanguageCode)
                updatedSalesTemplateVariables.businessName = businessName
                updatedSalesTemplateVariables.businessDescription = businessDescription
                updatedSalesTemplateVariables.AISummary = aISummary
                updatedSalesTemplateVariables.AIWritingStyle = aIWritingStyle
                updatedSalesTemplateVariables.AIPersonality = aIPersonality
                updatedSalesTemplateVariables.objective = objectiveValue
                updatedSalesTemplateVariables.tones = toneValue
                updatedSalesTemplateVariables.attachment = attachment
                updatedSalesTemplateVariables.additionalInformation = additionalInformation
                updatedSalesTemplateVariables.contactPersonality = contactPersonality
                updatedSalesTemplateVariables.contactMethod = contactMethod
                updatedSalesTemplateVariables.firstNameMergeTag = firstNameMergeType
                updatedSalesTemplateVariables.myFirstNameMergeTag = myFirstNameMergeType

                updatedSalesTemplateVariables.oldDateMergeTag = dateMergeType
                updatedSalesTemplateVariables.oldAffiliateLinkMergeTag = affiliateLinkMergeType
                updatedSalesTemplateVariables.messageGeneratorSettings = messageGeneratorSettings
                updatedSalesTemplateVariables.desiredOutput = desiredOutput
                updatedSalesTemplateVariables.timestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                updatedSalesTemplateVariables.followerMessage = followerMessage
                updatedSalesTemplateVariables.socialPostContent = socialPostContent

            }
        }

        val messagePromptConfiguration = UpdatedSalesTopicPromptConfiguration()
        messagePromptConfiguration.promptTemplateDefinitionType = "SalesAiMessageGenerator"
        messagePromptConfiguration.templateVariables = updatedSalesTemplateVariables
        updatedSalesTopicRequest.topicPromptConfiguration = messagePromptConfiguration

        updatedSalesTopicRequest.messagePromptConfiguration = messageTopicPromptConfiguration

        return updatedSalesTopicRequest
    }

    // Writing style descriptors of the NowAI profile joined by ", ", or empty
    private val specialWritingDescriptors: String
        get() {
            val descriptors = mNowAiBusinessProfile?.writingStyle?.descriptors
            return if (descriptors != null) TextUtils.join(", ", descriptors) else ""
        }

    //FOLLOWER MESSAGE
    private val followerMessage: String
        get() = topDescription
    private val attachment: String
        get() = mContentURL

    //CONTACT PERSONALITY
    private val contactPersonality: String?
        get() = mDiscType

    //DESIRED OUTPUT
    private val desiredOutput: String
        get() = getSalesAIDesiredOutput("Facebook")

    //PLATFORM NAME
    private val platformName: String
        get() = "facebook"

    //CONTACT METHOD
    private val contactMethod: String
        get() = "facebook"

    /**
     * Returns the DesiredOutput object as a JSON string, which is then placed in a string field.
     * For "Facebook", the instruction inside reads "Optimize the message for the  Facebook.
     * Respond in 1-2 sentences".
     */
    private fun getSalesAIDesiredOutput(platform: String): String {
        return Gson().toJson(DesiredOutput("Optimize the message for the  $platform. Respond in 1-2 sentences"))
    }

    //MERGER TYPES
    private val dateMergeType: String
        get() {
            // Each merge tag getter returns its placeholder only when its label or "All" appears
            // in mMergeType, and an empty string otherwise. For example, "Your First Name, Date
            // MM/DD/YY" yields "<%date%>" and "<%my_first_name%>", while the affiliate and contact
            // first-name tags are empty.
            return if (mMergeType.contains("Date MM/DD/YY") || mMergeType.contains("All")) "<%date%>" else ""
        }
    private val myFirstNameMergeType: String
        get() {
            return if (mMergeType.contains("Your First Name") || mMergeType.contains("All")) "<%my_first_name%>" else ""
        }
    private val affiliateLinkMergeType: String
        get() {
            return if (mMergeType.contains("Nowsite Affiliate Link") || mMergeType.contains("All")) "<%affiliate_link%>" else ""
        }
    private val firstNameMergeType: String
        get() {
            return if (mMergeType.contains("Contacts First Name") || mMergeType.contains("All")) "<%first_name%>" else ""
        }
    /**
     * Packs the advanced toggles, tone list, merge list and profile settings into one object and
     * returns it as a JSON string. For post types outside 0–2, the profile settings object gets
     * none of these fields from this getter.
     */
    private val messageGeneratorSettings: String
        get() {

            val salesAIAdvanced = SalesAIAdvanced()
            salesAIAdvanced.language = languageCode
            salesAIAdvanced.useNowAIProfile = isUseProfileSelected
            salesAIAdvanced.usePersonalityData = isUseContactPersonalitySelected
            salesAIAdvanced.useNowAIProfileWritingStyle = isUseWritingSelected
            salesAIAdvanced.tones = selectedToneArray
            salesAIAdvanced.messagePlaceholders = selectedMergeArray

            val salesAiBusinessProfileSettings = SalesAiBusinessProfileSettings()
            when (mSelectedPostType) {
                0, 1, 2 -> {
                    salesAiBusinessProfileSettings.details = bottomDescription
                    // A profile ID with no matching entry in mBusinessProfiles sends a null
                    // businessProfileId.
                    salesAiBusinessProfileSettings.businessProfileId = selectedBusinessProfile?.id
                    salesAiBusinessProfileSettings.attachment = attachment
                    salesAiBusinessProfileSettings.postText = topDescription
                    salesAiBusinessProfileSettings.messageToReply = null
                    salesAiBusinessProfileSettings.objective = objectiveValue
                    salesAiBusinessProfileSettings.advanced = salesAIAdvanced
                }
            }

            return Gson().toJson(salesAiBusinessProfileSettings)

        }
    private val additionalInformation: String
        get() = bottomDescription
    private val socialPostContent: String
        get() = topDescription
    /**
     * && binds tighter than ||, so the summary is used if the profile toggle is on, or if a
     * profile ID is set and the bottom description is missing. For example, with the toggle off,
     * mProfileID "abc" and an empty bottom text, getSalesAIDescription returns the not_provided
     * string and the summary is sent.
     */
    private val aISummary: String
        get() =
            if (isUseProfileSelected ||
                !RawTextUtils.isEmpty(mProfileID) && getSalesAIDescription() == SingletonContext.getString(R.string.not_provided)
            )
                mNowAiBusinessProfile?.summary ?: ""
                else
                    ""

    private val aIPersonality: String
        get() {
            return mNowAiBusinessProfile?.personalityAnalysis?.description ?: ""
        }

    /**
     * With the writing toggle on and a NowAI profile present, this returns six scale words joined
     * by spaces, in the order humor, emojis, formality, length, dramatic, tone. If all settings
     * are null, that gives "Sometimes Sometimes Neutral Average Sometimes Neutral". In every other
     * case it returns the fixed default paragraph, which is identical in both branches.
     */
    private val aIWritingStyle: String
        get() {
            if (isUseWritingSelected) {
                if (mNowAiBusinessProfile != null) {

                    val nowAiBusinessProfile = mNowAiBusinessProfile

                    val emojis = nowAiBusinessProfile?.writingStyle?.settings?.emojis
                    val tone = nowAiBusinessProfile?.writingStyle?.settings?.tone
                    val formality = nowAiBusinessProfile?.writingStyle?.settings?.formality
                    val dramaticCapitalisationAndPunctuation =
                        nowAiBusinessProfile?.writingStyle?.settings?.dramaticCapitalisationAndPunctuation
                    val humor = nowAiBusinessProfile?.writingStyle?.settings?.humor
                    val length = nowAiBusinessProfile?.writingStyle?.settings?.length

                    return (humorValue(humor) + " "
                            + emojisValue(emojis) + " "
                            + formalityValue(formality) + " "
                            + lengthValue(length) + " "
                            + dramaticValue(dramaticCapitalisationAndPunctuation) + " "
                            + tonesValue(tone))

                } else {
                    return "You sometimes use emojis when they enhance a post. " +
                            "Your tone is a balance of friendly and expert. " +
                            "Your style is neutral - neither formal nor informal. " +
                            "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post. " +
                            "You sometimes use humor in your writing to enhance a post. " +
                            "Your typical post length is average."
                }
            } else {
                return "You sometimes use emojis when they enhance a post. " +
                        "Your tone is a balance of friendly and expert. " +
                        "Your style is neutral - neither formal nor informal. " +
                        "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post. " +
                        "You sometimes use humor in your writing to enhance a post. " +
                        "Your typical post length is average."
            }
        }

    //MESSAGE OPTIONS VALUES
    private fun lengthValue(lengthValue: Int?): String {
        // Each scale helper maps 0–4 to a word. Null and out-of-range values fall back to the
        // middle word, so 2 and the fallback give the same result.
        return when (lengthValue) {
            0 -> "Very short"
            1 -> "Short"
            3 -> "Long"
            4 -> "Very Long"
            else -> "Average"
        }
    }

    private fun humorValue(humorValue: Int?): String {
        return when (humorValue) {
            0 -> "Never"
            1 -> "Rarely"
            2 -> "Sometimes"
            3 -> "Often"
            4 -> "Constantly"
            else -> "Sometimes"
        }
    }

    private fun dramaticValue(dramaticValue: Int?): String {
        return when (dramaticValue) {
            0 -> "Never"
            1 -> "Rarely"
            2 -> "Sometimes"
            3 -> "Often"
            4 -> "Constantly"
            else -> "Sometimes"
        }
    }

    private fun formalityValue(formalityValue: Int?): String {
        return when (formalityValue) {
            0 -> "Very Informal"
            1 -> "Informal"
            2 -> "Neutral"
            3 -> "Formal"
            4 -> "Very Formal"
            else -> "Neutral"
        }
    }

    private fun tonesValue(toneValue: Int?): String {
        return when (toneValue) {
            0 -> "Very Friendly"
            1 -> "Friendly"
            2 -> "Neutral"
            3 -> "Expert"
            4 -> "Authoritative Expert"
            else -> "Neutral"
        }
    }

    private fun emojisValue(emojisValue: Int?): String {
        return when (emojisValue) {
            0 -> "Never"
            1 -> "Rarely"
            2 -> "Sometimes"
            3 -> "Often"
            4 -> "Constantly"
            else -> "Sometimes"
        }
    }

    /**
     * lastOrNull means that when several profiles share an ID, the last one wins, which matches
     * the loop in profileValue. The result is null when no list is set or nothing matches.
     */
    private val selectedBusinessProfile: AiLiteBusinessProfile?
        get() = (mBusinessProfiles ?: emptyList()).lastOrNull { it.id == mProfileID }

    /**
     * Empty when no profile matches or the matched profile has no name.
     */
    private val businessName: String
        get() {
            val selectedBusinessProfile = selectedBusinessProfile
            return selectedBusinessProfile?.businessName ?: ""
        }

    /**
     * Comes from the full profile fetched by getProfile, not from the lite list.
     */
    private val businessDescription: String
        get() {
            return mAiBusinessProfile?.businessDescription ?: ""
        }

    /**
     * Returns the bottom text, or the not_provided string when it is empty. aISummary compares
     * against that same string, so a bottom text that is exactly the not_provided text counts as
     * missing.
     */
    fun getSalesAIDescription(): String {
        val notProvided = SingletonContext.getString(R.string.not_provided)
        return if (!RawTextUtils.isEmpty(mSecondDescription))
            mSecondDescription.toString()
        else
            notProvided
    }

    /**
     * Passes an objective only for types 1 and 2 and a profile ID only for type 2. The number
     * argument repeats the post type.
     */
    fun showSalesAISettings() {
        when (mSelectedPostType) {
            0 -> mContext.showSalesAISettings(
                UpdateSalesAISettingsEvent(
                    isUseProfileSelected, isUseWritingSelected,
                    isUseContactPersonalitySelected,
                    null,
                    null,
                    mToneType,
                    mLanguageCode,
                    mMergeType,
                    0,
                    mContactID
                )
            )
            1 -> mContext.showSalesAISettings(
                UpdateSalesAISettingsEvent(
                    isUseProfileSelected, isUseWritingSelected,
                    isUseContactPersonalitySelected,
                    mObjectiveType,
                    null,
                    mToneType,
                    mLanguageCode,
                    mMergeType,
                    1,
                    mContactID
                )
            )
            2 -> mContext.showSalesAISettings(
                UpdateSalesAISettingsEvent(
                    isUseProfileSelected, isUseWritingSelected,
                    isUseContactPersonalitySelected,
                    mObjectiveType,
                    mProfileID,
                    mToneType,
                    mLanguageCode,
                    mMergeType,
                    2,
                    mContactID
                )
            )
            else -> showErrorMessage("SocialMessageAI: wrong post type !!!")
        }
    }

    /**
     * The three branches build the same object and differ only in the number argument, which
     * equals the post type.
     */
    fun showSalesAIMessage() {
        when (mSelectedPostType) {
            0 -> mContext.showSalesAIMessage(
                UpdateSalesAIMessageObject(
                    mProfileID,
                    mContactID,
                    mSalesAIMessage,
                    topDescription,
                    bottomDescription,
                    attachment,
                    mLanguageCode
                ),
                0
            )
            1 -> mContext.showSalesAIMessage(
                UpdateSalesAIMessageObject(
                    mProfileID,
                    mContactID,
                    mSalesAIMessage,
                    topDescription,
                    bottomDescription,
                    attachment,
                    mLanguageCode
                ),
                1
            )
            2 -> mContext.showSalesAIMessage(
                UpdateSalesAIMessageObject(
                    mProfileID,
                    mContactID,
                    mSalesAIMessage,
                    topDescription,
                    bottomDescription,
                    attachment,
                    mLanguageCode
                ),
                2
            )
            else -> showErrorMessage("SocialMessageAI: wrong post type !!!")
        }
    }

    /**
     * Read-only views of the public state fields above.
     */
    val selectedPostType: Int
        get() = mSelectedPostType

    val useProfileSelected: Boolean
        get() = isUseProfileSelected

    val useWritingSelected: Boolean
        get() = isUseWritingSelected

    val useContactPersonalitySelected: Boolean
        get() = isUseContactPersonalitySelected

    val objectiveType: String
        get() = mObjectiveType

    /**
     * Falls back to the base class's stored objective when none is chosen on this screen.
     */
    val objectiveValue: String
        get() = if (RawTextUtils.isEmpty(mObjectiveType)) localSalesAIObjectiveType
        else mObjectiveType

    /**
     * Maps an objective key to the sentence sent for type 1. For example, "Birthday" becomes "Wish
     * someone a happy birthday". Any key not listed, including a fallback value that is not one of
     * them, yields an empty string.
     */
    val SACObjectiveServerValue: String
        get() {
            var objectiveValue: String
            objectiveValue = if (RawTextUtils.isEmpty(mObjectiveType)) localSalesAIObjectiveType
            else mObjectiveType

            return when (objectiveValue) {
                "Congratulation" -> "Send someone a congratulatory message"
                "Reconnect" -> "Send a message to reconnect with someone"
                "Anniversary" -> "Send someone a celebratory message about an anniversary"
                "Birthday" -> "Wish someone a happy birthday"
                "Condolence" -> "Send someone a message of condolences"
                "Supportive" -> "Send someone a supportive message"
                "Someone Liked My Post" -> "Send a message to someone after the liked my social post"
                else -> ""
            }
        }
    val profileID: String
        get() = mProfileID

    val toneType: String
        get() = mToneType

    val languageCode: String
        get() = mLanguageCode

    val mergeType: String
        get() = mMergeType

    /**
     * Starts from the select string. An empty ID returns the base class's stored profile value. A
     * non-empty ID with no match keeps the select text, and a match with a null name gives an
     * empty string.
     */
    val profileValue: String
        get() {
            var profileValue = SingletonContext.getString(R.string.select)
            if (RawTextUtils.isEmpty(mProfileID)) profileValue = localSalesAIProfileID
            else {
                val businessProfiles = mBusinessProfiles ?: emptyList()
                for (businessProfile in businessProfiles) {
                    if (businessProfile.id == mProfileID)
                        profileValue = businessProfile.businessName ?: ""
                }
            }

            return profileValue
        }

    /**
     * Display text for merge selections. Empty uses the base class's stored value, and "All"
     * expands to the four labels. Otherwise the known labels are rebuilt in input order, so "Date
     * MM/DD/YY, Your First Name" returns the same string.
     */
    val mergeValue: String
        get() {
            if (RawTextUtils.isEmpty(mMergeType)) return localSalesAIMergeType
            val mergeValues = mMergeType.split(", ")

            if (mMergeType.contains("All"))
                return ("Contacts First Name" + ", "
                        + "Your First Name" + ", "
                        + "Date MM/DD/YY" + ", "
                        + "Nowsite Affiliate Link")

            val builder = StringBuilder()
            if (mergeValues.isEmpty()) builder.append(SingletonContext.getString(R.string.select))
            else for (value in mergeValues) {
                if (!RawTextUtils.isEmpty(builder)) builder.append(", ")
                when (value) {
                    "Your First Name" -> builder.append("Your First Name")
                    "Contacts First Name" -> builder.append("Contacts First Name")
                    "Date MM/DD/YY" -> builder.append("Date MM/DD/YY")
                    "Nowsite Affiliate Link" -> builder.append("Nowsite Affiliate Link")
                }
            }
            return builder.toString()
        }

    /**
     * Display and request text for tones. Empty uses the base class's stored value, and "All"
     * expands to six tones. Otherwise the split parts are re-joined unchanged, so "Friendly,
     * Formal" stays "Friendly, Formal".
     */
    val toneValue: String
        get() {
            if (RawTextUtils.isEmpty(mToneType)) return localSalesAIToneType
            val values = mToneType.split(", ")

            if (mToneType.contains("All")) {
                return ("Friendly" + ", "
                        + "Professional" + ", "
                        + "Persuasive" + ", "
                        + "Humorous" + ", "
                        + "Excited" + ", "
                        + "Formal")
            }

            val builder = StringBuilder()
            if (values.isEmpty()) builder.append(SingletonContext.getString(R.string.select))
            else for (value in values) {
                if (!RawTextUtils.isEmpty(builder)) builder.append(", ")
                builder.append(value)
            }
            return builder.toString()
        }

    /**
     * List form sent in the advanced settings. "All" gives the four tag strings from resources,
     * not the display labels. Splitting an empty mMergeType gives a list with one empty string.
     */
    private val selectedMergeArray: ArrayList<String>
        get() {

            val mergeValues = mMergeType.split(", ")

            if (mMergeType.contains("All")) {
                val all = ArrayList<String>()
                all.add(SingletonContext.getString(R.string.tag_contact_first_name))
                all.add(SingletonContext.getString(R.string.tag_your_first_name))
                all.add(SingletonContext.getString(R.string.tag_date))
                all.add(SingletonContext.getString(R.string.tag_affiliate_link))
                return all
            }

            return ArrayList(mergeValues)

        }

    /**
     * Same splitting as selectedMergeArray. The "All" list matches the six tones in toneValue, and
     * an empty mToneType gives one empty string.
     */
    private val selectedToneArray: ArrayList<String>
        get() {

            val values = mToneType.split(", ")

            if (mToneType.contains("All")) {
                val all = ArrayList<String>()
                all.add("Friendly")
                all.add("Professional")
                all.add("Persuasive")
                all.add("Humorous")
                all.add("Excited")
                all.add("Formal")
                return all
            }

            return ArrayList(values)

        }

    /**
     * A null reply text is stored as an empty string, so showSalesAIMessage always passes a
     * non-null message.
     */
    fun initMessages(body: AiMessageResponse) {
        mSalesAIMessage = body.salesAIResponseText ?: ""
    }

    val isContactIDEmpty: Boolean
        get() = RawTextUtils.isEmpty(mContactID)
}
