/*
 * Holds the state of the social AI post screen and turns it into network requests for generating
 * posts. The hosting fragment sets the post type, the surprise, quick and GMSP flags, objective,
 * tone, language, profile choice and the free-text descriptions. The private getters read that
 * state at the moment a request is built, so it must be set before getAiInitialize,
 * postVisionAIMessage or showSocialMessageAI is called. topicRequest and updateVisionAIRequest
 * fill template variables from these getters. Each API call adds a bearer token and returns an
 * Observable. UI actions such as errors, pickers and result screens are handed back to the
 * fragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PexelsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PexelsResponse
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.Settings
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.WritingStyle
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.PromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SalfieAIMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SelfieAIMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.TemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamBotResponseElementItem
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIActivity
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Locale
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils
import kom.raw.keyboard_events.util.KeyUtil
import retrofit2.Response
import timber.log.Timber

/**
 * The fragment's activity is cast with a nullable cast, so at construction the fragment must
 * either be detached or hosted by an RxAppCompatActivity; any other activity type throws
 * ClassCastException.
 */
class SocialAIFragmentModel(
    private val mContext: SocialAIFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseActionModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Topic id stored by setTopic and read back through topic; it stays 0 until a caller sets it.
     */
    private var mTopic: Int = 0
    /**
     * Written only through saveImageURL; the private setter keeps outside code from assigning it
     * directly.
     */
    var resourceUrl: String? = null
        private set
    private var mVisionText: String = ""
    /**
     * Per-platform generated texts; showSocialMessageAI forwards a different subset of them
     * depending on the generation mode and post type.
     */
    private var mFacebookReelText: String = ""
    private var mYoutubeText: String = ""
    private var mTiktokText: String = ""
    private var mTwitterText: String = ""
    private var mInstagramText: String = ""
    private var mFacebookText: String = ""
    private var mLinkedInText: String = ""
    private var mViberText: String = ""
    private var mLineText: String = ""
    /**
     * Stays null until setBusinessProfiles is called; every reader here treats null as an empty
     * list.
     */
    private var mBusinessProfiles: List<AiLiteBusinessProfile>? = null
    /**
     * Only turned into a String when read through videoDescription, which fills
     * imageVideoDescription in both request builders.
     */
    private var mVideoDescription: CharSequence = ""
    /**
     * Source for postMessage, getAdditionalInstructions, socialAIDescription and
     * messageRequestText, each of which treats an empty value differently.
     */
    private var mAboutDescription: CharSequence = ""
    /**
     * Supplies businessDescription, independently of which lite profile mProfileID selects.
     */
    var mAiBusinessProfile: AiBusinessProfile? = null
    /**
     * Supplies summary, personality and writing style for prompts; when it is null those values
     * fall back to empty strings or to the default writing-style text.
     */
    var mNowAiBusinessProfile: NowAIBusinessProfile? = null
    var mServiceAccount: AIBotServiceAccountResponse? = null
    var isHomeActionSurprise = false
    var isHomeActionQuick = false
    /**
     * Together with isSurprise and mProfileID, decides whether aISummary sends the profile
     * summary.
     */
    var isUseProfileSelected = true
    /**
     * When true and mNowAiBusinessProfile is loaded, aIWritingStyle is built from the profile
     * settings instead of the default text.
     */
    var isUseWritingSelected = true
    var mObjectiveType = ""
    var mProfileID = ""
    /**
     * Holds a list joined with ", "; getToneValue splits it on that exact separator.
     */
    var mToneType = ""
    /**
     * Used as the prompt language only for normal posts; quick and surprise posts use userLanguage
     * instead.
     */
    var mLanguageCode = "en"     //English
    var mMessageResponseStatus = ""
    /**
     * Stays -1 until setCurrentBotID is called.
     */
    var mBotID: Int = -1
    /**
     * Post type codes: 0 selfieAi, 1 makeItMyOwn, 2 postForImage, 3 postWithImage, 4 videoPost, 5
     * shortTextPost. postRequestText also handles -2. Any other value gives empty template and
     * type names.
     */
    var mSelectedPostType = 0
    /**
     * In templateDefinition, postType, buildMessageGeneratorTopicKey and socialAIDescription this
     * flag is checked before isHomeActionQuick, so it wins when both are set.
     */
    private var isSurprise = false
    /**
     * Starts true, and while it is true the business name and description are sent as empty
     * strings in both request builders.
     */
    var isHomeActionQuickGMSP = true
    /**
     * showSocialMessageAI clears this before it opens the result screen.
     */
    var selectedVisionImageURL = ""

    val selectedPostType: Int
        get() = mSelectedPostType

    /**
     * The fragment itself receives the permission callbacks.
     */
    val permissionListener: PermissionListener
        get() = mContext

    /**
     * The error overrides pass straight through to the fragment, which shows the dialog or
     * message.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable,action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun hideKeyboard() {
        // When the fragment is detached nothing happens, which avoids casting a null activity.
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity as Activity)
        }
    }

    val context: Context?
        get() = mContext.context

    val isSocialActivity: Boolean
        get() = mContext.activity is SocialAIActivity

    /**
     * Get Customer from uplineapi
     */
    fun apiGetCustomer(): Observable<Response<CustomerDetails>> {
        // The !! throws NullPointerException if the holder has no upline API; the other API calls
        // here carry the same precondition for their hosts.
        val api = apiServiceHolder.apiUpline()
        return api!!.getCustomer("Bearer " + tokenAccountInstance)
    }

    /**
     * Get upload URL for a shared image (eastus)
     */
    fun apiUploadFileURL(fileName: String): Observable<Response<UploadURLModel>> {
        val api = apiServiceHolder.apiEastus()
        val accountId = accountId
        // Asks the eastus API for a storage upload URL for fileName under the account id, tagged
        // with the fixed "SharedImage" kind.
        return api!!.getBlobStorageUploadSocialURL(
            "Bearer " + tokenAccountInstance,
            accountId,
            fileName,
            "SharedImage"
        )
    }

    /**
     * Load business profiles
     */
    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfiles("Bearer " + tokenAccountInstance, accountEmailTimestampInstance, 50)
    }

    /**
     * Load a single business profile
     */
    fun getProfile(businessProfileID: String): Observable<Response<AiBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfile(
            "Bearer " + tokenAccountInstance,
            businessProfileID
        )
    }

    /**
     * Load Now AI business profile
     */
    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getNowAIProfile(
            "Bearer " + tokenAccountInstance, accountEmailTimestampInstance
        )
    }

    fun postImage(facebookMessage: String): Observable<Response<PexelsResponse>> {
        val api = apiServiceHolder.apiUpline()
        // The image search prompt is the fixed prefix followed by the caller's message, so an
        // empty message still sends the prefix.
        val request = PexelsRequest("Need images for facebook post: $facebookMessage")
        return api!!.getPexelsImage(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance,
            request
        )
    }

    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.getBotServiceAccount(
            "Bearer " + tokenAccountInstance
        )
    }

    fun getBots(): Observable<Response<List<AiTeamBotResponseElementItem>>> {
        val api = apiServiceHolder.apiEastus()
        val identifiers = ArrayList<String>()
        // The bot lookup sends a single identifier taken from the SOCIAL_BOT_NAME string resource,
        // with null for the first request field.
        identifiers.add(SingletonContext.getString(R.string.SOCIAL_BOT_NAME))
        val request = AIBotsRequest(null, identifiers)
        return api!!.getTeamBot(
            "Bearer " + tokenAccountInstance,
            1,
            request
        )
    }

    /**
     * Request text for the vision message: types -2, 1 and 2 send ".", type 0 sends
     * socialAIDescription, and every other type, including 3 to 5, sends "".
     */
    private val postRequestText: String
        get() {
            var text = ""
            when (mSelectedPostType) {
                -2 -> text = "."
                0 -> text = socialAIDescription
                1, 2 -> text = "."
            }
            return text
        }

    /**
     * The request is built from the current model state at call time, so settings changed later do
     * not affect an Observable that was already created.
     */
    fun postVisionAIMessage(
        socialPlatform: String,
        resourceUrl: String
    ): Observable<Response<SalfieAIMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        val request = updateVisionAIRequest(socialPlatform, resourceUrl)
        return api!!.sendSelfieAIMessage(
            "Bearer " + tokenAccountInstance,
            request
        )
    }

    private fun updateVisionAIRequest(
        socialPlatform: String,
        imageURL: String
    ): SelfieAIMessageRequest {
        // The request carries exactly one image URL, the one passed in.
        val request = SelfieAIMessageRequest()
        val requestImageUrls = ArrayList<String>()
        requestImageUrls.add(imageURL)
        request.requestImageUrls = requestImageUrls
        request.requestText = postRequestText
        val variables = TemplateVariables()
        variables.specialWritingDescriptors = specialWritingDescriptors
        // Normal posts use the language chosen in settings; quick or surprise posts use
        // userLanguage, with a null value passed on as "".
        if (!isHomeActionQuick && !isSurprise) {
            //for all post types excluding quick and surprise
            variables.language = getAILanguageForServer(mLanguageCode)
        } else {
            //for quick and surprise posts
            variables.language = getAILanguageForServer(userLanguage ?: "")
        }
        // The GMSP flag overrides profile data: while it is true, name and description are blanked
        // even when a profile is selected.
        if (isHomeActionQuickGMSP) {
//for Quick & Surprise for profiles where businessName and businessDescription are not completed: GMSP
            variables.businessName = ""
            variables.businessDescription = ""
        } else {
//for all others
            variables.businessName = businessName
            variables.businessDescription = businessDescription
        }
        variables.objective = mObjectiveType
        variables.tones = mToneType
        variables.imageVideoDescription = videoDescription
        // Non-empty only for post type 1, where the about text is sent as additional instructions.
        variables.additionalInstructions = getAdditionalInstructions()
        variables.postInstructions = socialAIDescription
        variables.aISummary = aISummary
        variables.aIWritingStyle = aIWritingStyle
        variables.specialWritingDescriptors = ""
        variables.aIPersonality = aIPersonality
        variables.postType = postType
        variables.socialPlatform = socialPlatform
        // Local time with milliseconds and no zone, e.g. 2020-01-01T09:05:00.123 in that shape.
        variables.initializedTimestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val promptConfiguration = PromptConfiguration()
        // Uses the same flag order as postType, so the template name and postType always describe
        // the same mode.
        promptConfiguration.promptTemplateDefinitionType = templateDefinition
        promptConfiguration.templateVariables = variables
        request.promptConfiguration = promptConfiguration
        return request
    }

    fun setCurrentBotID(botID: Int) {
        mBotID = botID
    }

    val botID: Int
        get() = mBotID

    /**
     * Null until mServiceAccount has been loaded.
     */
    val serviceAccountID: Int?
        get() = if (mServiceAccount != null) mServiceAccount!!.id else null

    fun setTopic(id: Int) {
        mTopic = id
    }

    val topic: Int
        get() = mTopic
    /**
     * The about text if it is non-empty, otherwise "", unlike socialAIDescription, which falls
     * back to ".".
     */
    val postMessage: String
        get() {
            return if (!RawTextUtils.isEmpty(mAboutDescription)) {
                mAboutDescription.toString()
            } else ""
        }

    fun getAdditionalInstructions(): String {
        // Example: type 1 with about text "Add a discount" returns "Add a discount"; type 0 with
        // the same text returns "".
        return if (mSelectedPostType == 1 && !RawTextUtils.isEmpty(mAboutDescription)) {
            mAboutDescription.toString() //additionalInstructions
        } else ""
    }

    /**
     * Surprise posts and types 3, 4 and 5 get ""; other types get the about text, or "." when it
     * is empty. For example, type 0 with an empty description yields ".".
     */
    val socialAIDescription: String
        get() {
            if (isSurprise) {
                return ""
            } else {
                return when (mSelectedPostType) {
                    3, 4, 5 -> ""
                    else -> if (!RawTextUtils.isEmpty(mAboutDescription)) {
                        mAboutDescription.toString()
                    } else "."
                }
            }
        }

    /**
     * Builds the topic key. Surprise, quick and types 3 to 5 put postType into the area. Types 0
     * to 2 share the network-generate area, and any other type gets the plain generate-post area.
     * Example: surprise with crmCustomerID 12 gives
     * [customer:12]::[area:social-ai-generate-post-surpriseMe-facebook-v3]::[platform:android].
     */
    private fun buildMessageGeneratorTopicKey(): String {
        return if (isSurprise) {
            "[customer:" + crmCustomerID + "]::[area:" + "social-ai-generate-post-" + postType + "-facebook" + "-v3" + "]::[platform:android]"
        } else if (isHomeActionQuick) {
            "[customer:" + crmCustomerID + "]::[area:" + "social-ai-generate-post-" + postType + "-facebook" + "-v3" + "]::[platform:android]"
        } else when (mSelectedPostType) {
            0, 1, 2 -> "[customer:" + crmCustomerID + "]::[area:social-ai-post-network-generate]::[platform:android]"
            3 -> "[customer:" + crmCustomerID + "]::[area:" + "social-ai-generate-post-" + postType + "-facebook" + "-v3" + "]::[platform:android]"
            4 -> "[customer:" + crmCustomerID + "]::[area:" + "social-ai-generate-post-" + postType + "-facebook" + "-v3" + "]::[platform:android]"
            5 -> "[customer:" + crmCustomerID + "]::[area:" + "social-ai-generate-post-" + postType + "-facebook" + "-v3" + "]::[platform:android]"
            else -> "[customer:" + crmCustomerID + "]::[area:" + "social-ai-generate-post" + "]::[platform:android]"
        }
    }

    /**
     * Server prompt template name chosen by surprise first, then quick, then post type; an unknown
     * type gives "".
     */
    private val templateDefinition: String
        get() {

            return if (isSurprise) {
                "SocialAiSurpriseMePostGenerator-v3"
            } else if (isHomeActionQuick) {
                 "SocialAIQuickPost-v3"
            } else {
                when (mSelectedPostType) {
                    0 -> "SelfieAI"
                    1 -> "SocialAIMakeItMyOwn"
                    2 -> "SocialAiCaptionVisionImagePostGenerator"
                    3 -> "SocialAiCaptionSuggestedImagePostGenerator"
                    4 -> "SocialAiCaptionVideoPostGenerator"
                    5 -> "SocialAiShortPostGenerator"
                    else -> ""
                }
            }
        }

    /**
     * Sends a free-text follow-up message into an existing topic, identified by topicID.
     */
    fun postMessage(topicID: Int, message: String): Observable<Response<AiMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.sendAiMessage(
            "Bearer " + tokenAccountInstance,
            AiMessageRequest(message, topicID)
        )
    }

    fun getAiInitialize(): Observable<Response<NewTopicResponse>> {
        val api = apiServiceHolder.apiEastus()
        // Sends the same request that initRequestModel builds, with "facebook" as the platform.
        return api!!.aiInitialize("Bearer " + tokenAccountInstance, topicRequest("facebook"))
    }

    /**
     * Builds the topic-initialization request from current state. The social argument only fills
     * socialPlatform; the topic key always uses the facebook area.
     */
    private fun topicRequest(social: String): UpdateTopicRequest {
        val request = UpdateTopicRequest()
        request.key = buildMessageGeneratorTopicKey()
        request.title = "Generate Post"
        request.sessionTitle = "Session for social-ai-generate-post"
        // Both draft flags are always sent as false.
        request.createDraft = false
        request.removeAllExistingSessionsIfDraft = false

        val topicPromptConfiguration = UpdatedTopicPromptConfiguration()

        topicPromptConfiguration.promptTemplateDefinitionType = templateDefinition

        val templateVariables = UpdatedTemplateVariables()

        // Here quick is checked before surprise, the opposite of templateDefinition and postType.
        // With both flags set, language, objective and tones follow the quick branch while the
        // template follows surprise.
        if (isHomeActionQuick) {
//for quick post
            templateVariables.language = getAILanguageForServer(userLanguage ?: "")
            templateVariables.objective = ""
            templateVariables.tones = ""
            if (isHomeActionQuickGMSP) {
//for profiles where businessName and businessDescription are not completed: GMSP
                templateVariables.businessName = ""
                templateVariables.businessDescription = ""
            } else {
                templateVariables.businessName = businessName
                templateVariables.businessDescription = businessDescription
            }
        } else if (isSurprise) {
//for surprise post
            templateVariables.language = getAILanguageForServer(userLanguage ?: "")
            templateVariables.objective = ""
            templateVariables.tones = ""
            templateVariables.businessName = ""
            templateVariables.businessDescription = ""
        } else {
            //for all others than quick and surprise
            templateVariables.language = getAILanguageForServer(mLanguageCode)
            templateVariables.objective = mObjectiveType
            templateVariables.tones = mToneType
            if (isHomeActionQuickGMSP) {
//for profiles where businessName and businessDescription are not completed: GMSP
                templateVariables.businessName = ""
                templateVariables.businessDescription = ""
            } else {
                templateVariables.businessName = businessName
                templateVariables.businessDescription = businessDescription
            }
        }
        templateVariables.postInstructions = socialAIDescription
        templateVariables.imageVideoDescription = videoDescription
        templateVariables.postType = postType
        // Personality and summary are read straight from the profile here, without the selection
        // rules that aISummary applies in the vision request.
        templateVariables.AIPersonality =
            mNowAiBusinessProfile?.personalityAnalysis?.description ?: ""
        templateVariables.AISummary = mNowAiBusinessProfile?.summary ?: ""
        templateVariables.AIWritingStyle = aIWritingStyle
        // Always empty in the topic request; only the vision request sends
        // getAdditionalInstructions.
        templateVariables.additionalInstructions = ""
        templateVariables.specialWritingDescriptors = specialWritingDescriptors

        templateVariables.socialPlatform = social
        templateVariables.initializedTimestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
        topicPromptConfiguration.templateVariables = templateVariables

        request.topicPromptConfiguration = topicPromptConfiguration
        return request
    }

    /**
     * Joins the profile descriptors with ", ". For example, ["warm", "bold"] becomes "warm, bold";
     * with no profile or no descriptors the result is "".
     */
    private val specialWritingDescriptors: String
        get() {
            val descriptors = mNowAiBusinessProfile?.writingStyle?.descriptors
            return if (descriptors != null) TextUtils.join(
                ", ", descriptors
            ) else ""
        }
    /**
     * The summary is sent for surprise posts, when use-profile is on, or when a profile id is set
     * and the post instructions equal the not_provided resource text; otherwise it is "".
     */
    private val aISummary: String
        get() {
            return if (isSurprise || isUseProfileSelected || (!RawTextUtils.isEmpty(mProfileID)
                        && socialAIDescription == SingletonContext.getString(R.string.not_provided))
            ) {
                mNowAiBusinessProfile?.summary ?: ""
            } else ""
        }
    private val aIPersonality: String
        get() {
            return mNowAiBusinessProfile?.personalityAnalysis?.description ?: ""
        }

    private val aIWritingStyle: String
        private get() {
            // Since && binds tighter than ||, a profile is required in both cases. The sentences
            // are joined with single spaces in this order: humor, emojis, formality, length,
            // dramatic, tone. A missing setting gives that helper's middle sentence. For example,
            // humor 0 with everything else null starts "You never use humor in your writing. You
            // sometimes use emojis...".
            return if (isSurprise && mNowAiBusinessProfile != null || isUseWritingSelected && mNowAiBusinessProfile != null) {
                val value: WritingStyle? = mNowAiBusinessProfile?.writingStyle
                val settings: Settings? = value?.settings
                getHumorValue(settings?.humor)
                    .toString() + " " + getEmojisValue(settings?.emojis) + " " + getFormalityValue(
                    settings?.formality
                ) + " " + getLengthValue(settings?.length) + " " + getDramaticValue(
                    settings?.dramaticCapitalisationAndPunctuation
                ) + " " + getTonesValue(
                    settings?.tone
                )
            } else {
                // default writing style when no profile writing style is used
                "You sometimes use emojis when they enhance a post. Your tone is a balance of friendly and expert. Your style is neutral - neither formal nor informal. You sometimes use Dramatic Capitalization and Punctuation when they enhance a post. You sometimes use humor in your writing to enhance a post. Your typical post length is average."
            }
        }

    /**
     * Each of these helpers maps a 0 to 4 scale to one sentence; null or any value outside 0..4
     * gives the level-2 sentence, the same one used in the default style text.
     */
    private fun getLengthValue(lengthValue: Int?): String {
        return when (lengthValue) {
            0 -> "Your typical post length is Very short."
            1 -> "Your typical post length is below average."
            2 -> "Your typical post length is average."
            3 -> "Your typical post length is above average."
            4 -> "Your typical post length is Very long."
            else ->
                "Your typical post length is average."
        }
    }

    private fun getHumorValue(humorValue: Int?): String {
        return when (humorValue) {
            0 -> "You never use humor in your writing."
            1 -> "You use humor in your writing occasionally, when the subject matter calls for it."
            2 -> "You sometimes use humor in your writing to enhance a post."
            3 -> "You freely use humor in your writing to enhance your posts."
            4 -> "You use a lot humor in your posts."
            else ->
                "You sometimes use humor in your writing to enhance a post."
        }
    }

    private fun getDramaticValue(dramaticValue: Int?): String {
        return when (dramaticValue) {
            0 -> "You never use Dramatic Capitalization and Punctuation."
            1 -> "You use Dramatic Capitalization and Punctuation occasionally, for effect."
            2 -> "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post."
            3 -> "You freely use Dramatic Capitalization and Punctuation to enhance your posts."
            4 -> "You use a lot of Dramatic Capitalization and Punctuation in your posts."
            else ->
                "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post."
        }
    }

    private fun getFormalityValue(formalityValue: Int?): String {
        return when (formalityValue) {
            0 -> "Your style is Very Informal."
            1 -> "Your style is Informal."
            2 -> "Your style is neutral - neither formal nor informal."
            3 -> "Your style is Formal."
            4 -> "Your style is Very Formal."
            else ->
                "Your style is neutral - neither formal nor informal."
        }
    }

    /**
     * The scale runs from very friendly at 0 to authoritative expert at 4.
     */
    private fun getTonesValue(toneValue: Int?): String {
        return when (toneValue) {
            0 -> "Your tone is very friendly."
            1 -> "Your tone is friendly."
            2 -> "Your tone is a balance of friendly and expert."
            3 -> "Your tone is that of an expert."
            4 -> "Your tone is that of an authoritative expert."
            else -> "Your tone is a balance of friendly and expert."
        }
    }

    private fun getEmojisValue(emojisValue: Int?): String {
        return when (emojisValue) {
            0 -> "You never use emojis."
            1 -> "You use emojis occasionally, for effect."
            2 -> "You sometimes use emojis when they enhance a post."
            3 -> "You freely use emojis to enhance your posts."
            4 -> "You use a lot of emojis in your posts."
            else -> "You sometimes use emojis when they enhance a post."
        }
    }

    /**
     * Post type label sent as postType and placed in topic keys; it uses the same precedence as
     * templateDefinition.
     */
    private val postType: String
        private get() {
            return if (isSurprise) {
                "surpriseMe"
            } else if (isHomeActionQuick) {
                "quickPost"
            } else {
                when (mSelectedPostType) {
                    0 -> "selfieAi"
                    1 -> "makeItMyOwn"
                    2 -> "postForImage"
                    3 -> "postWithImage"
                    4 -> "videoPost"
                    5 -> "shortTextPost"
                    else -> ""
                }
            }
        }

    /**
     * Linear search that returns the first profile whose id equals mProfileID, or null when the
     * list is missing or nothing matches.
     */
    private val selectedBusinessProfile: AiLiteBusinessProfile?
        private get() {
            if (mBusinessProfiles != null) {
                for (profile in mBusinessProfiles!!) {
                    if (profile.id == mProfileID) {
                        return profile
                    }
                }
            }
            return null
        }

    /**
     * Empty when no lite profile matches mProfileID or the match has no name.
     */
    private val businessName: String
        private get() {
            Timber.d("SOCIAL AI BusinessName: " + (selectedBusinessProfile?.businessName ?: ""))
            return selectedBusinessProfile?.businessName ?: ""
        }

    /**
     * Comes from the full profile, not from the selected lite profile, so it is only right once
     * mAiBusinessProfile has been loaded for the chosen profile.
     */
    private val businessDescription: String
        private get() {
            Timber.d("SOCIAL AI BusinessDescription: " + (mAiBusinessProfile?.businessDescription ?: ""))
            return mAiBusinessProfile?.businessDescription ?: ""
        }

    fun showSocialSettingsAI() {
        // Takes a snapshot of the current settings into an event, so later changes to these fields
        // do not alter it.
        mContext.showSocialSettingsAI(
            UpdateSocialAISettingsEvent(
                isUseProfileSelected,
                isUseWritingSelected,
                mObjectiveType,
                mProfileID,
                mToneType,
                mLanguageCode
            )
        )
    }

    /**
     * A new request is built on every read, so its fields and timestamp reflect the state at that
     * moment.
     */
    private val initRequestModel: UpdateTopicRequest
        get() = topicRequest("facebook")

    /**
     * Opens the result screen with the platform texts for the current mode. The last argument is
     * -1 for surprise, -2 for quick, or the post type. Surprise and types 3 and 5 send Facebook,
     * LinkedIn, Instagram and Twitter. Quick and types 0 to 2 send only Facebook. Type 4 sends
     * Facebook, Instagram, reel, YouTube and TikTok.
     */
    fun showSocialMessageAI(imageURL: String?) {
        selectedVisionImageURL = ""
        if (isSurprise) {
            //surprise generation
            mContext.showSocialMessageAI(
                initRequestModel,
                UpdateSocialAIMessageEvent(
                    imageURL,
                    mFacebookText,
                    mLinkedInText,
                    mInstagramText,
                    mTwitterText,
                    "",  //mFacebookReelText
                    "",  //mYoutubeText
                    "",  //mTiktokText
                    "",  //mViberText
                    "",  //mNoteText
                    "",  //mLineText
                    mMessageResponseStatus
                ),
                -1
            )
        } else if (isHomeActionQuick) {
            //quick post generation
            mContext.showSocialMessageAI(
                initRequestModel,
                UpdateSocialAIMessageEvent(
                    imageURL,
                    mFacebookText,
                    "",  //mLinkedInText
                    "",  //mInstagramText
                    "",  //mTwitterText
                    "",  //mFacebookReelText
                    "",  //mYoutubeText
                    "",  //mTiktokText
                    "",  //mViberText
                    "",  //mNoteText
                    "",  //mLineText
                    mMessageResponseStatus
                ),
                -2
            )
        } else {
            //normal post generation
            when (mSelectedPostType) {
                0, 1 -> mContext.showSocialMessageAI(
                    initRequestModel,
                    UpdateSocialAIMessageEvent(
                        imageURL,
                        mFacebookText,
                        "",  //mLinkedInText
                        "",  //mInstagramText
                        "",  //mTwitterText
                        "",  //mFacebookReelText
                        "",  //mYoutubeText
                        "",  //mTiktokText
                        "",  //mViberText
                        "",  //mNoteText
                        "",  //mLineText
                        mMessageResponseStatus
                    ),
                    mSelectedPostType
                )
                2 -> {
                    mContext.showSocialMessageAI(
                        initRequestModel,
                        UpdateSocialAIMessageEvent(
                            imageURL,
                            mFacebookText,
                            "",  //mLinkedInText
                            "",  //mInstagramText
                            "",  //mTwitterText
                            "",  //mFacebookReelText
                            "",  //mYoutubeText
                            "",  //mTiktokText
                            "",  //mViberText
                            "",  //mNoteText
                            "",  //mLineText
                            mMessageResponseStatus
                        ),
                        mSelectedPostType
                    )
                }

                3 -> mContext.showSocialMessageAI(
                    initRequestModel,
                    UpdateSocialAIMessageEvent(
                        imageURL,
                        mFacebookText,
                        mLinkedInText,
                        mInstagramText,
                        mTwitterText,
                        "",  //mFacebookReelText
                        "",  //mYoutubeText
                        "",  //mTiktokText
                        "",  //mViberText
                        "",  //mNoteText
                        "",  //mLineText
                        mMessageResponseStatus
                    ),
                    mSelectedPostType
                )
                4 -> {
                    mContext.showSocialMessageAI(
                        initRequestModel,
                        UpdateSocialAIMessageEvent(
                            imageURL,
                            mFacebookText,
                            "",      //mLinkedInText
                            mInstagramText,
                            "", //mTwitterText
                            mFacebookReelText,
                            mYoutubeText,
                            mTiktokText,
                            "", //mViberText
                            "",  //mNoteText
                            "", //mLineText
                            mMessageResponseStatus
                        ),
                        mSelectedPostType
                    )
                }

                5 -> mContext.showSocialMessageAI(
                    initRequestModel,
                    UpdateSocialAIMessageEvent(
                        imageURL,
                        mFacebookText,
                        mLinkedInText,
                        mInstagramText,
                        mTwitterText,
                        "",  //mFacebookReelText
                        "",  //mYoutubeText
                        "",  //mTiktokText
                        "",  //mViberText
                        "",  //mNoteText
                        "",  //mLineText
                        mMessageResponseStatus
                    ),
                    mSelectedPostType
                )
                else -> showErrorMessage("SocialMessageAI: wrong post type !!!")
            }
        }
    }

    fun getBusinessProfilesSize(): Int {
        // Returns 0 when profiles have not been set yet.
        return if (mBusinessProfiles != null) {
            mBusinessProfiles!!.size
        } else 0
    }

    fun getObjectiveValue(): String {
        // An empty objective shows the select placeholder instead.
        if (RawTextUtils.isEmpty(mObjectiveType)) {
            return SingletonContext.getString(R.string.select)
        }
        return mObjectiveType
    }

    fun getProfileValue(): String {
        var profileSelected = SingletonContext.getString(R.string.select)
        if (mBusinessProfiles != null) {
            // The loop does not stop at a match, so the last matching profile wins. A match with a
            // null name shows "" rather than the placeholder.
            for (profile in mBusinessProfiles!!) {
                if (profile.id == mProfileID) {
                    profileSelected = profile.businessName ?: ""
                }
            }
        }
        return profileSelected
    }

    /**
     * Case-insensitive substring match using the root locale. Profiles with a null name are
     * skipped, and an empty query returns every profile that has a name.
     */
    fun findBusinessProfiles(queryText: String): List<AiLiteBusinessProfile> {
        val searchedProfiles = ArrayList<AiLiteBusinessProfile>()
        if (mBusinessProfiles != null && mBusinessProfiles!!.size > 0) {
            for (profile in mBusinessProfiles!!) {
                if (profile.businessName != null && profile.businessName!!.toLowerCase(Locale.ROOT).contains(
                        queryText.toLowerCase(Locale.ROOT)
                    )
                ) {
                    searchedProfiles.add(profile)
                }
            }
        }
        return searchedProfiles
    }

    fun getToneValue(): String {
        var tonesValue = ""
        val toneArray = mToneType.split(", ")
        // This is a substring test, so any tone text containing "All" gives the fixed six-tone
        // list.
        if (mToneType.contains("All")) {
            tonesValue = StringBuilder().append("Friendly").append(", ").append("Professional")
                .append(", ")
                .append("Persuasive").append(", ").append("Humorous").append(", ").append("Excited")
                .append(
                    ", "
                )
                .append("Formal").toString()
        } else {
            val toneBuilder = StringBuilder()
            // Splitting "" yields one empty element, not an empty list, so the emptiness check on
            // mToneType is what catches the unset case.
            if (toneArray.isEmpty() || RawTextUtils.isEmpty(mToneType)) {
                toneBuilder.append(SingletonContext.getString(R.string.select))
            } else {
                // Rejoins the parts with ", ". For example, "Friendly, Formal" is returned
                // unchanged.
                for (tone in toneArray) {
                    if (!RawTextUtils.isEmpty(toneBuilder)) {
                        toneBuilder.append(", ")
                    }
                    toneBuilder.append(tone)
                }
            }
            tonesValue = toneBuilder.toString()
        }
        return tonesValue
    }

    fun setBusinessProfiles(businessProfiles: List<AiLiteBusinessProfile>?) {
        mBusinessProfiles = businessProfiles
    }

    /**
     * Never returns null, so callers can iterate the result directly.
     */
    fun getBusinessProfiles(): List<AiLiteBusinessProfile> {
        return if (mBusinessProfiles == null) {
            emptyList()
        } else mBusinessProfiles!!
    }

    fun setVideoDescription(videoDescription: CharSequence) {
        mVideoDescription = videoDescription
    }

    fun setAboutDescription(aboutDescription: CharSequence) {
        mAboutDescription = aboutDescription
    }

    val videoDescription: String
        get() = mVideoDescription.toString()
    val facebookText: String
        get() = mFacebookText

    fun setFacebookText(facebookText: String?) {
        // Null is stored as "", keeping the field non-null for the message event.
        mFacebookText = facebookText ?: ""
    }

    fun setVisionText(visionText: String?) {
        mVisionText = visionText ?: ""
    }

    fun getIsSurprise(): Boolean {
        return isSurprise
    }

    fun setIsSurprise(value: Boolean) {
        isSurprise = value
    }

    /**
     * Picks one of 34 surprise prompt resources for indexes 0 to 33; any other value from
     * randomInt gives "".
     */
    val randomMessage: String
        get() {
            return when (UiUtils.randomInt(33, 0)) {
                0 -> SingletonContext.getString(R.string.Surprise1)
                1 -> SingletonContext.getString(R.string.Surprise2)
                2 -> SingletonContext.getString(R.string.Surprise3)
                3 -> SingletonContext.getString(R.string.Surprise4)
                4 -> SingletonContext.getString(R.string.Surprise5)
                5 -> SingletonContext.getString(R.string.Surprise6)
                6 -> SingletonContext.getString(R.string.Surprise7)
                7 -> SingletonContext.getString(R.string.Surprise8)
                8 -> SingletonContext.getString(R.string.Surprise9)
                9 -> SingletonContext.getString(R.string.Surprise10)
                10 -> SingletonContext.getString(R.string.Surprise11)
                11 -> SingletonContext.getString(R.string.Surprise12)
                12 -> SingletonContext.getString(R.string.Surprise13)
                13 -> SingletonContext.getString(R.string.Surprise14)
                14 -> SingletonContext.getString(R.string.Surprise15)
                15 -> SingletonContext.getString(R.string.Surprise16)
                16 -> SingletonContext.getString(R.string.Surprise17)
                17 -> SingletonContext.getString(R.string.Surprise18)
                18 -> SingletonContext.getString(R.string.Surprise19)
                19 -> SingletonContext.getString(R.string.Surprise20)
                20 -> SingletonContext.getString(R.string.Surprise21)
                21 -> SingletonContext.getString(R.string.Surprise22)
                22 -> SingletonContext.getString(R.string.Surprise23)
                23 -> SingletonContext.getString(R.string.Surprise24)
                24 -> SingletonContext.getString(R.string.Surprise25)
                25 -> SingletonContext.getString(R.string.Surprise26)
                26 -> SingletonContext.getString(R.string.Surprise27)
                27 -> SingletonContext.getString(R.string.Surprise28)
                28 -> SingletonContext.getString(R.string.Surprise29)
                29 -> SingletonContext.getString(R.string.Surprise30)
                30 -> SingletonContext.getString(R.string.Surprise31)
                31 -> SingletonContext.getString(R.string.Surprise32)
                32 -> SingletonContext.getString(R.string.Surprise33)
                33 -> SingletonContext.getString(R.string.Surprise34)
                else -> ""
            }
        }
    /**
     * Mirrors isHomeActionSurprise, which is separate from the isSurprise flag used by the request
     * builders.
     */
    val isActionSurprise: Boolean
        get() = isHomeActionSurprise

    fun capturePhoto() {
        mContext.capturePhoto()
    }

    fun selectImageGallery() {
        mContext.selectImageGallery()
    }

    fun setSelectedImageURI(imageUrl: String) {
        // Stores the picked image; showSocialMessageAI clears it again.
        selectedVisionImageURL = imageUrl
    }

    fun saveImageURL(resourceUrl: String?) {
        this.resourceUrl = resourceUrl
    }

    fun showPermissionSettings(cameraPermission: Boolean, galleryPermission: Boolean) {
        mContext.showPermissionSettings(cameraPermission, galleryPermission)
    }

    fun showErrorFileFormat() {
        // colorPrimary must hold a color string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        mContext.showErrorFileFormat(Color.parseColor(colorPrimary.get()))
    }

    val title: String
        get() = if (isHomeActionQuick) {
            SingletonContext.getString(R.string.quick_post)
        } else {
            SingletonContext.getString(R.string.post_types)
        }

    fun setIsGrowMySocialPresence(isGMSP: Boolean) {
        // Setting this to true blanks the business name and description in both request builders.
        isHomeActionQuickGMSP = isGMSP
    }

    /**
     * Surprise sends ".", quick sends "Not Provided", types 3 to 5 send the about text or "", and
     * every other type sends "".
     */
    val messageRequestText: String
        get() {
            if (isSurprise) {
                return "."
            } else if (isHomeActionQuick) {
                return "Not Provided"
            } else when (mSelectedPostType) {
                3, 4, 5 -> return postMessage
            }
            return ""
        }
}
