/*
 * Builds the authenticated requests for the AI chat screen, tracks the current topic and paging
 * position, and turns fetched messages into display rows, with error display handed to the hosting
 * fragment. The topic set through setTopic is sent with every getMessages and sendMessage call.
 * modifyMessages records whether the last page was reached, and incrementPaging moves the offset
 * for the next getMessages. setNowAIBusinessProfile must run before getAiInitialize whenever the
 * social branch is taken, since that branch reads the profile.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.Settings
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewAiSessionRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewAiSessionResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTemplateVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedTopicPromptConfiguration
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment

import io.reactivex.Observable

import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

/**
 * The superclass call casts the fragment's activity, so building this model throws if the fragment
 * is detached or its activity is not an RxAppCompatActivity.
 */
class AiChatModel(
    private val mContext: AiChatFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseChatCoordinatorModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Stays null until modifyMessages or incrementPaging runs. While null, getMessages asks for
     * offset 0 and isLastPage reports true.
     */
    private var mPagingModel: PagingModel? = null

    /**
     * Filled only by addCashMessages. getCashMessages hands out this same mutable instance, so a
     * caller's edits change the cache.
     */
    private val mAiMessages: MutableList<AiMessageResponse> = mutableListOf()
    /**
     * Starts at 0 until setTopic is called.
     */
    private var mTopic = 0

    /**
     * Reading this before setNowAIBusinessProfile throws UninitializedPropertyAccessException.
     * Only the social topic request and the writing-style text read it.
     */
    private lateinit var mNowAiProfile: NowAIBusinessProfile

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
     * Does nothing when the fragment has no activity.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity)
    }

    /**
     * Uses the apiUpline service, unlike the other calls here, and also sends the account email
     * timestamp. The !! throws if the holder returns no service.
     */
    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getNowAIProfile(
            "Bearer ${getTokenAccountInstance()}",
            getAccountEmailTimestampInstance()
        )
    }

    /**
     * The offset is pageNo times CARD_LIMIT, so pageNo 2 requests items from offset 10 with a
     * limit of 5.
     */
    fun getMessages(): Observable<Response<List<AiMessageResponse>>> {
        val api = apiServiceHolder.apiEastus()
        val page =
            if (mPagingModel != null)
                mPagingModel!!.pageNo * CARD_LIMIT
            else
                0

        return api!!.getAiMessages(
            "Bearer ${getTokenAccountInstance()}",
            mTopic,
            page,
            CARD_LIMIT,
            true
        )
    }

    /**
     * The message is bound to whatever topic is current at call time.
     */
    fun sendMessage(message: String): Observable<Response<AiMessageResponse>> {
        val api = apiServiceHolder.apiEastus()
        val body = AiMessageRequest(message, mTopic)

        return api!!.sendAiMessage("Bearer ${getTokenAccountInstance()}", body)
    }

    /**
     * Uses the given topicID rather than the stored topic, and leaves the first request field
     * null.
     */
    fun createSession(topicID: Int): Observable<Response<NewAiSessionResponseItem>> {
        val api = apiServiceHolder.apiEastus()
        val body = NewAiSessionRequest(
            null,
            topicID
        )

        return api!!.createSession("Bearer ${getTokenAccountInstance()}", body)
    }

    /**
     * The request body depends on isAISocialAvailable, and only the social body needs the profile.
     */
    fun getAiInitialize(): Observable<Response<NewTopicResponse>> {
        val api = apiServiceHolder.apiEastus()

        if (isAISocialAvailable()) {
            return api!!.aiInitialize(
                "Bearer ${getTokenAccountInstance()}",
                updateTopicRequest()
            )
        } else {
            return api!!.aiInitialize(
                "Bearer ${getTokenAccountInstance()}",
                updateDefaultTopicRequest()
            )
        }
    }

    /**
     * The key is scoped to the CRM customer id with the default area, and no prompt configuration
     * is attached.
     */
    private fun updateDefaultTopicRequest(): UpdateTopicRequest {
        val request = UpdateTopicRequest()
        request.key = "[customer:${getCrmCustomerID()}]::[area:default]"
        request.title = "Default AI Topic"
        request.sessionTitle = "Session for Default AI Topic"
        return request
    }

    /**
     * Fills the NowAiChat template variables from the profile. A missing summary, writing-style
     * text or personality becomes an empty string, while interests, popular figures, slogan and
     * first name can stay null. Lists are joined with ", ", so ["golf","travel"] becomes "golf,
     * travel".
     */
    private fun updateTopicRequest(): UpdateTopicRequest {
        val updateTopicRequest = UpdateTopicRequest()

        updateTopicRequest.key = "[customer:${getCrmCustomerID()}]::[area:now-ai-chat]"
        updateTopicRequest.title = "nowAI Chat Topic"
        updateTopicRequest.sessionTitle = "Session for nowAI Chat Topic"
        updateTopicRequest.createDraft = false
        updateTopicRequest.removeAllExistingSessionsIfDraft = false

        val promptConfiguration = UpdatedTopicPromptConfiguration()
        promptConfiguration.promptTemplateDefinitionType = "NowAiChat"
        val templateVariables = UpdatedTemplateVariables()
        templateVariables.AISummary = mNowAiProfile.summary ?: ""
        templateVariables.AIInterests = mNowAiProfile.interests?.joinToString(", ")
        templateVariables.PopularFigures = mNowAiProfile.popularFigures?.joinToString(", ")
        templateVariables.AIWritingStyle = mNowAiProfile.writingStyle?.generatedText ?: ""
        templateVariables.WritingStyleVariables = getWritingStyleVariables()
        templateVariables.AISlogan = mNowAiProfile.slogan
        templateVariables.AIPersonality = if (mNowAiProfile.personalityAnalysis?.description != null) mNowAiProfile.personalityAnalysis!!.description!! else ""
        templateVariables.Firstname = mNowAiProfile.fullName?.firstName
        promptConfiguration.templateVariables = templateVariables

        updateTopicRequest.topicPromptConfiguration = promptConfiguration

        return updateTopicRequest
    }

    /**
     * Emits one "name: value" line for each non-null setting, in a fixed order. Only humor and
     * tone set gives "humor: <humor>\ntone: <tone>\n". With no settings the result is an empty
     * string.
     */
    private fun getWritingStyleVariables(): String {
        val stringBuilder = StringBuilder()
        val settings: Settings? = mNowAiProfile.writingStyle?.settings
        if (settings?.humor != null)
            stringBuilder.append("humor: ${settings?.humor}\n")

        if (settings?.emojis != null)
            stringBuilder.append("emojis: ${settings?.emojis}\n")

        if (settings?.formality != null)
            stringBuilder.append("formality: ${settings?.formality}\n")

        if (settings?.length != null)
            stringBuilder.append("length: ${settings?.length}\n")

        if (settings?.dramaticCapitalisationAndPunctuation != null)
            stringBuilder.append("dramaticCapitalisationAndPunctuation: ${settings?.dramaticCapitalisationAndPunctuation}\n")

        if (settings?.tone != null)
            stringBuilder.append("tone: ${settings?.tone}\n")
        return stringBuilder.toString()
    }

    companion object {
        /**
         * Serves as both the page size for getMessages and the full-page test in modifyMessages.
         */
        private const val CARD_LIMIT = 5
    }

    fun getTopic(): Int {
        return mTopic
    }

    fun setTopic(id: Int) {
        mTopic = id
    }

    /**
     * Each message becomes a user row (type 2) and an AI reply row (type 4), both wrapping the
     * same message. A divider row (type 1) goes in only when sessionId changes from the previous
     * message, never before the first. For A(s1), B(s1), C(s2) the rows are A-user, A-ai, B-user,
     * B-ai, divider, C-user, C-ai.
     */
    fun modifyMessages(messages: ArrayList<AiMessageResponse>): MutableList<AiMessageResponse> {
        val result = ArrayList<AiMessageResponse>()
        var lastMessage: AiMessageResponse? = null
        messages.forEach { message ->
            // divider between messages of different sessions
            if (lastMessage != null && lastMessage!!.sessionId != message.sessionId) {
                val sessionItem = AiMessageResponse(null)
                sessionItem.setSystemText(
                    SingletonContext.getString(R.string.ai_chat_new_session_section))
                sessionItem.setMessageType(1)
                result.add(sessionItem)
            }

            // each message yields a user item and an AI reply item
            val userTextItem = AiMessageResponse(message)
            userTextItem.setMessageType(2)
            result.add(userTextItem)

            val aiTextItem = AiMessageResponse(message)
            aiTextItem.setMessageType(4)
            result.add(aiTextItem)

            lastMessage = message
        }

        if (mPagingModel == null)
            mPagingModel = PagingModel()

        // Any count other than CARD_LIMIT marks the last page, so 3 or 0 messages stop paging,
        // while exactly 5 lets another page be requested.
        mPagingModel!!.lastPageField = messages.size != CARD_LIMIT
        return result
    }

    /**
     * Reports true before any page has been processed, which stops further loading.
     */
    fun isLastPage(): Boolean {
        return if (mPagingModel != null)
            mPagingModel!!.isLastPageField
        else
            true
    }

    /**
     * The first call only creates the paging model without advancing it. Only later calls move to
     * the next page.
     */
    fun incrementPaging() {
        mPagingModel?.let {
            it.incrementPage()
        } ?: run {
            PagingModel().also { mPagingModel = it }
        }
    }

    /**
     * Appends without removing duplicates, so adding the same page twice caches it twice.
     */
    fun addCashMessages(aiMessagesList: MutableList<AiMessageResponse>) {
        mAiMessages.addAll(aiMessagesList)
    }

    fun getCashMessages(): MutableList<AiMessageResponse> {
        return mAiMessages
    }

    fun setNowAIBusinessProfile(nowAiProfile: NowAIBusinessProfile) {
        mNowAiProfile = nowAiProfile
    }
}
