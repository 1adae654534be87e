/*
 * Backs an AI bot chat screen: it builds bearer-token requests to the bot API for the service
 * account, the bot list, history pages, sent messages and feedback, and turns history into list
 * rows. The service account must be stored with setServiceAccount before getBots, and the bots
 * with setBots before history or send calls, because later requests read their ids from these
 * fields. Paging state is shared by getBotChatMessages, modifyListMessages, incrementPaging and
 * isLastPage. Loaded messages are cached in one list, and error display is passed through to the
 * fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotExecuteRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UserState
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment

import io.reactivex.Observable

import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

class BotAiChatModel(
        private val mContext : BotAiChatFragment, private val apiServiceHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences)
    : BaseChatCoordinatorModel((mContext.activity as RxAppCompatActivity), rxSharedPreferences)
{
    companion object {
        /**
         * Page size for history requests; a page holding exactly this many elements is taken to
         * mean more may follow.
         */
        private  const val CARD_LIMIT = 5
    }

    /**
     * Stays null until modifyListMessages or incrementPaging runs; while null, requests skip 0 and
     * isLastPage reports true.
     */
    private var mPagingModel: PagingModel? = null

    /**
     * Message cache: sent messages are put at index 0 and loaded pages are appended at the end.
     */
    private var mAiMessages: MutableList<AIBotHistoryResponseElement> = mutableListOf()

    private var mServiceAccount          : AIBotServiceAccountResponse? = null
    /**
     * Only the first element is read, by getBotID.
     */
    private var mBotList                 : ArrayList<AIBotsResponseElement>? = null
    /**
     * Sent as restartSession on every sendMessage until it is changed through setNewChatActivated.
     */
    private var mIsNewChat               : Boolean = false

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    //--------------------------------------------///---------------------------------//
    fun getContext(): Context? = mContext.context

    /**
     * Does nothing while the fragment has no activity.
     */
    fun hideSearchKeyboard() { if(mContext.activity != null) KeyUtil.hideKeyboard(mContext.activity!!) }

    /**
     * api calls
     * */
    fun getBotServiceAccount():
            Observable<Response<AIBotServiceAccountResponse>>
    {
        val api: EastusApi? = apiServiceHolder.apiEastus()
        return api!!.getBotServiceAccount("Bearer $tokenAccountInstance")
    }

    fun getBots():
            Observable<Response<List<AIBotsResponseElement>>>
    {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        // If setServiceAccount has not run yet, the id list holds -1 instead of a real id.
        val request = AIBotsRequest(
                arrayListOf(mServiceAccount?.id             ?: -1),
                arrayListOf(accountEmailTimestampInstance+"-bot"))

        // The arguments 0 and 1 are fixed, so at most one bot is expected, and getBotID reads only
        // index 0.
        return api!!.getBots(
                "Bearer $tokenAccountInstance",
                0,
                1,
                request)
    }

    fun sendFeedback(aiBotFeedbackRequest: AIBotMessageScoreRequest):
            Observable<Response<Void>> {
        val api: EastusApi? = apiServiceHolder.apiEastus()
        return api!!.sendFeedback("Bearer $tokenAccountInstance", aiBotFeedbackRequest)
    }

    /**
     * api bot
     * */
    fun getBotChatMessage():
            Observable<Response<List<AIBotHistoryResponseElement>>>
    {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        val request = AIBotHistoryRequest(
                botInstanceId        = getBotID(),
                targetKey            = null,
                serviceAccountId     = getServiceAccountID())

        // Same call as getBotChatMessages but with 0 and 1 in place of skip and CARD_LIMIT, so it
        // returns at most the first history entry.
        return api!!.getBotChatHistory(
                "Bearer $tokenAccountInstance",
                0,
                1,
                request)
    }


    fun getBotChatMessages():
            Observable<Response<List<AIBotHistoryResponseElement>>>
    {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        // Offset in elements: pageNo 2 gives skip 2 * 5 = 10; with no paging model it is 0.
        val skip = if(mPagingModel != null) mPagingModel!!.pageNo * CARD_LIMIT else 0

        val request = AIBotHistoryRequest(
                botInstanceId        = getBotID(),
                targetKey            = null,
                serviceAccountId     = getServiceAccountID())

        return api!!.getBotChatHistory(
                "Bearer $tokenAccountInstance",
                skip,
                CARD_LIMIT,
                request)
    }

    fun sendMessage(message : String):
            Observable<Response<AIBotExecuteResponse>>
    {
        val api: EastusApi? = apiServiceHolder.apiEastus()

        // restartSession comes from mIsNewChat; both ids are null if setBots or setServiceAccount
        // were not called.
        val request = AIBotExecuteRequest(
            botInstanceId        = getBotID(),
            serviceAccountId     = getServiceAccountID(),
            restartSession       = isNewChatActivated(),
            humanMessage         = message)

        return api!!.getBotExecuteMessage(
                "Bearer $tokenAccountInstance",
                request)
    }

    /**
     * Each history element becomes two rows with the same data, typed 2 and 4. An element whose
     * userState marks a new session also gets a separator row typed 1 that carries only the
     * localized section text. Example: 5 elements, one a new session, give 11 rows and leave
     * isLastPage false; 3 elements give 6 rows and make isLastPage true.
     */
    fun modifyListMessages(messages : List<AIBotHistoryResponseElement>):MutableList<AIBotHistoryResponseElement>
    {
        val messagesIn = mutableListOf<AIBotHistoryResponseElement>()
        messages.forEach {

            messagesIn.add(AIBotHistoryResponseElement(
                callerAccount = it.callerAccount,
                userState = it.userState,
                customTag = it.customTag,
                id = it.id,
                targetKey = it.targetKey,
                createdOn = it.createdOn,
                mMessageType = 2))

            messagesIn.add(AIBotHistoryResponseElement(
                callerAccount = it.callerAccount,
                userState = it.userState,
                customTag = it.customTag,
                id = it.id,
                targetKey = it.targetKey,
                createdOn = it.createdOn,
                mMessageType = 4))

            // a new session gets a separator item after its messages
            if(it.userState?.isNewSession == true)
                messagesIn.add(AIBotHistoryResponseElement(
                    userState = UserState().apply {
                        aIMessage = SingletonContext.getString(R.string.ai_chat_new_session_section)
                    },
                    mMessageType = 1))
        }

        // Created here so that the first loaded page already sets the last-page flag.
        if(mPagingModel == null) mPagingModel = PagingModel()
        // Compares the raw element count, not the expanded row count, against CARD_LIMIT.
        mPagingModel!!.isLastPageField = (messages.size != CARD_LIMIT)

        return messagesIn
    }

    /**
     * Same two-row split as modifyListMessages, but with no session separator and no change to
     * paging state.
     */
    fun modifyMessage(messages : List<AIBotHistoryResponseElement>):MutableList<AIBotHistoryResponseElement> {
        val messagesIn = mutableListOf<AIBotHistoryResponseElement>()
        messages.forEach {

            messagesIn.add(AIBotHistoryResponseElement(
                callerAccount = it.callerAccount,
                userState = it.userState,
                customTag = it.customTag,
                id = it.id,
                targetKey = it.targetKey,
                createdOn = it.createdOn,
                mMessageType = 2))


            messagesIn.add(AIBotHistoryResponseElement(
                callerAccount = it.callerAccount,
                userState = it.userState,
                customTag = it.customTag,
                id = it.id,
                targetKey = it.targetKey,
                createdOn = it.createdOn,
                mMessageType = 4))
        }
        return messagesIn
    }

    /**
     * Reports true when no page has been processed yet.
     */
    fun isLastPage(): Boolean = (mPagingModel?.isLastPageField ?: true)

    /**
     * When no model exists, this only creates it and leaves its page as is; only later calls
     * advance the page that getBotChatMessages multiplies by CARD_LIMIT.
     */
    fun incrementPaging() {
        if(mPagingModel == null) mPagingModel = PagingModel()
        else mPagingModel!!.incrementPage()
    }

    fun addCashMessages(aiMessagesList : List<AIBotHistoryResponseElement>) {
        mAiMessages.addAll(aiMessagesList)
    }

    fun addSentMessage(aiMessagesList : List<AIBotHistoryResponseElement>) {
        // Inserts the rows ahead of all cached history, keeping their order.
        mAiMessages.addAll(0, aiMessagesList)
    }

    fun getCashMessages() : MutableList<AIBotHistoryResponseElement> {
        // Returns the live cache list, so changes made by a caller also change the cache.
        return mAiMessages
    }

    //--------------------------------------------///---------------------------------//
    fun setServiceAccount(serviceAccount: AIBotServiceAccountResponse) {
        this.mServiceAccount = serviceAccount
    }

    fun setNewChatActivated(isNewChat: Boolean) {
        this.mIsNewChat = isNewChat
    }

    fun isNewChatActivated(): Boolean = this.mIsNewChat

    fun getBotID(): Int? {
       // Returns null if setBots was never called; an empty bot list makes get(0) throw.
       return mBotList?.get(0)?.id
    }

    fun getServiceAccountID(): Int? {
        return mServiceAccount?.id
    }

    fun setBots(bots: ArrayList<AIBotsResponseElement>) {
        this.mBotList = bots
    }
}
