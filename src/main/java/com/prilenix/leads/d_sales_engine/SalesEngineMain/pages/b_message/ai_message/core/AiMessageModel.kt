package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import android.app.Activity
import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfileSettings
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiTopic
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.sales.NewSalesShortLinkRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.Params
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMAIL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.UpdateAiMessageDelegate

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

class AiMessageModel : BaseActionModel {

    /**
     * The owning fragment, not an Android Context; error dialogs, keyboard hiding, the attachments
     * view and the no-profiles dialog are all forwarded to it.
     */
    private val mContext: AiMessageFragment
    private val apiServiceHolder: APIServiceHolder
    /**
     * Assigned from outside after construction; setMessage reads it, and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mUpdateDelegate: UpdateAiMessageDelegate
    /**
     * Supplies the contact, the channel (messageHow) and the affiliate link; getAffiliateLink,
     * getCharacterLimit, getContactMethod, getContactPersonality and isAnalysisUsed all fail if it
     * is still unassigned.
     */
    lateinit var mListener: MessagesListener
    private lateinit var mMessage: String
    /**
     * Set only by saveImageURL; generateImageThumbnail and uploadImageContent read it through
     * getResourceUrl, so they throw if no image URL was saved first.
     */
    private lateinit var mResourceUrl: String

    private lateinit var mURL: String

    var mImageWidth = 0
    var mImageHeight = 0
    /**
     * Thumbnail size sent to both the thumbnail generator and the content upload; both stay 0
     * unless the caller sets them.
     */
    var mThumbnailWidth = 0
    var mThumbnailHeight = 0
    /**
     * The lite profile list from getProfiles; setSelectedAiBusinessProfile, getProfileList and
     * findBusinessProfiles all read it, and null means no list has been stored yet.
     */
    private var mProfileList: AiLiteBusinessProfiles? = null
    private var mSelectedLiteBusinessProfile: AiLiteBusinessProfile? = null

    /**
     * Full profile whose businessName and businessDescription go into the topic's template
     * variables; null sends empty strings.
     */
    private var mBusinessProfile: AiBusinessProfile? = null

    private var mTopic: AiTopic? = null
    /**
     * Thumbnail generation goes through this separately provided API instance, not through
     * apiServiceHolder like the other calls.
     */
    private var mScalarApi: EastusApi = provideScalarEastusApiService()

    /**
     * The user's choices; an empty string means "not chosen", and the matching getter then fills
     * it from the held topic.
     */
    private var mInstruction: String = ""
    private var mObjectiveKey: String = ""
    private var mToneKey: String = ""
    private var mLanguageKey: String = ""
    private var mTagMyFirstNameKey: String = ""
    private var mTagContactFirstNameKey: String = ""
    private var mTagDateKey: String = ""
    private var mTagAffiliateKey: String = ""
    private var mAttachments: String = ""
    private var mPersonality: Boolean = false

    private var mContentID: String = ""
    private var mContentLink: String = ""


    /**
     * The fragment's activity is cast to RxAppCompatActivity for the base class, so the model must
     * be built while the fragment is attached; a null activity makes the cast throw.
     */
    constructor(
        context: AiMessageFragment,
        apiServiceHolder: APIServiceHolder,
        rxSharedPreferences: RxSharedPreferences
    ) : super(
        context.activity as RxAppCompatActivity,
        rxSharedPreferences
    )
    {
        mContext = context
        this.apiServiceHolder = apiServiceHolder
    }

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
     * Skips the call when the fragment is detached, since there is then no activity whose keyboard
     * can be hidden.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity as Activity)
        }
    }

    /**
     * Returns null when the fragment is not attached.
     */
    fun getContext() : Context? {
        return mContext.context
    }

    fun getAffiliateLink() : String {
        return mListener.affiliateLink
    }

    /**
     * Builds a short link for a piece of sales content and a contact; isFacebook only decides
     * which endpoint is called, and both send the bearer token and account email timestamp.
     */
    fun getSalesShortLink(isFacebook: Boolean,  contentID: String?, contentLink: String, contentType: String, contactID: String) :
            Observable<Response<ResponseBody>>
    {
        val api = apiServiceHolder.apiUpline()
        val request = if( RawTextUtils.isEmpty(contentID) ) {
            NewSalesShortLinkRequest(contentLink, contentType, contactID)
        } else {
            NewSalesShortLinkRequest(contentLink, contentType, contactID, contentID)
        }
        return if( isFacebook ) {
            // The !! throws NullPointerException if the holder has no upline API.
            api!!.getSalesShortLinkFacebook("Bearer " + tokenAccountInstance, accountEmailTimestampInstance, request)
        } else {
            api!!.getSalesShortLink("Bearer " + tokenAccountInstance, accountEmailTimestampInstance, request)
        }
    }

    fun showAttachments() {
        mContext.showAttachments()
    }

    /**
     * Asks for a blob storage upload URL for the given account; unlike most calls it sends no
     * email timestamp.
     */
    fun apiUploadFileURL(accountID: String): Observable<Response<UploadURLModel>> {

        val api = apiServiceHolder.apiEastus()
        return api!!.getBlobStorageUploadURL("Bearer " + tokenAccountInstance, accountID)
    }


    /**
     * Asks the scalar API for a "jpg" thumbnail of the saved resource URL at mThumbnailWidth ×
     * mThumbnailHeight; saveImageURL must run first.
     */
    fun generateImageThumbnail(): Observable<Response<String>> {
        return mScalarApi.generateImageThumbnail("Bearer " + tokenAccountInstance,
            getResourceUrl(),
            "jpg",
            mThumbnailWidth,
            mThumbnailHeight)
    }

    /**
     * Registers the saved image as sales content of type "Image". Params gets an empty first
     * value, then the thumbnail string, then the thumbnail height and width in that order.
     */
    fun uploadImageContent(thumbnail: String): Observable<Response<SalesContentItem>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.addSalesContent("Bearer " + tokenAccountInstance, accountEmailTimestampInstance,
            SalesContentItem("Image", getResourceUrl(), Params("", thumbnail, mThumbnailHeight, mThumbnailWidth)))
    }

    /**
     * With crmCustomerID 42 this yields "[customer:42]::[area:sales-ai-message-generator]";
     * sendUpdatedTopic builds the same text inline, so both must change together.
     */
    private fun buildMessageGeneratorTopicKey() : String {
        return "[customer:$crmCustomerID]::[area:sales-ai-message-generator]"
    }

    /**
     * Loads the topic for this customer's generator key; the caller passes the result to setTopic.
     */
    fun initTopic(): Observable<Response<AiTopic>> {
        val api = apiServiceHolder.apiEastus()
        val key = buildMessageGeneratorTopicKey()
        return api!!.initTopic("Bearer " + tokenAccountInstance, key)
    }

    fun setTopic(topic: AiTopic?) {
        mTopic = topic
    }

    /**
     * The held topic's id, 0 when there is none (as the message page sends it).
     */
    val topicID: Int
        get() = mTopic?.id ?: 0

    /**
     * The request the generator answers with a sales message; the settings travel in the topic.
     */
    val promptMessage: String
        get() = "Write me a sales message"

    /**
     * Fetches the lite profile list with a fixed argument of 50; the result is meant for
     * setAiLiteBusinessProfiles.
     */
    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfiles("Bearer " + tokenAccountInstance, accountEmailTimestampInstance, 50)
    }

    /**
     * The profile ID stored in the topic, or "" when there is no topic or it has no profile ID.
     */
    fun getTopicBusinessProfileID() : String {
        mTopic?.getBusinessProfileID()?.let { return it }
        return ""
    }

    /**
     * The ID of the profile picked in the list, or "" when none is picked or it has no ID.
     */
    fun getSelectedBusinessProfileID() : String {
        mSelectedLiteBusinessProfile?.id?.let { return it }
        return ""
    }

    fun getProfile(businessProfileID: String) : Observable<Response<AiBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getProfile("Bearer " + tokenAccountInstance, businessProfileID)
    }

    /**
     * Every getter called here that follows the lazy pattern also fills its field from the topic,
     * so calling this after setTopic sends the topic's earlier values for anything the user left
     * unchanged. The language goes in as a display name here, but as a code inside the settings
     * JSON.
     */
    fun sendUpdatedTopic() : Observable<Response<NewTopicResponse>> {
        val api = apiServiceHolder.apiEastus()
        val request = UpdateTopicRequest().apply {
            key = "[customer:$crmCustomerID]::[area:sales-ai-message-generator]"
            title = "AI Topic for the Sales AI Message Generator"
            sessionTitle = "Session for AI Topic for the Sales AI Message Generator"
            createDraft = false
            removeAllExistingSessionsIfDraft = false
            topicPromptConfiguration = UpdatedTopicPromptConfiguration().apply {
                promptTemplateDefinitionType = "SalesAiMessageGenerator"
                templateVariables = UpdatedTemplateVariables().apply {
                    language = getSelectedLanguageName()
                    businessName = getBusinessName()
                    businessDescription = getBusinessDescription()
                    objective = getSelectedObjectiveName()
                    tones = getSelectedTonesString()
                    oldCharacterLimit = getCharacterLimit()
                    oldAttachment = getAttachments()
                    oldAdditionalInformation = getInstruction()
                    oldContactPersonality = getContactPersonality()
                    oldContactMethod =  getContactMethod()
                    // The four merge-tag getters run before initMessageGeneratorSettings, so their
                    // fields are already filled from the topic when getSelectedTagsArray reads
                    // them directly.
                    oldDateMergeTag = getTagDateKey()
                    oldAffiliateLinkMergeTag =  getTagAffiliateKey()
                    oldMyFirstNameMergeTag =  getTagMyFirstNameKey()
                    oldFirstNameMergeTag =  getTagContactFirstNameKey()
                    oldMessageGeneratorSettings =  initMessageGeneratorSettings()
                    // Local time with milliseconds and no zone suffix, in the form
                    // 2024-01-31T09:05:07.123.
                    oldTimestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
                }
            }
        }

        return api!!.aiInitialize("Bearer " + tokenAccountInstance, request)
    }

    /**
     * Messenger and any other channel get "800", while LinkedIn gets "300"; the result is passed
     * as text, not as a number.
     */
    private fun getCharacterLimit() : String {
        return when(mListener.messageHow) {
            SE_MESSENGER -> "800"
            SE_LINKEDIN -> "300"
            else -> "800"
        }
    }

    /**
     * Maps the listener's channel to the name the generator expects; any channel other than the
     * three known ones becomes "other".
     */
    private fun getContactMethod() : String {
        return when(mListener.messageHow) {
            SE_MESSENGER -> "facebookMessenger"
            SE_LINKEDIN -> "linkedIn"
            SE_EMAIL -> "email"
            else -> "other"
        }
    }

    /**
     * Sends the contact's personality assessment code only while the personality switch is on;
     * with no contact or no assessment the code is "".
     */
    private fun getContactPersonality() : String {
        val code = mListener.contact?.contactPersonalityAssessment?.code ?: ""
        return if( mPersonality ) code else ""
    }

    private fun getBusinessName() : String {
        return mBusinessProfile?.businessName ?: ""
    }

    private fun getBusinessDescription(): String {
        return  mBusinessProfile?.businessDescription ?: ""
    }

    /**
     * Serializes the current choices as a JSON string stored inside the template variables.
     * businessProfileId comes from the held topic, not from the profile picked in the list.
     */
    private fun initMessageGeneratorSettings(): String {
        val settings = AiBusinessProfileSettings()
        settings.businessProfileId = mTopic?.getBusinessProfileID() ?: ""

        settings.objective = getSelectedObjectiveName()
        settings.tones =  getSelectedToneArray()
        settings.language = getSalesMessageSelectedLanguageKey()
        settings.messagePlaceholders = getSelectedTagsArray()
        settings.attachment = getAttachments()
        settings.details = getInstruction()

        // If Gson throws, the whole method returns "", so the topic is sent with an empty settings
        // string.
        val setting = try {
            Gson().toJson(settings)
        } catch (e: Throwable) {
            e.printStackTrace()
            return ""
        }
        try {
            Timber.d("1 initMessageGeneratorSettings: %s", setting)
            setting.replace('"'.toChar(), '"'.toChar())
            Timber.d("2 initMessageGeneratorSettings: %s", setting)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return setting
    }

    /**
     * Reads mToneKey as it stands, so topic tones appear only if getSelectedToneName has already
     * filled the field. Any key containing "All" anywhere returns all six tones. Otherwise the key
     * is split on ", " and joined again with ", ", so "Friendly, Formal" comes back unchanged and
     * an empty key gives "".
     */
    private fun getSelectedTonesString(): String {
        val list = mToneKey.split(", ")

        if (mToneKey.contains("All")) {
           return  "Friendly" + ", " +
                    "Professional" + ", " +
                    "Persuasive" + ", " +
                    "Humorous" + ", " +
                    "Excited" + ", " +
                    "Formal"
        }
        val listText: StringBuilder = StringBuilder()
        for (tone in list) {
            if (!RawTextUtils.isEmpty(listText)) {
                listText.append(", ")
            }
            listText.append(tone)
        }
        return listText.toString()
    }

    /**
     * Same rule as getSelectedTonesString but as a list; an empty mToneKey yields a list holding
     * one empty string, not an empty list.
     */
    private fun getSelectedToneArray() : ArrayList<String> {
        val selectedTones = mToneKey.split(", ")

        return if (mToneKey.contains("All")) {
            val list : ArrayList<String> = ArrayList()
            list.add("Friendly")
            list.add("Professional")
            list.add("Persuasive")
            list.add("Humorous")
            list.add("Excited")
            list.add("Formal")
            list
        } else {
            ArrayList(selectedTones)
        }
    }

    /**
     * Adds the string resource for each merge tag whose field is non-empty, always in the order
     * contact first name, your first name, date, affiliate link; the field values themselves are
     * not sent.
     */
    private fun getSelectedTagsArray() : ArrayList<String> {
        val list : ArrayList<String> = ArrayList()
        if( !RawTextUtils.isEmpty(mTagContactFirstNameKey) ) {
            list.add(SingletonContext.getString(R.string.tag_contact_first_name_key))
        }
        if( !RawTextUtils.isEmpty(mTagMyFirstNameKey) ) {
            list.add(SingletonContext.getString(R.string.tag_your_first_name_key))
        }
        if( !RawTextUtils.isEmpty(mTagDateKey) ) {
            list.add(SingletonContext.getString(R.string.tag_date_key))
        }
        if( !RawTextUtils.isEmpty(mTagAffiliateKey) ) {
            list.add(SingletonContext.getString(R.string.tag_affiliate_link_key))
        }
        return ArrayList(list)
    }

    /**
     * Sends one prompt to the topic with the given ID; the page uses topicID and promptMessage as
     * arguments.
     */
    fun sendMessage(topicID: Int, message: String) : Observable<Response<AiMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        val request = AiMessageRequest(message, topicID)
        return api!!.sendAiMessage("Bearer " + tokenAccountInstance, request)
    }

    fun setURL(url: String) {
        mURL = url
    }

    fun getURL(): String {
        return mURL
    }

    fun saveImageURL(resourceUrl: String) {
        mResourceUrl = resourceUrl
    }

    fun getResourceUrl(): String {
        return mResourceUrl
    }




    /**
     * Should be stored before setSelectedAiBusinessProfile, which searches this list.
     */
    fun setAiLiteBusinessProfiles(profileList: AiLiteBusinessProfiles?) {
        mProfileList = profileList
    }

    /**
     * Finds the list entry by exact businessName match. When several entries share a name the last
     * one wins, and when none match the earlier selection is kept. With no list stored, only the
     * full profile is updated.
     */
    fun setSelectedAiBusinessProfile(businessProfile: AiBusinessProfile?) {
        mBusinessProfile = businessProfile
        mProfileList?.data?.let { list ->
            if( mProfileList != null && businessProfile != null ) {
                for(profile in list) {
                    if( profile.businessName.equals(businessProfile.businessName) ) {
                        mSelectedLiteBusinessProfile = profile
                    }
                }
            }
        }
    }

    /**
     * A null argument, or one without a profile, clears the selection, so isExistSelectedProfile
     * returns false.
     */
    fun updateSelectedProfile(it: BusinessProfilesActionModel?) {
        mSelectedLiteBusinessProfile = it?.profile
    }

    fun updateObjective(objectiveKey: String) {
        mObjectiveKey = objectiveKey
    }

    fun updateTone(toneKey: String) {
        mToneKey = toneKey
    }

    fun updateLanguage(languageKey: String) {
        mLanguageKey = languageKey
    }

    fun updateInstruction(instruction: String) {
        mInstruction = instruction
    }

    fun updateTagMyFirstNameKey(tagsKey: String) {
        mTagMyFirstNameKey = tagsKey
    }

    fun updateTagContactFirstNameKey(tagsKey: String) {
        mTagContactFirstNameKey = tagsKey
    }

    fun updateTagDateKey(tagsKey: String) {
        mTagDateKey = tagsKey
    }

    fun updateTagAffiliateKey(tagsKey: String) {
        mTagAffiliateKey = tagsKey
    }

    fun updateAttachmentLink(link: String) {
        mAttachments = link
    }

    fun updatePersonality(isEnabled: Boolean) {
        mPersonality = isEnabled
    }

    fun updateAttachmentData(contentID: String, contentLink: String) {
        mContentID = contentID
        mContentLink = contentLink
    }




    fun isExistSelectedProfile() : Boolean {
        return mSelectedLiteBusinessProfile != null
    }


    /**
     * Returns a copy, so callers cannot change the stored list; empty when no list or no data is
     * held.
     */
    fun getProfileList() : List<AiLiteBusinessProfile> {
        mProfileList?.data?.let {
            return ArrayList(it)
        }
        return ArrayList()
    }

    /**
     * Falls back to the full profile's name, or "" when the profile is missing or its name is
     * empty.
     */
    private fun getInitProfileName() : String {
        if( mBusinessProfile != null ) {
            val name = mBusinessProfile?.businessName
            if( !RawTextUtils.isEmpty(name) ) {
                return name!!
            }
        }
        return ""
    }

    /**
     * This getter and the other getInit* getters below read one field of the topic's active
     * session template variables. Each returns "" when the topic, session, configuration or field
     * is missing or empty.
     */
    private fun getInitObjectiveName() : String {
        if( mTopic != null ) {
            val objective = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.objective
            if( !RawTextUtils.isEmpty(objective) ) {
                return objective!!
            }
        }
        return ""
    }

    private fun getInitToneName() : String {
        if( mTopic != null ) {
            val tone = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.tones
            if( !RawTextUtils.isEmpty(tone) ) {
                return tone!!
            }
        }
        return ""
    }

    private fun getInitLanguageName() : String {
        if( mTopic != null ) {
            val language = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.language
            if( !RawTextUtils.isEmpty(language) ) {
                return language!!
            }
        }
        return ""
    }

    private fun getInitFirstNameMergeTag() : String {
        if( mTopic != null ) {
            val mergeTag = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.firstNameMergeTag
            if( !RawTextUtils.isEmpty(mergeTag) ) {
                return mergeTag!!
            }
        }
        return ""
    }

    private fun getInitMyFirstNameMergeTag() : String {
        if( mTopic != null ) {
            val mergeTag = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.myFirstNameMergeTag
            if( !RawTextUtils.isEmpty(mergeTag) ) {
                return mergeTag!!
            }
        }
        return ""
    }

    private fun getInitDateMergeTag() : String {
        if( mTopic != null ) {
            val mergeTag = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.dateMergeTag
            if( !RawTextUtils.isEmpty(mergeTag) ) {
                return mergeTag!!
            }
        }
        return ""
    }

    private fun getInitAffiliateLinkMergeTag() : String {
        if( mTopic != null ) {
            val mergeTag = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.affiliateLinkMergeTag
            if( !RawTextUtils.isEmpty(mergeTag) ) {
                return mergeTag!!
            }
        }
        return ""
    }

    private fun getInitAttachment() : String {
        if( mTopic != null ) {
            val attachment = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.attachment
            if( !RawTextUtils.isEmpty(attachment) ) {
                return attachment!!
            }
        }
        return ""
    }

    private fun getInitInstruction() : String {
        if( mTopic != null ) {
            val instruction = mTopic?.activeSession?.promptTemplateConfiguration?.templateVariables?.additionalInformation
            if( !RawTextUtils.isEmpty(instruction) ) {
                return instruction!!
            }
        }
        return ""
    }



    /**
     * A picked list entry wins even if its name is null, which gives ""; only with no pick does
     * the full profile's name apply.
     */
    fun getSelectedProfileName() : String {
        mSelectedLiteBusinessProfile?.let {
            return it.businessName ?: ""
        }
        return getInitProfileName()
    }

    /**
     * The lazy pattern used by the getters below: a non-empty field is returned as is, and an
     * empty one is filled from the topic and stored. Clearing a choice to "" therefore brings the
     * topic's value back on the next read.
     */
    fun getSelectedObjectiveName() : String {
        if( !RawTextUtils.isEmpty(mObjectiveKey) ) {
            return mObjectiveKey
        }
        mObjectiveKey = getInitObjectiveName()
        return mObjectiveKey
    }

    fun getSelectedToneName() : String {
        if( !RawTextUtils.isEmpty(mToneKey) ) {
            return mToneKey
        }
        mToneKey = getInitToneName()
        return mToneKey
    }

    fun getSelectedLanguageName() : String {
        if( !RawTextUtils.isEmpty(mLanguageKey) ) {
            return mLanguageKey
        }
        mLanguageKey = getInitLanguageName()
        return mLanguageKey
    }

    /**
     * The 18 display names offered to the user; getSalesMessageSelectedLanguageKey maps exactly
     * these names, so both must change together.
     */
    fun getSalesMessageLanguageList() : List<String> {
        val list : ArrayList<String> = ArrayList()
        list.add("English")
        list.add("Chinese")
        list.add("French")
        list.add("German")
        list.add("Hungarian")
        list.add("Italian")
        list.add("Japanese")
        list.add("Korean")
        list.add("Portuguese")
        list.add("Romanian")
        list.add("Spanish")
        list.add("Thai")
        list.add("Arabic")
        list.add("Dutch")
        list.add("Russian")
        list.add("Ukrainian")
        list.add("Polish")
        list.add("Vietnamese")
        return list
    }

    /**
     * Turns the selected display name into a language code, for example "Chinese" → "zh_cn". Any
     * name not in the list, including "", maps to "". Because it calls getSelectedLanguageName, it
     * also fills mLanguageKey from the topic.
     */
    fun getSalesMessageSelectedLanguageKey() : String {
        return when(getSelectedLanguageName()) {
            "English" -> "en"
            "Chinese" -> "zh_cn"
            "French" -> "fr"
            "German" -> "de"
            "Hungarian" -> "hu"
            "Italian" -> "it"
            "Japanese" -> "ja"
            "Korean" -> "ko"
            "Portuguese" -> "pt"
            "Romanian" -> "ro"
            "Spanish" -> "es"
            "Thai" -> "th"
            "Arabic" -> "ar"
            "Dutch" -> "nl"
            "Russian" -> "ru"
            "Ukrainian" -> "uk"
            "Polish" -> "pl"
            "Vietnamese" -> "vi"
            else -> ""
        }
    }

    /**
     * Same lazy pattern as getSelectedObjectiveName, for the tag that inserts the user's own first
     * name.
     */
    fun getTagMyFirstNameKey() : String {
        if( !RawTextUtils.isEmpty(mTagMyFirstNameKey) ) {
            return mTagMyFirstNameKey
        }
        mTagMyFirstNameKey = getInitMyFirstNameMergeTag()
        return mTagMyFirstNameKey
    }

    fun getTagContactFirstNameKey() : String {
        if( !RawTextUtils.isEmpty(mTagContactFirstNameKey) ) {
            return mTagContactFirstNameKey
        }
        mTagContactFirstNameKey = getInitFirstNameMergeTag()
        return mTagContactFirstNameKey
    }

    fun getTagDateKey() : String {
        if( !RawTextUtils.isEmpty(mTagDateKey) ) {
            return mTagDateKey
        }
        mTagDateKey = getInitDateMergeTag()
        return mTagDateKey
    }

    fun getTagAffiliateKey() : String {
        if( !RawTextUtils.isEmpty(mTagAffiliateKey) ) {
            return mTagAffiliateKey
        }
        mTagAffiliateKey = getInitAffiliateLinkMergeTag()
        return mTagAffiliateKey
    }

    /**
     * Same lazy pattern, here for the attachment set through updateAttachmentLink.
     */
    fun getAttachments() : String {
        if( !RawTextUtils.isEmpty(mAttachments) ) {
            return mAttachments
        }
        mAttachments = getInitAttachment()
        return mAttachments
    }

    fun getInstruction() : String {
        if( !RawTextUtils.isEmpty(mInstruction) ) {
            return mInstruction
        }
        mInstruction = getInitInstruction()
        return mInstruction
    }

    /**
     * Stores the generated text, passes it to mUpdateDelegate and then leaves the page, so the
     * delegate must be assigned before this is called.
     */
    fun setMessage(it: String) {
        mMessage = it
        mUpdateDelegate.updateMessage(mMessage)
        onBackPressedActivity()
    }

    /**
     * False when the listener has no contact.
     */
    fun isAnalysisUsed() : Boolean {
        return mListener.contact?.isAnalysisUsed ?: false
    }

    fun showDialogNoBusinessProfiles() {
        mContext.showDialogNoBusinessProfiles()
    }

    /**
     * Matches by case-insensitive substring, lowercased with Locale.ROOT. Profiles with a null
     * name never match, and an empty query matches every named profile. With no list stored the
     * result is empty.
     */
    fun findBusinessProfiles(queryText: String): List<AiLiteBusinessProfile> {
        mProfileList?.data?.let {
            val masProfiles = ArrayList(it)
            val filteredList = ArrayList<AiLiteBusinessProfile>()
            for( profile in masProfiles) {
                if( profile.businessName?.lowercase(Locale.ROOT)?.contains(queryText.lowercase(Locale.ROOT)) == true ) {
                    filteredList.add(profile)
                }
            }
            return filteredList
        }
        return ArrayList()
    }
}
