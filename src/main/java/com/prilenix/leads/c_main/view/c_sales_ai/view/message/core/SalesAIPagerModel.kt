/*
 * Holds the state and builds the requests behind the sales-AI message pager: the chosen business
 * profile, objective, tone, merge tags, language, current contact and one generated text per
 * platform. Each request method gets a Retrofit service from apiUpline() or apiEastus(), adds a
 * bearer token from the base model and returns an Observable the caller subscribes to. setMessage
 * must run before anything that reads mMessage, and setPageID sets the page type, which decides
 * how tab positions map to platform indices 0–9. Generated or edited texts are stored per
 * platform, and an EventBus event tells pages to refresh; UI actions are forwarded to the owning
 * fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.core

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.social.SalesMessageUpdatePageAction
import com.prilenix.leads._base_leadsy.eventbus.social.SocialDialogTypeModel
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAIMessageObject
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.SalesAIAdvanced
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.SalesAiBusinessProfileSettings
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.DesiredOutput
import com.prilenix.leads._base_leadsy.retrofit.model.chat.MessageTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesMessageTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesMessageTopicPromptConfiguration
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesMessageTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.sales.NewSalesShortLinkRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageTitleRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.social.Connections.Nylas
import com.prilenix.leads._base_leadsy.retrofit.model.social.ReferResponse
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIMessageListener
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class SalesAIPagerModel(private val apiServiceHolder: APIServiceHolder,
    private val mContext: SalesAIPagerFragment,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * Set from outside this class; both send-availability checks require it together with a
     * contact email.
     */
    var isNylasAvailable = false
    var mAiBusinessProfile: AiBusinessProfile? = null
    var mNowAiBusinessProfile: NowAIBusinessProfile? = null
    /**
     * lateinit, so reading it before setMessage throws UninitializedPropertyAccessException;
     * apiGetContact, getSalesShortLink, isContactIDEmpty and getMessage all depend on it.
     */
    private lateinit var mMessage: UpdateSalesAIMessageObject
    private var mContact: Contact? = null

    /**
     * Nullable; getCashedMessage() turns null into "".
     */
    private var mCashedMessage : String? = ""

    /**
     * Filled by createSalesFlowAffiliateLink from a formatted string resource; the getter turns
     * null into "".
     */
    private var mSalesFlowAffiliateLink : String? = ""
    /**
     * Stored exactly as passed to createShortSalesFlowAffiliateLink.
     */
    private var mShortSalesFlowAffiliateLink : String = ""


    /**
     * These three are copied from the message in setMessage and sent in the generator settings for
     * page types 0, 1 and 2 only.
     */
    var mTopText : String = ""
    var mBottomText : String = ""
    var mAttachment : String = ""

    /**
     * Stays -1 until setPageID; with -1, getPositionByEventType returns positions unchanged and
     * getMessageGeneratorSettings leaves the settings object empty.
     */
    private var mEventType = -1

    /**
     * One text per platform index in order 0 Facebook to 9 YouTube; written by initMessages,
     * updateMessageForLibrary and updateMessageMergeTAG, and read by getCashedMessage(Int).
     */
    var mFacebookMessage : String = ""
    var mInstagramMessage : String = ""
    var mLinkedInMessage : String = ""
    var mTwitterMessage : String = ""
    var mTikTokMessage : String = ""
    var mWathsappMessage : String = ""
    var mTelegramMessage : String = ""
    var mEmailMessage : String = ""
    var mSMSMessage : String = ""
    var mYouTubeMessage : String = ""

    var mProfileID : String = ""
    /**
     * Defaults come from inherited values; mToneType and mMergeType are later matched by
     * substring, so "All" anywhere in them selects every option.
     */
    var mObjectiveType : String = localSalesAIObjectiveType
    var mToneType : String = localSalesAIToneType
    var mMergeType : String = localSalesAIMergeType
    /**
     * Language code; setMessage overwrites it and updateTopicRequest resolves it through
     * getLanguageValue.
     */
    var mLanguageType : String = "en"

    /**
     * Must be filled before saveCopyMessage, which indexes it directly.
     */
    var mObjectiveArray : ArrayList<String> = arrayListOf()

    /**
     * Each error override forwards straight to the fragment.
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

    fun getProfiles(): Observable<Response<AiLiteBusinessProfiles>> {
        // The service is force-unwrapped, so a null service from the holder throws
        // NullPointerException here; the same holds for every request method.
        val api = apiServiceHolder.apiUpline()
        val headerToken = "Bearer " + tokenAccountInstance
        return api!!.getProfiles(
            headerToken,
            accountEmailTimestampInstance,
            1000
        )
    }

    fun getProfile(businessProfileID : String): Observable<Response<AiBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        val headerToken = "Bearer " + tokenAccountInstance
        return api!!.getProfile(headerToken, businessProfileID)
    }

    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        val headerToken = "Bearer " + tokenAccountInstance
        val accountTIimestamp = accountEmailTimestampInstance
        return api!!.getNowAIProfile(headerToken, accountTIimestamp)
    }

    fun postInitializeTopic(socialAppTabID : Int): Observable<Response<NewTopicResponse>> {
        val api = apiServiceHolder.apiEastus()
        // The whole topic request, including prompt variables and settings JSON, is rebuilt from
        // current state on every call.
        val pushFields = updateTopicRequest(socialAppTabID)
        return api!!.aiMessageInitialize("Bearer " + tokenAccountInstance,pushFields)
    }

    fun postMessage(topicID: Int,message : String): Observable<Response<AiMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        // Sends text into an existing topic, so the topic ID normally comes from a prior
        // postInitializeTopic response.
        val pushFields = AiMessageRequest(message,topicID)
        return api!!.sendAiMessage("Bearer " + tokenAccountInstance, pushFields)
    }

    fun apiGetObjectives(): Observable<Response<ArrayList<String>>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.getObjectives("Bearer " + tokenAccountInstance)
    }

    fun checkMessageTitle(title : String): Observable<Response<ArrayList<SalesMessagesModelItem>>> {
        val api = apiServiceHolder.apiEastus()
        // Sends the title with this account's service ID; the response is a list of saved message
        // items.
        return api!!.checkMessageTitle("Bearer " + tokenAccountInstance,
            serviceAccountId, SalesMessageTitleRequest(title))
    }
    fun getReferURL(): Observable<Response<ReferResponse>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getReferURL(tokenAccountInstance, accountEmailTimestampInstance)
    }
    fun customerConnections(): Observable<Response<Nylas>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.customerConnections("Bearer " + tokenAccountInstance)
    }

    fun saveCopyMessage(title : String,message : String, langIndex : Int, objectiveIndex : Int): Observable<Response<Void>> {
        val api = apiServiceHolder.apiEastus()
        // Starts from the blank template in getCurrentMessage, then clears id and updatedOn so the
        // save is a new copy.
        val postRequest = getCurrentMessage()
        postRequest.id = null
        postRequest.serviceAccountId = serviceAccountId
        postRequest.title = title
        postRequest.text = message
        postRequest.subject = ""
        // Index 2 gives "de"; any index outside 1–3 gives "en".
        postRequest.language = getLanguageByPosition(langIndex)
        // Throws IndexOutOfBoundsException if objectiveIndex is outside mObjectiveArray.
        postRequest.objective = getObjectiveByPosition(objectiveIndex)
        postRequest.createdOn = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")
        postRequest.updatedOn = null

        return api!!.saveCopyMessage("Bearer " + tokenAccountInstance, postRequest)
    }

    fun apiGetContact(): Observable<Response<EastusContact>> {
        val api = apiServiceHolder.apiEastus()
        // Throws if contactID on the current message is null.
        return api!!.getContact(tokenAccountInstance, mMessage.contactID!!, true)
    }

    fun getSalesShortLink(socialAppTabID : Int, message : String?,url : String): Observable<Response<ResponseBody>> {
        val api = apiServiceHolder.apiUpline()
        // Tab 5 maps to "whatsApp"; any index outside 0–9 becomes "other".
        val source = when(socialAppTabID){
            0 -> "facebookMessenger"
            1 -> "instagram"
            2 -> "linkedIn"
            3 -> "x"
            4 -> "tikTok"
            5 -> "whatsApp"
            6 -> "telegram"
            7 -> "email"
            8 -> "sms"
            9 -> "youTube"
            else -> "other"
        }

        // When the message is empty, the request is built without a message argument.
        val messageID = if(RawTextUtils.isEmpty(message)){
            NewSalesShortLinkRequest(url, source,mMessage.contactID)
        }
        else {
            NewSalesShortLinkRequest(url, source,mMessage.contactID,message)
        }

        val accountTimestamp = accountEmailTimestampInstance
        val headerToken = "Bearer " + tokenAccountInstance
        // Facebook Messenger links go to their own endpoint; every other source uses the general
        // one.
        return if(source == "facebookMessenger") api!!.getSalesShortLinkFacebook(headerToken, accountTimestamp,messageID)
        else api!!.getSalesShortLink(headerToken, accountTimestamp,messageID)
    }


    fun createSalesFlowAffiliateLink(affiliateCode : String){
        // Inserts the affiliate code into the resource format string.
        val new_url = String.format(SingletonContext.getString(R.string.copy_nowsite_link_sales), affiliateCode)
        mSalesFlowAffiliateLink = new_url
    }

    fun createShortSalesFlowAffiliateLink(affiliateLink : String){
        mShortSalesFlowAffiliateLink = affiliateLink
    }


    fun getShortSalesFlowAffiliateLink(): String {
        return mShortSalesFlowAffiliateLink
    }


    private fun getObjectiveByPosition(position: Int): String {
        // Direct list index with no bounds check.
        return mObjectiveArray[position]
    }

    private fun getCurrentMessage(): SalesMessagesModelItem {
        // A blank item with only the sixth argument set to the empty-message resource;
        // saveCopyMessage overwrites the remaining fields it needs.
        return SalesMessagesModelItem(
            null,
            null,
            null,
            null,
            null,
            SingletonContext.getString(R.string.empty_sales_message),
            null,
            null,
            null,
            null,
            null
        )
    }

    private fun buildMessageGeneratorTopicKey(): String {
        // With crmCustomerID 42 this yields
        // "[customer:42]::[area:sales-ai-message-generator]::[platform:android]".
        return ("[customer:" + crmCustomerID + "]::"
                + "[area:" + "sales-ai-message-generator" + "]::"
                + "[platform:" + "android" + "]")
    }

    private fun updateTopicRequest(socialAppTabID: Int):UpdatedSalesMessageTopicRequest {
        val pushFields = UpdatedSalesMessageTopicRequest()
        pushFields.key = buildMessageGeneratorTopicKey()
        pushFields.title = "AI Topic for the Sales AI Message Generator"
        pushFields.sessionTitle = "Session for AI Topic for the Sales AI Message Generator"
        pushFields.createDraft = false
        pushFields.removeAllExistingSessionsIfDraft = false

        val templateVariables = UpdatedSalesMessageTemplateVariables()
        templateVariables.specialWritingDescriptors = getSpecialWritingDescriptors()
        templateVariables.language = getLanguageValue(mLanguageType)
        // The tab ID is used as given, with no getPositionByEventType mapping, so callers pass a
        // platform index 0–9.
        templateVariables.contactMethod = getContactMethod(socialAppTabID)
        // The original message is always the current Facebook text.
        templateVariables.originalMessage = getOriginalMessage()
        templateVariables.desiredOutput = getSalesAIDesiredOutput(socialAppTabID)
        templateVariables.messageGeneratorSettings = getMessageGeneratorSettings()
        templateVariables.timestamp = getCurrentTimeString("yyyy-MM-dd'T'HH:mm:ss.SSS")

        val promptConfiguration = UpdatedSalesMessageTopicPromptConfiguration()
        promptConfiguration.promptTemplateDefinitionType = "SalesAiMessageGenerator"
        promptConfiguration.templateVariables = templateVariables
        pushFields.topicPromptConfiguration = promptConfiguration

        // The message-level prompt configuration carries only its template type; all variables sit
        // on the topic-level configuration.
        val topicPromptConfiguration = MessageTopicPromptConfiguration()
        topicPromptConfiguration.promptTemplateDefinitionType = "SalesAiMessageByPlatformGenerator"
        pushFields.messagePromptConfiguration = topicPromptConfiguration

        return pushFields
    }


    private fun getSpecialWritingDescriptors(): String {
        // Any null along the profile, writing style or descriptors chain gives ""; otherwise
        // ["warm", "direct"] becomes "warm, direct".
        if(mNowAiBusinessProfile != null)
            if(mNowAiBusinessProfile!!.writingStyle != null)
                if(mNowAiBusinessProfile!!.writingStyle!!.descriptors != null)
                    return TextUtils.join(", ", mNowAiBusinessProfile!!.writingStyle!!.descriptors!!)
        return ""
    }

    // Maps a tab position of the current page type to its social app index
    fun getPositionByEventType(position: Int): Int {
        // For page type 0, position 4 becomes 9 (YouTube) and 5 becomes 4 (TikTok); for type 2,
        // positions 4–7 become 5–8. Unlisted positions and other page types pass through
        // unchanged.
        when (mEventType) {
            0 -> return when (position) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 9
                5 -> 4
                else ->  position
            }
            1 -> return when (position) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else ->  position
            }
            2 -> return when (position) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 5
                5-> 6
                6-> 7
                7-> 8
                else ->  position
            }
            else ->  return position
        }
    }

    private fun intSalesAIDesiredOutput(platformMessage : String) : String{
        // The instruction is wrapped in a DesiredOutput object and serialized to a JSON string.
        val desiredOutput =  DesiredOutput(platformMessage)
        return Gson().toJson(desiredOutput)
    }
    private fun getSalesAIDesiredOutput(socialAppTabID : Int ) : String{
        // Email asks for a longer reply than the other platforms; indices outside 0–9 give an
        // empty string rather than JSON.
        return when (socialAppTabID) {
            0 -> intSalesAIDesiredOutput("Optimize the message for Facebook. Respond in 1-2 sentences")
            1 -> intSalesAIDesiredOutput("Optimize the message for Instagram. Respond in 1-2 sentences")
            2 -> intSalesAIDesiredOutput("Optimize the message for LinkedIn. Respond in 1-2 sentences")
            3 -> intSalesAIDesiredOutput("Optimize the message for Twitter. Respond in 1-2 sentences")
            4 -> intSalesAIDesiredOutput("Optimize the message for TikTok. Respond in 1-2 sentences")
            5 -> intSalesAIDesiredOutput("Optimize the message for WhatsApp. Respond in 1-2 sentences")
            6 -> intSalesAIDesiredOutput("Optimize the message for Telegram. Respond in 1-2 sentences")
            7 -> intSalesAIDesiredOutput("Optimize the message for email. Please respond in 4-5 sentences")
            8 -> intSalesAIDesiredOutput("Optimize the message for SMS. Respond in 1-2 sentences")
            9 -> intSalesAIDesiredOutput("Optimize the message for YouTube. Respond in 1-2 sentences")
            else -> ""
        }
    }

    private fun getMessageGeneratorSettings(): String {
        // The advanced block always takes the inherited flags plus the resolved tone and
        // placeholder lists, but it is attached to the settings only for page types 0–2.
        val null_json_box = SalesAiBusinessProfileSettings()
        val advanced_json_box = SalesAIAdvanced()
        advanced_json_box.language = localSalesAILanguage
        advanced_json_box.useNowAIProfile = localSalesUseProfileData
        advanced_json_box.useNowAIProfileWritingStyle = localSalesUseWritingStyle
        advanced_json_box.usePersonalityData = localSalesUseContactPersonalityStyle
        advanced_json_box.tones = selectedToneArray
        advanced_json_box.messagePlaceholders = selectedMergeArray

        if(mEventType == 0 || mEventType == 1 || mEventType == 2){
            null_json_box.details = mBottomText
            null_json_box.advanced = advanced_json_box
            null_json_box.businessProfileId = mProfileID
            null_json_box.attachment = mAttachment
            null_json_box.postText = mTopText
            // Explicitly null, so this settings object never carries a reply target.
            null_json_box.messageToReply = null
            null_json_box.objective = mObjectiveType
        }

        // Any serialization failure yields "" instead of propagating.
        return try {
            Gson().toJson(null_json_box)
        } catch (e: Throwable) {
            ""
        }
    }

    private val selectedToneArray: ArrayList<String>
        get() {
            // "All" yields the fixed six tones; otherwise the value is split on exactly ", ", so
            // "Friendly, Formal" gives two items but "Friendly,Formal" gives one.
            if (mToneType.contains("All")){
                val arrayList = arrayListOf<String>()
                arrayList.add("Friendly")
                arrayList.add("Professional")
                arrayList.add("Persuasive")
                arrayList.add("Humorous")
                arrayList.add("Excited")
                arrayList.add("Formal")
                return arrayList
            }
            else {
                return ArrayList(mToneType.split(", "))
            }
        }

    private val selectedMergeArray: ArrayList<String>
        get() {
            // Placeholders are added in a fixed order (date, own first name, affiliate link,
            // contact first name), and unselected ones are skipped; "Your First Name, Contacts
            // First Name" gives ["<%my_first_name%>", "<%first_name%>"].
            val list = ArrayList<String>()
            val date = dateMergeType
            if (!RawTextUtils.isEmpty(date)) list.add(date)
            val my_first_name = myFirstNameMergeType
            if (!RawTextUtils.isEmpty(my_first_name)) list.add(my_first_name)
            val affiliate = affiliateLinkMergeType
            if (!RawTextUtils.isEmpty(affiliate)) list.add(affiliate)
            val first_name = firstNameMergeType
            if (!RawTextUtils.isEmpty(first_name)) list.add(first_name)
            return list
        }

    private val dateMergeType: String
        get() {
            // Each merge getter returns its placeholder token when its label or "All" appears in
            // mMergeType, and "" otherwise.
            if (mMergeType.contains("Date MM/DD/YY") || mMergeType.contains("All")) {
                return "<%date%>"
            }
            return ""
        }
    private val myFirstNameMergeType: String
        get() {
            if (mMergeType.contains("Your First Name") || mMergeType.contains("All")) {
                return "<%my_first_name%>"
            }
            return ""
        }

    private val affiliateLinkMergeType: String
        get() {
            if (mMergeType.contains("Nowsite Affiliate Link") || mMergeType.contains("All")) {
                return "<%affiliate_link%>"
            }

            return ""
        }

    private val firstNameMergeType: String
        get() {
            if (mMergeType.contains("Contacts First Name") || mMergeType.contains("All")) {
                return "<%first_name%>"
            }
            return ""
        }

    fun isSendSocialAvailable(isSend: Boolean) : Boolean{
        // True only on page type 2 when sending is requested, a contact with a non-empty email is
        // set, and Nylas is available.
        if(mEventType == 2 && isSend){
            if(mContact != null && !RawTextUtils.isEmpty(mContact!!.getElementValue("Email")) && isNylasAvailable)
                return true
        }
        return false
    }

    fun isContactIDEmpty() : Boolean {
        // Reads the lateinit message, so setMessage must have run.
        return RawTextUtils.isEmpty(mMessage.contactID)
    }

    fun getContact(): Contact? {
        return mContact
    }

    fun setContact(contact: Contact?) {
        mContact = contact
    }

    private fun getOriginalMessage() : String {
        // This text becomes originalMessage in the topic request.
        return mFacebookMessage
    }

    fun hideSearchKeyboard() {
        // The activity is null when the fragment is detached, so the keyboard is left alone in
        // that case.
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity)
    }

    val context: Context?
        get() = mContext.context

    fun getEventType(): Int {
        return mEventType
    }

    fun setPageID(pageID : Int){
        // Page type used by getPositionByEventType, getMessageGeneratorSettings and
        // isSendSocialAvailable.
        mEventType = pageID
    }

    fun showAttacments(){
        mContext.showAttachments()
    }

    fun startActivityByIntent(camera_intent : Intent?) {
        mContext.startActivityByIntent(camera_intent)
    }

    fun openInstallAppDialog(appName: String?,appPackage: String?){
        mContext.showDialogShareScreen(appName,appPackage)
    }

    fun showSalesAIDialog(isText : Boolean) {
        mContext.showSocialAIDialog(SocialDialogTypeModel(false,isText))
    }

    fun setMessage(message: UpdateSalesAIMessageObject) {
        // A null profileID becomes ""; the top, bottom and attachment text and the language are
        // copied into their own fields.
        mMessage = message
        mProfileID = message.profileID ?: ""
        mTopText = mMessage.topText
        mBottomText = mMessage.bottomText
        mAttachment = mMessage.attachment
        mLanguageType = message.languageType
    }

    fun sendEmail(messageBody: String) {
        // Opens the fragment's send-to dialog with title, description, cancel and next strings
        // from resources.
        mContext.showSendToWithEditDialog(SingletonContext.getString(R.string.send_to_title), SingletonContext.getString(R.string.send_to_description_email),
            SingletonContext.getString(R.string.cancel),SingletonContext.getString(R.string.next))
    }

    fun sendSMS(message: String) {
        // Uses the contact's phone element, or an empty number when no contact is set.
        if(mContact != null){
            val mPhoneNumber = mContact!!.getElementValue("Phone")
            mContext.sendSMS(message,mPhoneNumber)
        }
        else
            mContext.sendSMS(message,"")
    }

    fun getMessage(): UpdateSalesAIMessageObject {
        return mMessage
    }

    fun getCashedMessage(socialAppTabID : Int): String {
        // Indexes the platform fields directly, with no page-type mapping; indices outside 0–9
        // give "".
        return when (socialAppTabID) {
            0 -> mFacebookMessage
            1 -> mInstagramMessage
            2 -> mLinkedInMessage
            3 -> mTwitterMessage
            4 -> mTikTokMessage
            5 -> mWathsappMessage
            6 -> mTelegramMessage
            7 -> mEmailMessage
            8 -> mSMSMessage
            9 -> mYouTubeMessage
            else -> ""
        }
    }

    fun initMessages( socialTabPosition: Int, body: AiMessageResponse){
        // Maps the tab through the page type before storing, so on page type 0 tab 4 fills
        // mYouTubeMessage; indices that map outside 0–9 are dropped.
        when(getPositionByEventType(socialTabPosition)){
            0 -> mFacebookMessage = body.salesAIMessageResponseText
            1 -> mInstagramMessage = body.salesAIMessageResponseText
            2 -> mLinkedInMessage = body.salesAIMessageResponseText
            3 -> mTwitterMessage = body.salesAIMessageResponseText
            4 -> mTikTokMessage = body.salesAIMessageResponseText
            5 -> mWathsappMessage = body.salesAIMessageResponseText
            6 -> mTelegramMessage = body.salesAIMessageResponseText
            7 -> mEmailMessage = body.salesAIMessageResponseText
            8 -> mSMSMessage = body.salesAIMessageResponseText
            9 -> mYouTubeMessage = body.salesAIMessageResponseText
        }
    }

    fun updateMessageEvent(){
        // Posts a SalesMessageUpdatePageAction so subscribed pages reload their text from this
        // model.
        EventBus.getDefault().post(SalesMessageUpdatePageAction())
    }

    fun updateMessageForLibrary(socialAppTabID : Int,message : String){
        // Stores under the same tab mapping as initMessages, then notifies pages.
        when (getPositionByEventType(socialAppTabID)) {
            0 -> mFacebookMessage = message
            1 -> mInstagramMessage = message
            2 -> mLinkedInMessage = message
            3 -> mTwitterMessage = message
            4 -> mTikTokMessage = message
            5 -> mWathsappMessage = message
            6 -> mTelegramMessage = message
            7 -> mEmailMessage = message
            8 -> mSMSMessage = message
            9 -> mYouTubeMessage = message
        }
        updateMessageEvent()
    }

    fun updateMessageMergeTAG(socialAppTabID : Int){
        // Appends a space and the raw merge selection, so "Hi" with "Date MM/DD/YY" becomes "Hi
        // Date MM/DD/YY".
        when (getPositionByEventType(socialAppTabID)) {
            0 -> mFacebookMessage += " $mMergeType"
            1 -> mInstagramMessage += " $mMergeType"
            2 -> mLinkedInMessage += " $mMergeType"
            3 -> mTwitterMessage += " $mMergeType"
            4 -> mTikTokMessage += " $mMergeType"
            5 -> mWathsappMessage += " $mMergeType"
            6 -> mTelegramMessage += " $mMergeType"
            7 -> mEmailMessage += " $mMergeType"
            8 -> mSMSMessage += " $mMergeType"
            9 -> mYouTubeMessage += " $mMergeType"
        }
        updateMessageEvent()
    }

    fun showAttachments() {
        mContext.showAttachments()
    }

    fun showLibrary() {
        mContext.showLibrary()
    }

    fun showSaveMessage(sales_message: SalesAIMessageListener,socialAppTabID : Int) {
        // The tab is mapped here before the lookup, because getCashedMessage(Int) does not map it.
        val message = getCashedMessage(getPositionByEventType(socialAppTabID))
        mContext.showCreateMessageCopy(sales_message, message)
    }

    fun getSalesFlowAffiliateLink(): String {
        return mSalesFlowAffiliateLink ?: ""
    }

    fun getContactName(): String {
        // Joins first and last name with a space, or gives "" with no contact.
        return if(mContact != null) mContact!!.firstName + " " + mContact!!.lastName
        else ""
    }

    fun getContactFirstName() : String {
        return if(mContact != null) mContact!!.firstName
        else ""
    }

    fun getCustomerCurrentFirstName() :  String {
        // Defaults to "" when the inherited first name is null.
        return customerFirstName ?: ""
    }


    fun getCustomerCurrentName() :  String {
        return customerFirstName + " " + customerLastName
    }

    fun getCurrentDate(): String {
        // Short date in MM/dd/yy form, such as 03/07/24.
        return getCurrentTimeString("MM/dd/yy")
    }

    fun setCashedMessage(message: String?) {
        mCashedMessage = message
    }

    fun getCashedMessage(): String {
        return mCashedMessage ?: ""
    }

    fun getContactEmail() : String {
        return if(mContact != null) mContact!!.getElementValue("Email")
        else ""
    }

    fun  isContactSendAvailable(): Boolean {
        // The same contact, email and Nylas test as isSendSocialAvailable, but without the
        // page-type or send-flag conditions.
        return if(mContact != null && (!RawTextUtils.isEmpty(mContact!!.getElementValue("Email")) && isNylasAvailable))
            true
        else false
    }


    private fun getContactMethod(socialAppTabID : Int) : String {
        // Matches the short-link source names except index 0, which is "facebook" here; unknown
        // indices give "".
        return when (socialAppTabID) {
            0 -> "facebook"
            1 -> "instagram"
            2 -> "linkedIn"
            3 -> "x"
            4 -> "tikTok"
            5 -> "whatsApp"
            6 -> "telegram"
            7 -> "email"
            8 -> "sms"
            9 -> "youTube"
            else -> ""
        }
    }

    private fun getLanguageByPosition(langIndex: Int): String {
        // Index 0 and anything outside 1–3 fall back to "en".
        return when (langIndex) {
            1 -> "fr"
            2 -> "de"
            3 -> "es"
            else -> "en"
        }
    }

    fun getSalesAIRequestText() : String {
        // Fixed instruction text returned to callers.
        return "Ensure that the response JSON can be parsed in the browser. Ensure that the response JSON does not contain any mistakes.";
    }
}
