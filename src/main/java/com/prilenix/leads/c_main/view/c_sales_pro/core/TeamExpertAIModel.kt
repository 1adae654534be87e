/*
 * Holds the state and builds the network calls behind a team expert AI chat screen, and sends
 * error display back to the hosting fragment. Its getters and methods return Retrofit Observables
 * for the bot, its service account, its threads, paged chat history, message execution and a
 * realtime WebRTC avatar session. The caller subscribes and passes the results back through the
 * setters. Later calls read those cached fields, so the bot list and service account must be
 * stored before threads are fetched or a message is sent, or their ids go out as null. History
 * arrives as thread elements that are flattened into display rows, with paging kept in a
 * PagingModel, and every realtime call after creation addresses the same SessionWebRTC by its
 * session id.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.BodyEmptyParameters
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIExecuteRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricUserVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.LeaderMessageCustomData
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.Candidate
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.IceHeyGenRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.Sdp
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTC
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTCRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StartHeyGenRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StatusHeyGenResponse
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.TaskHeyGenRequest
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment
import io.reactivex.Observable
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil
import org.webrtc.IceCandidate
import retrofit2.Response

/**
 * The fragment is both the error sink and the source of the activity handed to the base class. It
 * must be attached to an RxAppCompatActivity when this model is built, because the cast in the
 * superclass call throws for a null or different activity.
 */
class TeamExpertAIModel(
    val permitionListener: TeamExpertAIFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseChatCoordinatorModel(permitionListener.activity as RxAppCompatActivity, rxSharedPreferences) {
    /**
     * When true, sendMessage leaves the thread id out of the request. When false, it uses the
     * current thread's id.
     */
    var isNewThread = false
    /**
     * Cached display rows. addSentMessage puts new rows at the front and addCashMessages puts
     * fetched pages at the back, so index 0 holds the latest rows.
     */
    private var mAiMessages: MutableList<EricAIBotHistoryResponseElement> = mutableListOf()
    private var mThreads: ArrayList<AiTeamThreadResponseElement>? = null
    private var mBotList: ArrayList<AIBotsResponseElement>? = null
    private var mServiceAccount: AIBotServiceAccountResponse? = null
    private var mPagingModel: PagingModel? = null
    /**
     * Text that realtimeTask sends for the avatar to repeat. An empty value makes isNeedEricTalk
     * return false.
     */
    private var currentEricMessage: String = ""
    private var isEricNotificationThread = false
    private var isNewMessageFromEricNotification = false
    private var mNowAiProfile: NowAIBusinessProfile? = null
    private var mCurrentBot: AIBotsResponseElement? = null
    private var mCurrentThread: AiTeamThreadResponseElement? = null
    /**
     * Playback position and play flag are only stored here, so the view can read them back later.
     * No logic in this class depends on them.
     */
    private var mPlayedTime: Long = 0
    private var mPlayedState = false
    /**
     * The three error overrides pass straight through to the fragment, so base-class failures show
     * up on the chat screen.
     */
    override fun showErrorDialog(throwable: Throwable) {
        permitionListener.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, errorType: Int) {
        permitionListener.showErrorDialog(throwable, errorType)
    }

    override fun showErrorMessage(message: String) {
        permitionListener.showErrorMessage(message)
    }

    val context: Context?
        get() = permitionListener.context

    fun hideSearchKeyboard() {
        // The activity is null once the fragment is detached, and KeyUtil needs a non-null
        // activity.
        if (permitionListener.activity != null) {
            KeyUtil.hideKeyboard(permitionListener.activity!!)
        }
    }

    /**
     * Starts a realtime avatar session. The returned SessionWebRTC is the one the start, ice, task
     * and stop calls below expect. The request combines the account value with fixed literals, so
     * every session is created with the same parameters.
     */
    fun realtimeNew(): Observable<Response<SessionWebRTC>> {
        val uplineApiService = fiveSecondUplineApiService()
        val sessionWebRTCRequest = SessionWebRTCRequest(
            accountEmailTimestampInstance,
            "SampleAvatar_studio_20240116",
            "e7e85a2750824fb0bd84eba29141bf3e",
            "high"
        )
        return uplineApiService.getRealtimeNew("Bearer $tokenAccountInstance", sessionWebRTCRequest)
    }

    fun realtimeStart(sessionWebRTC: SessionWebRTC, sdp: String): Observable<Response<StatusHeyGenResponse>> {
        val uplineApiService = apiServiceHolder.apiUpline()
        // A null session id is sent as an empty path value. The request still goes out instead of
        // failing here.
        val sessionID: String = if (sessionWebRTC.sessionId != null) sessionWebRTC.sessionId else ""
        // apiUpline() is force-unwrapped. If it is null, this call throws at once instead of
        // producing an error inside the Observable.
        return uplineApiService!!.getRealtimeStart(
            "Bearer $tokenAccountInstance",
            sessionID,
            StartHeyGenRequest(Sdp("answer", sdp))
        )
    }

    fun realtimeIce(
        sessionWebRTC: SessionWebRTC,
        iceCandidate: IceCandidate
    ): Observable<Response<StatusHeyGenResponse>> {
        val uplineApiService = apiServiceHolder.apiUpline()
        val sessionID: String = if (sessionWebRTC.sessionId != null) sessionWebRTC.sessionId else ""
        // Copies the line index, SDP and mid from the WebRTC candidate into the request. The same
        // session id goes both in the path and in the body.
        val iceHeyGenRequest = IceHeyGenRequest(
            sessionID, Candidate(
                iceCandidate.sdpMLineIndex, iceCandidate.sdp,
                "", iceCandidate.sdpMid
            )
        )
        return uplineApiService!!.getRealtimeIce("Bearer $tokenAccountInstance", sessionID, iceHeyGenRequest)
    }

    fun realtimeTask(sessionWebRTC: SessionWebRTC): Observable<Response<StatusHeyGenResponse>> {
        val uplineApiService = apiServiceHolder.apiUpline()
        val sessionID: String = if (sessionWebRTC.sessionId != null) sessionWebRTC.sessionId else ""
        // Sends the stored currentEricMessage with the "repeat" task type. Call setEricMessage
        // before this, or an empty text is sent.
        return uplineApiService!!.getRealtimeTask(
            "Bearer $tokenAccountInstance",
            sessionID, TaskHeyGenRequest("repeat", currentEricMessage)
        )
    }

    fun realtimeStop(sessionWebRTC: SessionWebRTC): Observable<Response<StatusHeyGenResponse>> {
        val uplineApiService = apiServiceHolder.apiUpline()
        val sessionID: String = if (sessionWebRTC.sessionId != null) sessionWebRTC.sessionId else ""
        return uplineApiService!!.getRealtimeStop("Bearer $tokenAccountInstance", sessionID)
    }

    /**
     * Each access builds a new request. The caller stores the result with setServiceAccount, and
     * serviceAccountID then reads it for sendMessage.
     */
    val botServiceAccount: Observable<Response<AIBotServiceAccountResponse>>
        get() {
            val aiEricBotApiService = apiServiceHolder.apiEastus()
            return aiEricBotApiService!!.getBotServiceAccount("Bearer $tokenAccountInstance")
        }
    /**
     * The result belongs in setNowAIProfile, which preferredName reads when it builds the user's
     * name for sendMessage.
     */
    val nowAIProfile: Observable<Response<NowAIBusinessProfile>>
        get() {
            val uplineApiService = apiServiceHolder.apiUpline()
            return uplineApiService!!.getNowAIProfile(
                "Bearer $tokenAccountInstance",
                accountEmailTimestampInstance
            )
        }
    /**
     * Filters by a single bot name and passes 0 and 1 as the paging pair. botID and threads only
     * ever read the first element of the list stored by setBots.
     */
    val bots: Observable<Response<List<AIBotsResponseElement>>>
        get() {
            val aiEricBotApiService = apiServiceHolder.apiEastus()
            val botReq: ArrayList<String> = ArrayList()
            botReq.add("Assistant-ExpertAI-V1")
            val aiBotsRequest = AIBotsRequest(null, botReq)
            return aiEricBotApiService!!.getEricBots("Bearer $tokenAccountInstance", 0, 1, aiBotsRequest)
        }
    /**
     * The bot id comes from the first stored bot, so setBots must run first. Otherwise the request
     * goes out with a null bot id. Up to 1000 threads are asked for in one call.
     */
    val threads: Observable<Response<List<AiTeamThreadResponseElement>>>
        get() {
            val aiBotService = apiServiceHolder.apiEastus()
            return aiBotService!!.getEricThreads(
                "Bearer $tokenAccountInstance",
                if (mBotList != null && mBotList!!.isNotEmpty() && mBotList!![0] != null) mBotList!![0].id else null,
                0,
                1000
            )
        }

    /**
     * Returns the thread whose id matches, or else the first thread. If the list is empty and
     * nothing matches, threads[0] throws. With the default id of 0, the first thread is returned
     * unless a thread has id 0.
     */
    fun findThreadByID(threads: ArrayList<AiTeamThreadResponseElement>, id: Int? = 0): AiTeamThreadResponseElement {
        var result = threads.find { it.id == id }
        if (result == null) {
            result = threads[0]
        }
        return result
    }

    /**
     * Requests one page of CARD_LIMIT entries. The offset is pageNo * CARD_LIMIT, so page 2 starts
     * at 10 and ends at 14. With no paging model yet, the offset is 0. The filter uses the current
     * bot and the current thread's userState thread id.
     */
    val botChatMessages: Observable<Response<List<AiTeamThreadResponseElement>>>
        get() {
            val aiBotService = apiServiceHolder.apiEastus()
            return aiBotService!!.getEricBotChatHistory(
                "Bearer $tokenAccountInstance",
                if (mPagingModel != null) mPagingModel!!.pageNo * CARD_LIMIT else 0,
                CARD_LIMIT,
                if (mCurrentBot != null) mCurrentBot!!.id else null,
                mCurrentThread?.userState?.threadId
            )
        }
    /**
     * Same request as botChatMessages, but fixed at offset 0 and count 1, so it fetches only the
     * first entry regardless of the paging state.
     */
    val botChatMessage: Observable<Response<List<AiTeamThreadResponseElement>>>
        get() {
            val aiBotService = apiServiceHolder.apiEastus()
            return aiBotService!!.getEricBotChatHistory(
                "Bearer $tokenAccountInstance",
                0,
                1,
                if (mCurrentBot != null) mCurrentBot!!.id else null,
                mCurrentThread?.userState?.threadId
            )
        }

    /**
     * The current thread's id is read at call time through safe calls. If there is no current
     * thread, it is null even when isNewThread is false.
     */
    fun sendMessage(message: String): Observable<Response<AIBotExecuteResponse>> {
        val aiBotService = apiServiceHolder.apiEastus()
        val variables = initUserVariables()
        val executeRequest: EricAIExecuteRequest?
        executeRequest = if (isNewThread) {
            EricAIExecuteRequest(botID, message, serviceAccountID, null, variables)
        } else {
            EricAIExecuteRequest(
                botID,
                message,
                serviceAccountID,
                mCurrentThread?.userState?.threadId,
                variables
            )
        }
        return aiBotService!!.getEricExecuteMessage("Bearer $tokenAccountInstance", executeRequest)
    }

    /**
     * Posts the action key against ericNotificationMessageID from the base class, with an empty
     * body object.
     */
    fun postNowWhatAction(actionKey: String): Observable<Response<Void>> {
        val aiBotService = apiServiceHolder.apiEastus()
        return aiBotService!!.postEricAction(
            tokenAccountInstance,
            accountEmailTimestampInstance,
            ericNotificationMessageID,
            actionKey,
            BodyEmptyParameters()
        )
    }

    /**
     * Only a message that came from a notification carries the notification message and
     * instruction. An empty instruction is passed as null. Any other message carries just the
     * name.
     */
    private fun initUserVariables(): EricUserVariables {
        if (isNewMessageFromEricNotification) {
            val nick = preferredName
            val message = ericNotificationInstruction
            return if (RawTextUtils.isEmpty(message)) {
                EricUserVariables(
                    nick,
                    ericNotificationMessage,
                    null
                )
            } else {
                EricUserVariables(
                    nick,
                    ericNotificationMessage,
                    message
                )
            }
        }
        val nick = preferredName
        return EricUserVariables(nick, null, null)
    }

    /**
     * Tries these sources in order: the stored profile's nickname, the profile's first name, the
     * base class userNickName, then accountFirstName. It returns "" when all of them are empty.
     */
    private val preferredName: String
        get() {
            if (mNowAiProfile != null) {
                if (!RawTextUtils.isEmpty(mNowAiProfile!!.fullName?.nickName)) {
                    return mNowAiProfile!!.fullName!!.nickName!!
                }
            }
            if (mNowAiProfile != null) {
                if (!RawTextUtils.isEmpty(mNowAiProfile!!.fullName?.firstName)) {
                    return mNowAiProfile!!.fullName!!.firstName!!
                }
            }
            return if (!RawTextUtils.isEmpty(userNickName)) {
                userNickName
            } else if (!RawTextUtils.isEmpty(accountFirstName)) {
                accountFirstName!!
            } else {
                ""
            }
        }

    // Message types: 2 is an expert AI message, 4 is a user message
    fun modifyListMessages(aiMessagesList: List<AiTeamThreadResponseElement?>): List<EricAIBotHistoryResponseElement> {
        // Each element becomes two or three rows: the AI output (type 2), then the user input
        // (type 4), then an optional initial leader message (type 2). Only the first content item
        // of each side is used, and a missing one becomes "". Every element must be non-null, or
        // the !! calls throw.
        val list: ArrayList<EricAIBotHistoryResponseElement> = ArrayList()
        for (i in aiMessagesList.indices) {
            val message = EricAIBotHistoryResponseElement(
                aiMessagesList[i]!!.callerAccount,
                if (aiMessagesList[i]!!.userState != null
                    && aiMessagesList[i]!!.userState!!.outputContents != null
                    && aiMessagesList[i]!!.userState!!.outputContents!!.isNotEmpty()
                ) aiMessagesList[i]!!.userState!!.outputContents!![0]?.contentValue ?: "" else "",
                "",
                aiMessagesList[i]!!.id,
                aiMessagesList[i]!!.targetKey,
                aiMessagesList[i]!!.createdOn,
                2
            )
            list.add(message)
            val userMesssage = EricAIBotHistoryResponseElement(
                aiMessagesList[i]!!.callerAccount,
                if (aiMessagesList[i]!!.userState != null
                    && aiMessagesList[i]!!.userState!!.inputContents != null
                    && aiMessagesList[i]!!.userState!!.inputContents!!.isNotEmpty()
                ) aiMessagesList[i]!!.userState!!.inputContents!![0]?.contentValue ?: "" else "",
                "",
                aiMessagesList[i]!!.id,
                aiMessagesList[i]!!.targetKey,
                aiMessagesList[i]!!.createdOn,
                4
            )
            list.add(userMesssage)
            // Gson returns null for a null JSON string, so an element without userState or
            // customData just skips the leader row. Malformed customData JSON throws instead.
            val customDataType = object : TypeToken<LeaderMessageCustomData?>() {}.type
            val leaderCastomData = Gson().fromJson<LeaderMessageCustomData>(if (aiMessagesList[i]!!.userState != null) aiMessagesList[i]!!.userState!!.customData else null, customDataType)
            if (leaderCastomData != null && !RawTextUtils.isEmpty(leaderCastomData.initial_leader_message)) {
                val initialLeaderMessage = EricAIBotHistoryResponseElement(
                    aiMessagesList[i]!!.callerAccount,
                    leaderCastomData.initial_leader_message,
                    "",
                    aiMessagesList[i]!!.id,
                    aiMessagesList[i]!!.targetKey,
                    aiMessagesList[i]!!.createdOn,
                    2
                )
                list.add(initialLeaderMessage)
            }
        }
        if (mPagingModel == null) {
            // The paging model is created on first use, so the page flag can be set even before
            // incrementPaging runs.
            mPagingModel = PagingModel()
        }
        // A full page of CARD_LIMIT means more history may exist. Any other count, including
        // 0, marks the last page.
        mPagingModel!!.lastPageField = aiMessagesList.size != CARD_LIMIT
        // The flag counts thread elements, not rows. Five elements that each produce three rows
        // (15 rows) still count as a full page of 5.
        return list
    }

    /**
     * Builds the same rows as modifyListMessages but leaves the paging model untouched, so
     * converting single entries does not change the last-page state.
     */
    fun modifyMessage(aiMessagesList: List<AiTeamThreadResponseElement?>): List<EricAIBotHistoryResponseElement> {
        val list: ArrayList<EricAIBotHistoryResponseElement> = ArrayList()
        for (i in aiMessagesList.indices) {
            val message = EricAIBotHistoryResponseElement(
                aiMessagesList[i]!!.callerAccount,
                if (aiMessagesList[i]!!.userState != null
                    && aiMessagesList[i]!!.userState!!.outputContents != null
                    && aiMessagesList[i]!!.userState!!.outputContents!!.isNotEmpty()
                ) aiMessagesList[i]!!.userState!!.outputContents!![0]?.contentValue ?: "" else "",
                "",
                aiMessagesList[i]!!.id,
                aiMessagesList[i]!!.targetKey,
                aiMessagesList[i]!!.createdOn,
                2
            )
            list.add(message)
            val userMesssage = EricAIBotHistoryResponseElement(
                aiMessagesList[i]!!.callerAccount,
                if (aiMessagesList[i]!!.userState != null
                    && aiMessagesList[i]!!.userState!!.inputContents != null
                    && aiMessagesList[i]!!.userState!!.inputContents!!.isNotEmpty()
                ) aiMessagesList[i]!!.userState!!.inputContents!![0]?.contentValue ?: "" else "",
                "",
                aiMessagesList[i]!!.id,
                aiMessagesList[i]!!.targetKey,
                aiMessagesList[i]!!.createdOn,
                4
            )
            list.add(userMesssage)
            val customDataType = object : TypeToken<LeaderMessageCustomData?>() {}.type
            val leaderCastomData = Gson().fromJson<LeaderMessageCustomData>(
                if (aiMessagesList[i]!!.userState != null) aiMessagesList[i]!!.userState!!.customData else null,
                customDataType
            )
            if (leaderCastomData != null && !RawTextUtils.isEmpty(leaderCastomData.initial_leader_message)) {
                val initialLeaderMessage = EricAIBotHistoryResponseElement(
                    aiMessagesList[i]!!.callerAccount,
                    leaderCastomData.initial_leader_message,
                    "",
                    aiMessagesList[i]!!.id,
                    aiMessagesList[i]!!.targetKey,
                    aiMessagesList[i]!!.createdOn,
                    2
                )
                list.add(initialLeaderMessage)
            }
        }
        return list
    }

    /**
     * Reports true until a paging model exists, so nothing treats history as having more pages
     * before the first fetch.
     */
    val isLastPage: Boolean
        get() = if (mPagingModel != null) {
            mPagingModel!!.isLastPageField
        } else {
            true
        }

    /**
     * The first call only creates the model and does not increment. Only later calls move to the
     * next page and shift the history offset by CARD_LIMIT.
     */
    fun incrementPaging() {
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        } else {
            mPagingModel!!.incrementPage()
        }
    }

    /**
     * Appends fetched history after the cached rows.
     */
    fun addCashMessages(aiMessagesList: List<EricAIBotHistoryResponseElement>) {
        mAiMessages.addAll(aiMessagesList)
    }

    /**
     * Inserts the given rows at index 0, ahead of everything already cached.
     */
    fun addSentMessage(aiMessagesList: List<EricAIBotHistoryResponseElement>) {
        mAiMessages.addAll(0, aiMessagesList)
    }

    fun setServiceAccount(serviceAccount: AIBotServiceAccountResponse) {
        mServiceAccount = serviceAccount
    }

    /**
     * Uses only the first stored bot. It returns null when setBots has not run or the list is
     * empty.
     */
    val botID: Int?
        get() = if (mBotList != null && mBotList!!.isNotEmpty() && mBotList!![0] != null) {
            mBotList!![0].id
        } else {
            null
        }
    val serviceAccountID: Int?
        get() = if (mServiceAccount != null) {
            mServiceAccount!!.id
        } else {
            null
        }

    fun setBots(aiBotsResponseElements: ArrayList<AIBotsResponseElement>) {
        mBotList = aiBotsResponseElements
    }

    fun setThreads(aiThreadResponseElements: ArrayList<AiTeamThreadResponseElement>) {
        mThreads = aiThreadResponseElements
    }

    fun setCurrentBot(aiBotsResponseElement: AIBotsResponseElement?) {
        mCurrentBot = aiBotsResponseElement
    }

    fun setCurrentThread(aiThreadResponseElement: AiTeamThreadResponseElement?) {
        mCurrentThread = aiThreadResponseElement
    }

    /**
     * Returns 0 when no thread list has been stored yet.
     */
    val threadsSize: Int
        get() = if (mThreads != null) mThreads!!.size else 0
    val threadsArray: ArrayList<AiTeamThreadResponseElement>?
        get() = mThreads
    val selectedThread: AiTeamThreadResponseElement?
        get() = mCurrentThread

    /**
     * Replaces the cache with a new list and starts a fresh paging model. The next history request
     * then starts from that new model's page.
     */
    fun clearMessages() {
        mAiMessages = ArrayList()
        mPagingModel = PagingModel()
    }

    fun setNowAIProfile(nowAIBusinessProfile: NowAIBusinessProfile) {
        mNowAiProfile = nowAIBusinessProfile
    }

    /**
     * Gates the realtime task: only a non-empty stored message is worth sending for the avatar to
     * repeat.
     */
    fun isNeedEricTalk(): Boolean {
        return !RawTextUtils.isEmpty(currentEricMessage)
    }

    fun setEricMessage(ericMessage: String) {
        currentEricMessage = ericMessage
    }

    /**
     * Checked by initUserVariables to decide whether the notification message and instruction go
     * with the next sendMessage.
     */
    fun setIsNewMessageFromEricNotification(newMessageFromEricNotification: Boolean) {
        isNewMessageFromEricNotification = newMessageFromEricNotification
    }

    fun isNewMessageFromEricNotification(): Boolean {
        return isNewMessageFromEricNotification
    }

    fun setIsEricNotificationThread(ericNotificationThread: Boolean) {
        isEricNotificationThread = ericNotificationThread
    }

    fun isEricNotificationThread(): Boolean {
        return isEricNotificationThread
    }

    fun saveVideoPlayPosition(mPlayedTime: Long) {
        this.mPlayedTime = mPlayedTime
    }

    fun getVideoPlayPosition(): Long {
        return mPlayedTime
    }

    fun setNeedSavePlayerState(play: Boolean) {
        mPlayedState = play
    }

    fun isNeedSavePlayerState(): Boolean {
        return mPlayedState
    }

    companion object {
        /**
         * Page size for history requests. modifyListMessages also compares the received element
         * count with it to decide whether this is the last page.
         */
        private const val CARD_LIMIT = 5
    }
}
