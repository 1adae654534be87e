/*
 * Builds and sends the requests behind an AI social-post generator screen, keeping the user's
 * choices (post type, surprise mode, profile, objective, tones, language, writing-style toggles)
 * and the texts returned per platform as mutable state. The fragment passed in fills that state
 * through the setters and then calls a request method. Each request method builds a body from the
 * current state and returns the API Observable, and subscribing is left to the caller. The mode,
 * with isSurprise checked before mSelectedPostType, selects the topic key, template name, titles,
 * post type and which template variables are filled, so both must be set before
 * postInitializeTopic, postVisionAIMessage or postMessage is called. Profile writing-style levels
 * are turned into fixed English sentences for the prompt, and UI work such as errors, settings and
 * results goes back to the fragment.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core

import android.content.Context
import android.graphics.Color
import android.text.TextUtils

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAIMessageEvent
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.account.StatisticsNowSite
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PexelsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PexelsResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.PromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SalfieAIMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SelfieAIMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.TemplateVariables
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.UiUtils

import retrofit2.Response

/**
 * One model per fragment. The superclass receives the fragment's activity cast to
 * RxAppCompatActivity, and that cast throws if the fragment has no activity or its activity is
 * another type, so build the model only while the fragment is attached.
 */
class SharedSocialAIFragmentModel(
    private val mContext: SharedSocialAIFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) :
    BaseActionModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Full profile for the chosen business, set from outside. Only its businessDescription is read
     * here, through the businessDescription getter.
     */
    var mAiBusinessProfile: AiBusinessProfile? = null
    /**
     * Read by the summary, personality, writing-style and descriptor getters. When it is null,
     * each of them falls back to "" or, for writing style, to the fixed default paragraph.
     */
    var mNowAiBusinessProfile: NowAIBusinessProfile? = null
    /**
     * Kept apart from isSurprise: isActionSurprise reports this flag, while every request builder
     * reads isSurprise.
     */
    var isHomeActionSurprise = false
    /**
     * Lite profiles searched by mProfileID. They stay null until setBusinessProfiles is called.
     */
    private var mBusinessProfiles: List<AiLiteBusinessProfile>? = null
    // 0: make it my own, 1: selfie AI, 2: post for image (see postType)
    var mSelectedPostType = 0
    /**
     * Written only through saveImageURL.
     */
    var resourceUrl: String? = null
        private set
    /**
     * Body of postMessage for post types 0 to 2 outside surprise mode.
     */
    private var mVisionText: String = ""
    /**
     * Per-platform result texts. showSocialMessageAI forwards the Facebook, LinkedIn, Instagram
     * and Twitter ones.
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
     * Kept as the CharSequence given. getVideoDescription converts it to String when variables are
     * built.
     */
    private var mVideoDescription: CharSequence = ""
    /**
     * Backs socialAIDescription, where an empty value means the not_provided string is used
     * instead.
     */
    private var mAboutDescription: CharSequence = ""
    /**
     * When true, AISummary sends the profile summary. See that getter for the other cases that
     * also send it.
     */
    var isUseProfileSelected = true
    /**
     * When true and a Now-AI profile is loaded, the writing style is derived from the profile
     * instead of the default paragraph.
     */
    var isUseWritingSelected = true
    /**
     * Sent as the objective, except in surprise mode's default variables, which send "Entertain"
     * instead.
     */
    var mObjectiveType: String = ""
    var mProfileID: String = ""
    /**
     * Tone names separated by ", ", or any string containing "All" for the full set. Parsed by
     * selectedToneArray.
     */
    var mToneType: String = ""
    /**
     * Passed through getAILanguageForServer before it is sent.
     */
    var mLanguageCode: String = "en"
    private var isSurprise = false
    /**
     * Forwarded unchanged inside the message event by showSocialMessageAI.
     */
    var mMessageResponseStatus: String = ""
    var selectedVisionImageURL: String = ""

    /**
     * The fragment itself serves as the permission listener.
     */
    val permissionListener: PermissionListener
        get() = mContext

    /**
     * The three error overrides hand the display to the fragment rather than to the base model.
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
     * The result is nullable, so callers must handle a missing context.
     */
    fun getContext(): Context? {
        return mContext.getContext()
    }

    /**
     * Builds the statistics body from the account email-timestamp value, the fixed
     * AppScope.STATISTICS_ID and getStatisticList, and posts it to the apiEastus service. The !!
     * throws if the holder returns no service, and this holds for every request method here.
     */
    fun doSendStatistics(): Observable<Response<Void>> {
        val api = apiServiceHolder.apiEastus()
        val statisticList: ArrayList<String> = getStatisticList()
        val statisticsNowSite = StatisticsNowSite(
            accountEmailTimestampInstance,
            AppScope.STATISTICS_ID,
            statisticList
        )
        // The account token is sent with the "Bearer " prefix, as in every call in this class.
        return api!!.sendStatistics(
            "Bearer " + tokenAccountInstance,
            statisticsNowSite
        )
    }

    /**
     * Asks apiEastus for an upload URL for fileName, passing the account ID and the fixed
     * "SharedImage" argument.
     */
    fun apiUploadFileURL(fileName: String): Observable<Response<UploadURLModel>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.getBlobStorageUploadSocialURL(
            "Bearer " + tokenAccountInstance,
            accountId, fileName, "SharedImage"
        )
    }

    /**
     * Profile calls and the image lookup go to apiUpline, while topic, message, upload and
     * statistics calls go to apiEastus. The number 50 is passed as a fixed argument.
     */
    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfiles(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance, 50
        )
    }

    /**
     * Callers can store the result in mAiBusinessProfile so that businessDescription can read it.
     */
    fun getProfile(businessProfileID: String): Observable<Response<AiBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfile(
            "Bearer " + tokenAccountInstance,
            businessProfileID
        )
    }

    /**
     * Callers can store the result in mNowAiBusinessProfile, which feeds the summary, personality,
     * style and descriptor getters.
     */
    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getNowAIProfile(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance
        )
    }

    /**
     * Creates a topic for the given platform, with a body built from the current mode. The social
     * value reaches the body only for post types 0 and 1 outside surprise mode.
     */
    fun postInitializeTopic(social: String): Observable<Response<NewTopicResponse>> {
        val api = apiServiceHolder.apiEastus()
        val request = updateTopicRequest(social)
        return api!!.aiInitialize(
            "Bearer " + tokenAccountInstance, request
        )
    }

    /**
     * The resourceUrl parameter shadows the stored property of the same name, so the URL passed in
     * is the one sent.
     */
    fun postVisionAIMessage(
        socialPlatform: String,
        resourceUrl: String
    ): Observable<Response<SalfieAIMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        val request: SelfieAIMessageRequest = updateVisionAIRequest(socialPlatform, resourceUrl)
        return api!!.sendSelfieAIMessage(
            "Bearer " + tokenAccountInstance, request
        )
    }

    /**
     * The body text depends on the mode: surprise mode sends a random resource string, post types
     * 0, 1 and 2 send mVisionText, and only other post types send the message argument.
     */
    fun postMessage(topicID: Int, message: String): Observable<Response<AiMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        val request: AiMessageRequest =
            if (isSurprise) {
                AiMessageRequest(randomMessage, topicID)
            } else {
                if (mSelectedPostType == 0) {
                    AiMessageRequest(mVisionText, topicID)
                } else if (mSelectedPostType == 1) {
                    AiMessageRequest(mVisionText, topicID)
                } else if (mSelectedPostType == 2) {
                    AiMessageRequest(mVisionText, topicID)
                } else {
                    AiMessageRequest(message, topicID)
                }
            }
        return api!!.sendAiMessage(
            "Bearer " + tokenAccountInstance, request
        )
    }

    /**
     * Sends the given text and the account email-timestamp to apiUpline's image lookup.
     */
    fun postImage(facebookMessage: String): Observable<Response<PexelsResponse>> {
        val api = apiServiceHolder.apiUpline()

        val request = PexelsRequest(facebookMessage)
        return api!!.getPexelsImage(
            "Bearer " + tokenAccountInstance,
            accountEmailTimestampInstance, request
        )
    }

    /**
     * Uses the localized not_provided string when the about text is empty. AISummary compares
     * against this same string, so an about text equal to it counts as absent.
     */
    val socialAIDescription: String
        get() {
            val msg = SingletonContext.getString(R.string.not_provided)
            return if (!RawTextUtils.isEmpty(mAboutDescription)) {
                mAboutDescription.toString()
            } else {
                msg
            }
        }

    /**
     * The key embeds crmCustomerID. For example, with customer 42 and post type 1 outside surprise
     * mode it is "[customer:42]::[area:social-ai-post-network-generate]::[platform:android]".
     * Surprise mode takes priority over the post type.
     */
    private val messageGeneratorTopicKey: String
        get() {
            return if (isSurprise) {
                "[customer:" + crmCustomerID + "]::[area:social-ai-generate-post-surpriseMe-facebook-v2]::[platform:android]"
            } else {
                when (mSelectedPostType) {
                    0, 1, 2 -> {
                        return "[customer:" + crmCustomerID + "]::[area:social-ai-post-network-generate]::[platform:android]"
                    }

                    else -> {
                        return "[customer:" + crmCustomerID + "]::[area:social-ai-generate-post]::[platform:android]"
                    }
                }
            }
        }

    /**
     * Builds the vision body: a one-item image URL list, the about text (or not_provided) as
     * requestText, and a prompt configuration whose template name comes from templateDefinition
     * and whose variables mix profile data, selections and the current post type.
     */
    private fun updateVisionAIRequest(
        socialPlatform: String,
        imageURL: String
    ): SelfieAIMessageRequest {
        val request = SelfieAIMessageRequest()
        val requestImageUrlsList: MutableList<String> = ArrayList()
        requestImageUrlsList.add(imageURL)
        request.requestImageUrls = requestImageUrlsList

        // The same text is sent again below as additionalInstructions.
        request.requestText = socialAIDescription
        val promptConfiguration = PromptConfiguration()
        promptConfiguration.promptTemplateDefinitionType = templateDefinition
        val templateVariables = TemplateVariables()

        templateVariables.specialWritingDescriptors = specialWritingDescriptors
        // The language code goes through the base model's mapping, not as the raw mLanguageCode.
        templateVariables.language = getAILanguageForServer(mLanguageCode)
        templateVariables.businessName = businessName
        templateVariables.businessDescription = businessDescription
        templateVariables.objective = mObjectiveType
        templateVariables.tones = mToneType
        // The video description from setVideoDescription, or "" if it was never set.
        templateVariables.imageVideoDescription = getVideoDescription()
        templateVariables.additionalInstructions = socialAIDescription
        // May be "" depending on the AISummary condition, even when a profile is loaded.
        templateVariables.aISummary = AISummary
        templateVariables.aIWritingStyle = AIWritingStyle
        templateVariables.specialWritingDescriptors = writingDescriptors
        templateVariables.aIPersonality = AIPersonality
        templateVariables.postType = postType
        templateVariables.socialPlatform = socialPlatform
        // The pattern gives millisecond precision and has no time-zone part.
        templateVariables.initializedTimestamp = getCurrentTimeString(
                "yyyy-MM-dd'T'HH:mm:ss.SSS"
            )

        promptConfiguration.templateVariables = templateVariables

        request.promptConfiguration = promptConfiguration
        return request
    }

    /**
     * Surprise mode takes priority over the post type. Types 0 to 2 share the by-platform
     * generator, and any other type sends "" as the template name.
     */
    private val templateDefinition: String
        get() {
            return if (isSurprise) {
                "SocialAiSurpriseMePostGenerator"
            } else {
                when (mSelectedPostType) {
                    0, 1, 2 -> {
                        return "SocialAiPostByPlatformGenerator"
                    }

                    else -> {
                        return ""
                    }
                }
            }
        }
    /**
     * Depends only on mSelectedPostType, not on isSurprise. Types 0 and 1 share one list, type 2
     * has its own, and other types get "".
     */
    private val writingDescriptors: String
        get() {
            when (mSelectedPostType) {
                0, 1 -> return "Rustic, Gritty, Colloquial, Direct, Earthy, Slang-laden, Vivid"
                2 -> return "incomprehensible, nonsensical, abstract, undefined, improvisational, experimental, unstructured"
            }
            return ""
        }

    /**
     * Both draft flags are always sent as false. Variables follow two paths: surprise mode and
     * post types other than 0 and 1 get the full defaults, while types 0 and 1 send only platform,
     * timestamp, language, writing style and profile descriptors.
     */
    private fun updateTopicRequest(social: String?): UpdateTopicRequest {
        val request = UpdateTopicRequest()

        request.key = messageGeneratorTopicKey
        request.title = buildTitle()
        request.sessionTitle = buildSessionTitle()
        request.createDraft = false
        request.removeAllExistingSessionsIfDraft = false

        val topicPromptConfiguration = UpdatedTopicPromptConfiguration()
        topicPromptConfiguration.promptTemplateDefinitionType = templateDefinition

        val templateVariables = UpdatedTemplateVariables()
        if (isSurprise) {
            // The return value is ignored because the helper fills the passed object in place.
            initDefaultTemplateVariables(templateVariables)
        } else {
            when (mSelectedPostType) {
                0, 1 -> {
                    // The only place the topic request carries the social argument.
                    templateVariables.socialPlatform = social
                    templateVariables.initializedTimestamp = getCurrentTimeString(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS"
                        )
                    templateVariables.language = getAILanguageForServer(mLanguageCode)
                    templateVariables.AIWritingStyle = AIWritingStyle
                    templateVariables.specialWritingDescriptors = specialWritingDescriptors
                }

                else -> {
                    initDefaultTemplateVariables(templateVariables)
                }
            }
        }
        topicPromptConfiguration.templateVariables = templateVariables
        request.topicPromptConfiguration = topicPromptConfiguration
        return request
    }

    /**
     * Fills the shared variables in place and returns the same object. In surprise mode the
     * objective is fixed to "Entertain" and the tones, business and video fields are blanked, so
     * user selections are ignored. Otherwise those fields come from the current selections and
     * profiles.
     */
    private fun initDefaultTemplateVariables(
        templateVariables: UpdatedTemplateVariables
    ): UpdatedTemplateVariables {
        templateVariables.specialWritingDescriptors = specialWritingDescriptors
        templateVariables.language = getAILanguageForServer(mLanguageCode)
        if (isSurprise) {
            templateVariables.objective = "Entertain"
            templateVariables.tones = ""
            templateVariables.businessName = ""
            templateVariables.businessDescription = ""
            templateVariables.imageVideoDescription = ""
        } else {
            templateVariables.objective = mObjectiveType
            templateVariables.tones = mToneType
            templateVariables.businessName = businessName
            templateVariables.businessDescription = businessDescription
            templateVariables.imageVideoDescription = getVideoDescription()
        }
        templateVariables.AIPersonality = AIPersonality
        templateVariables.AIWritingStyle = AIWritingStyle
        templateVariables.AISummary = AISummary
        templateVariables.postType = postType
        templateVariables.initializedTimestamp = getCurrentTimeString(
                "yyyy-MM-dd'T'HH:mm:ss.SSS"
            )

        return templateVariables
    }

    /**
     * Surprise mode and every type except 0 and 1 get the generic session title. buildTitle below
     * applies the same split.
     */
    private fun buildSessionTitle(): String {
        if (isSurprise) {
            return "Session for social-ai-generate-post";
        }
        return when (mSelectedPostType) {
            0, 1 -> "Session for Post Network Generate";
            else -> "Session for social-ai-generate-post";
        }
    }


    private fun buildTitle(): String {
        if (isSurprise) {
            return "Generate Post";
        }
        return when (mSelectedPostType) {
            0, 1 -> "Post Network Generate";
            else -> "Generate Post";
        }
    }

    /**
     * Joins the profile descriptors with ", ", so ["Bold","Warm"] gives "Bold, Warm". A null
     * anywhere along the chain gives "".
     */
    private val specialWritingDescriptors: String
        get() {
            return if (mNowAiBusinessProfile != null && mNowAiBusinessProfile!!.writingStyle != null && mNowAiBusinessProfile!!.writingStyle!!
                    .descriptors != null
            ) {
                TextUtils.join(", ", mNowAiBusinessProfile!!.writingStyle!!.descriptors!!)
            } else {
                ""
            }
        }

    /**
     * The condition groups as surprise OR use-profile OR (profile ID set AND about text equals
     * not_provided). Example: use-profile off, profile "p1" and empty about text gives true, so
     * the summary is sent. The same case with about text "Sale today" gives "". Even when the
     * condition is true, a null profile yields "".
     */
    private val AISummary: String
        get() {
            return if (isSurprise || isUseProfileSelected || !RawTextUtils.isEmpty(mProfileID) && socialAIDescription == SingletonContext.getString(
                    R.string.not_provided
                )
            ) {
                if (mNowAiBusinessProfile != null) {
                    mNowAiBusinessProfile!!.summary.orEmpty()
                } else {
                    ""
                }
            } else {
                ""
            }
        }

    /**
     * Ignores the profile toggle and surprise mode. It only needs personalityAnalysis to be
     * present.
     */
    private val AIPersonality: String
        get() {
            return if (mNowAiBusinessProfile != null && mNowAiBusinessProfile!!.personalityAnalysis != null) {
                mNowAiBusinessProfile!!.personalityAnalysis!!.description.orEmpty()
            } else {
                ""
            }
        }

    /**
     * With a profile loaded and either surprise mode or the writing toggle on, joins six sentences
     * with single spaces, in the order humor, emojis, formality, length, dramatic, tone. Example:
     * humor 3 with every other setting null gives the humor-3 sentence followed by five level-2
     * sentences. Otherwise the fixed paragraph below is used, which holds the same level-2
     * sentences in a different order.
     */
    private val AIWritingStyle: String
        get() {
            return if (isSurprise && mNowAiBusinessProfile != null || isUseWritingSelected && mNowAiBusinessProfile != null) {
                // Each setting may be null, including when writingStyle or settings is missing.
                // The mappers below then fall back to level 2.
                val emojis = mNowAiBusinessProfile?.writingStyle?.settings?.emojis
                val tone = mNowAiBusinessProfile?.writingStyle?.settings?.tone
                val formality = mNowAiBusinessProfile?.writingStyle?.settings?.formality
                val dramaticCapitalizationAndPunctuation =
                    mNowAiBusinessProfile?.writingStyle?.settings?.dramaticCapitalisationAndPunctuation
                val humor = mNowAiBusinessProfile?.writingStyle?.settings?.humor
                val lengthValue = mNowAiBusinessProfile?.writingStyle?.settings?.length
                humorValue(humor) + " " + emojisValue(emojis) + " " + formalityValue(formality) + " " + lengthValue(
                    lengthValue
                ) + " " + dramaticValue(dramaticCapitalizationAndPunctuation) + " " + tonesValue(
                    tone
                )
            } else {
                "You sometimes use emojis when they enhance a post. Your tone is a balance of friendly and expert. Your style is neutral - neither formal nor informal. You sometimes use Dramatic Capitalization and Punctuation when they enhance a post. You sometimes use humor in your writing to enhance a post. Your typical post length is average."
            }
        }

    /**
     * All six mappers share one scale: levels 0 to 4 each pick a sentence, and null or any other
     * number returns the level-2 sentence.
     */
    private fun lengthValue(lengthValue: Int?): String {
        if (lengthValue == 0) {
            return "Your typical post length is Very short."
        } else if (lengthValue == 1) {
            return "Your typical post length is below average."
        } else if (lengthValue == 2) {
            return "Your typical post length is average."
        } else if (lengthValue == 3) {
            return "Your typical post length is above average."
        } else if (lengthValue == 4) {
            return "Your typical post length is Very long."
        }
        return "Your typical post length is average."
    }

    /**
     * On this scale 0 means no humor and 4 means heavy humor.
     */
    private fun humorValue(humorValue: Int?): String {
        if (humorValue == 0) {
            return "You never use humor in your writing."
        } else if (humorValue == 1) {
            return "You use humor in your writing occasionally, when the subject matter calls for it."
        } else if (humorValue == 2) {
            return "You sometimes use humor in your writing to enhance a post."
        } else if (humorValue == 3) {
            return "You freely use humor in your writing to enhance your posts."
        } else if (humorValue == 4) {
            return "You use a lot humor in your posts."
        }
        return "You sometimes use humor in your writing to enhance a post."
    }

    private fun dramaticValue(dramaticValue: Int?): String {
        if (dramaticValue == 0) {
            return "You never use Dramatic Capitalization and Punctuation."
        } else if (dramaticValue == 1) {
            return "You use Dramatic Capitalization and Punctuation occasionally, for effect."
        } else if (dramaticValue == 2) {
            return "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post."
        } else if (dramaticValue == 3) {
            return "You freely use Dramatic Capitalization and Punctuation to enhance your posts."
        } else if (dramaticValue == 4) {
            return "You use a lot of Dramatic Capitalization and Punctuation in your posts."
        }
        return "You sometimes use Dramatic Capitalization and Punctuation when they enhance a post."
    }

    /**
     * Runs from very informal at 0 to very formal at 4.
     */
    private fun formalityValue(formalityValue: Int?): String {
        if (formalityValue == 0) {
            return "Your style is Very Informal."
        } else if (formalityValue == 1) {
            return "Your style is Informal."
        } else if (formalityValue == 2) {
            return "Your style is neutral - neither formal nor informal."
        } else if (formalityValue == 3) {
            return "Your style is Formal."
        } else if (formalityValue == 4) {
            return "Your style is Very Formal."
        }
        return "Your style is neutral - neither formal nor informal."
    }

    /**
     * Runs from very friendly at 0 to authoritative expert at 4.
     */
    private fun tonesValue(toneValue: Int?): String {
        if (toneValue == 0) {
            return "Your tone is very friendly."
        } else if (toneValue == 1) {
            return "Your tone is friendly."
        } else if (toneValue == 2) {
            return "Your tone is a balance of friendly and expert."
        } else if (toneValue == 3) {
            return "Your tone is that of an expert."
        } else if (toneValue == 4) {
            return "Your tone is that of an authoritative expert."
        }
        return "Your tone is a balance of friendly and expert."
    }

    /**
     * Runs from no emojis at 0 to many emojis at 4.
     */
    private fun emojisValue(emojisValue: Int?): String {
        if (emojisValue == 0) {
            return "You never use emojis."
        } else if (emojisValue == 1) {
            return "You use emojis occasionally, for effect."
        } else if (emojisValue == 2) {
            return "You sometimes use emojis when they enhance a post."
        } else if (emojisValue == 3) {
            return "You freely use emojis to enhance your posts."
        } else if (emojisValue == 4) {
            return "You use a lot of emojis in your posts."
        }
        return "You sometimes use emojis when they enhance a post."
    }

    /**
     * Surprise mode always reports "postWithImage" whatever mSelectedPostType holds. Unknown post
     * types send "".
     */
    private val postType: String
        get() {
            return if (isSurprise) {
                "postWithImage"
            } else {
                when (mSelectedPostType) {
                    2 -> "postForImage"
                    0 -> "makeItMyOwn"
                    1 -> "selfieAi"
                    else -> ""
                }
            }
        }

    /**
     * The scan has no early exit, so with duplicate IDs the last match wins. Returns null when the
     * list is unset or nothing matches mProfileID.
     */
    private val selectedBusinessProfile: AiLiteBusinessProfile?
        get() {
            var selectedBusinessProfile: AiLiteBusinessProfile? = null
            if (mBusinessProfiles != null) {
                for (businessProfile in mBusinessProfiles!!) {
                    if (businessProfile.id == mProfileID) {
                        selectedBusinessProfile = businessProfile
                    }
                }
            }
            return selectedBusinessProfile
        }

    /**
     * Returns "" when no lite profile matches, even if mAiBusinessProfile is loaded.
     */
    private val businessName: String
        get() {
            val selectedBusinessProfile: AiLiteBusinessProfile? = selectedBusinessProfile
            if (selectedBusinessProfile == null) {
                return ""
            } else {
                return selectedBusinessProfile.businessName.orEmpty()
            }
        }

    /**
     * Read from the full profile, not from the lite list that businessName uses.
     */
    private val businessDescription: String
        get() {
            return if (mAiBusinessProfile != null) {
                mAiBusinessProfile!!.businessDescription.orEmpty()
            } else {
                ""
            }
        }

    /**
     * Packs the six current selections into a settings event for the fragment, in the order the
     * event constructor takes them.
     */
    fun showSocialSettingsAI() {
        mContext.showSocialSettingsAI(
            UpdateSocialAISettingsEvent(
                isUseProfileSelected, isUseWritingSelected,
                mObjectiveType, mProfileID, mToneType, mLanguageCode
            )
        )
    }

    /**
     * Always builds the topic request for "facebook", following the current mode.
     */
    private fun getInitRequestModel(): UpdateTopicRequest {
        val request = updateTopicRequest("facebook")
        return request
    }

    /**
     * Marks sharing complete first, even in surprise mode, where nothing else happens. Types 0 and
     * 1 forward the Facebook, LinkedIn, Instagram and Twitter texts. Type 2 forwards only Facebook
     * and blanks the rest. Any other type shows an error message instead.
     */
    fun showSocialMessageAI(imageURL: String?) {
        sharedIsComplete(true)
        if (!isSurprise) {
            when (mSelectedPostType) {
                0, 1 -> {
                    mContext.showSocialMessageAI(
                        getInitRequestModel(),
                        UpdateSocialAIMessageEvent(
                            imageURL, mFacebookText,
                            mLinkedInText, mInstagramText, mTwitterText, "", "",
                            "", "", "", "", mMessageResponseStatus
                        ),
                        mSelectedPostType
                    )
                }

                2 -> {
                    mContext.showSocialMessageAI(
                        getInitRequestModel(),
                        UpdateSocialAIMessageEvent(
                            imageURL, mFacebookText,
                            "", "", "", "", "",
                            "", "", "", "", mMessageResponseStatus
                        ),
                        mSelectedPostType
                    )
                }

                else -> {
                    showErrorMessage("SocialMessageAI: wrong post type !!!")
                }
            }
        }
    }

    /**
     * Read-only views of the selection fields. objectiveValue returns the same value as
     * objectiveType.
     */
    val selectedPostType: Int
        get() = mSelectedPostType
    val useProfileSelected: Boolean
        get() = isUseProfileSelected
    val useWritingSelected: Boolean
        get() = isUseWritingSelected
    val objectiveType: String
        get() = mObjectiveType
    val profileID: String
        get() = mProfileID
    val toneType: String
        get() = mToneType
    val languageCode: String
        get() = mLanguageCode
    val objectiveValue: String
        get() = mObjectiveType
    /**
     * Business name of the matching lite profile, or the localized select label when none matches.
     * As in selectedBusinessProfile, the last match wins.
     */
    val profileValue: String
        get() {
            var profileValue = SingletonContext.getString(R.string.select)
            if (mBusinessProfiles != null) {
                for (businessProfile in mBusinessProfiles!!) {
                    if (businessProfile.id == mProfileID) {
                        profileValue = businessProfile.businessName.orEmpty()
                    }
                }
            }
            return profileValue
        }
    /**
     * Display text for the tones. Example: "Friendly, Humorous" stays "Friendly, Humorous", and
     * any value containing "All" becomes the six fixed names joined by ", ".
     */
    val toneValue: String
        get() {
            val selectedToneArray = selectedToneArray
            if (mToneType.contains("All")) {
                return "${"Friendly"}, ${"Professional"}, ${"Persuasive"}, ${"Humorous"}, ${"Excited"}, ${"Formal"}"
            } else {
                val tonesSB = StringBuilder()
                if (selectedToneArray.isEmpty()) {
                    tonesSB.append(SingletonContext.getString(R.string.select))
                } else {
                    // A separator is added only after the builder holds text, so an empty first
                    // tone does not produce a leading ", ".
                    for (tone: String? in selectedToneArray) {
                        if (!RawTextUtils.isEmpty(tonesSB)) {
                            tonesSB.append(", ")
                        }
                        tonesSB.append(tone)
                    }
                }
                return tonesSB.toString()
            }
        }

    /**
     * Splits on exactly ", ", so "Friendly,Formal" without the space stays one entry. "All"
     * anywhere in the string replaces the list with all six tones.
     */
    private val selectedToneArray: ArrayList<String>
        get() {
            val tones = mToneType.split(", ")
            return if (mToneType.contains("All")) {
                arrayListOf("Friendly", "Professional", "Persuasive", "Humorous", "Excited", "Formal")
            } else {
                ArrayList(tones)
            }
        }

    /**
     * Stored as given. A null list makes businessName return "" and profileValue return the select
     * label.
     */
    fun setBusinessProfiles(businessProfiles: List<AiLiteBusinessProfile>?) {
        mBusinessProfiles = businessProfiles
    }

    fun setVideoDescription(videoDescription: CharSequence) {
        mVideoDescription = videoDescription
    }

    fun setAboutDescription(aboutDescription: CharSequence) {
        mAboutDescription = aboutDescription
    }

    /**
     * Used as imageVideoDescription by both request builders, except in surprise defaults.
     */
    fun getVideoDescription(): String {
        return mVideoDescription.toString()
    }

    /**
     * Every platform setter stores "" for null, so none of these fields becomes null.
     */
    fun setLinkedInText(text: String?) {
        mLinkedInText = text ?: ""
    }

    fun setFacebookText(text: String?) {
        mFacebookText = text ?: ""
    }

    fun setInstagramText(text: String?) {
        mInstagramText = text ?: ""
    }

    fun setTwitterText(text: String?) {
        mTwitterText = text ?: ""
    }

    fun setFacebookReelText(text: String?) {
        mFacebookReelText = text ?: ""
    }

    fun setYoutubeText(text: String?) {
        mYoutubeText = text ?: ""
    }

    fun setTiktokText(text: String?) {
        mTiktokText = text ?: ""
    }

    fun setViberText(text: String?) {
        mViberText = text ?: ""
    }

    fun setLineText(text: String?) {
        mLineText = text ?: ""
    }

    fun getFacebookText(): String {
        return mFacebookText
    }

    /**
     * A null value becomes "", so postMessage then sends an empty body for types 0 to 2.
     */
    fun setVisionText(visionText: String?) {
        mVisionText = visionText ?: ""
    }

    fun getIsSurprise(): Boolean {
        return isSurprise
    }

    /**
     * Must be set before any request is built, since it switches the key, template, titles, post
     * type and default variables.
     */
    fun setIsSurprise(value: Boolean) {
        isSurprise = value
    }

    /**
     * Picks one of 34 Surprise strings using UiUtils.randomInt(33, 0). A value outside 0 to 33
     * matches no branch and leaves "".
     */
    val randomMessage: String
        get() {
            var social_summary_advice = ""
            val random = UiUtils.randomInt(33, 0)
            when (random) {
                0 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise1)

                1 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise2)

                2 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise3)

                3 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise4)

                4 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise5)

                5 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise6)

                6 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise7)

                7 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise8)

                8 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise9)

                9 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise10)

                10 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise11)

                11 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise12)

                12 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise13)

                13 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise14)

                14 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise15)

                15 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise16)

                16 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise17)

                17 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise18)

                18 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise19)

                19 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise20)

                20 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise21)

                21 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise22)

                22 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise23)

                23 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise24)

                24 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise25)

                25 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise26)

                26 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise27)

                27 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise28)

                28 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise29)

                29 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise30)

                30 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise31)

                31 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise32)

                32 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise33)

                33 -> social_summary_advice =
                    SingletonContext.getString(R.string.Surprise34)
            }
            return social_summary_advice
        }

    /**
     * Reports isHomeActionSurprise, not isSurprise.
     */
    fun isActionSurprise(): Boolean {
        return isHomeActionSurprise
    }

    /**
     * The only writer of resourceUrl.
     */
    fun saveImageURL(resourceUrl: String?) {
        this.resourceUrl = resourceUrl
    }

    fun showPermissionSettings(camera: Boolean, storage: Boolean) {
        mContext.showPermissionSettings(camera, storage)
    }

    /**
     * Color.parseColor throws IllegalArgumentException if colorPrimary holds a string it cannot
     * parse.
     */
    fun showErrorFileFormat() {
        mContext.showErrorFileFormat(Color.parseColor(colorPrimary.get()))
    }

    /**
     * Writes the base model's sharedComplete flag. showSocialMessageAI sets it to true before
     * showing results.
     */
    fun sharedIsComplete(isComplete: Boolean) {
        sharedComplete = isComplete
    }
}
