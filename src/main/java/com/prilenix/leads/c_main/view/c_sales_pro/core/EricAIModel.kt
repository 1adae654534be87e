/*
 * Keeps the state of a chat screen with an AI assistant and builds the network calls that screen
 * needs. It fetches the service account, profile, team, bots, threads and paged message history,
 * sends messages, and drives a realtime video session: realtimeNew returns a SessionWebRTC, and
 * its sessionId is then passed to the start, ice, task and stop calls. The fragment passed in
 * receives error callbacks and supplies the activity and context. The base class supplies the
 * token, the account email and the notification values. The fetch methods only return Observables,
 * so callers must feed results back through setBots, setServiceAccount, setNowAIProfile, setTeam
 * and the setCurrent methods before later calls that read those fields.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.app.Activity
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
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricUserVariables
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.LeaderMessageCustomData
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.InputContentsItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.UserVariables
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.Candidate
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.IceHeyGenRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.Sdp
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTC
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTCRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StartHeyGenRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StatusHeyGenResponse
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.TaskHeyGenRequest
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import org.webrtc.IceCandidate

import retrofit2.Response

/**
 * The constructor casts the fragment's activity to RxAppCompatActivity, so the model must be built
 * while the fragment is attached to such an activity; a null activity makes the cast throw.
 */
class EricAIModel(val permitionListener: EricAIFragment,
                  private val apiServiceHolder: APIServiceHolder,
                  rxSharedPreferences: RxSharedPreferences) :
        BaseChatCoordinatorModel(permitionListener.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Stays null until the first history conversion, incrementPaging or clearMessages; while it is
     * null, the history offset is 0 and isLastPage reports true.
     */
    private var mPagingModel: PagingModel? = null
    /**
     * Rows for display. addCashMessages appends to it and addSentMessage prepends to it;
     * clearMessages replaces it with a new empty list.
     */
    private var mAiMessages = mutableListOf<EricAIBotHistoryResponseElement>()
    private var mServiceAccount: AIBotServiceAccountResponse? = null
    /**
     * Only the first element is read, both for the bot id in sendMessage and for the thread
     * request.
     */
    private var mBotList: ArrayList<AIBotsResponseElement>? = null
    private var mThreads: ArrayList<AiTeamThreadResponseElement>? = null
    /**
     * When true, sendMessage sends a null thread id instead of the current thread's id.
     */
    var isNewThread = false
    private var mCurrentBot: AIBotsResponseElement? = null
    private var mCurrentThread: AiTeamThreadResponseElement? = null
    private var mNowAiProfile: NowAIBusinessProfile? = null
    /**
     * Read by initUserVariables to decide whether the notification text goes into the variables.
     */
    private var isNewMessageFromEricNotification = false
    private var mPlayedState = false
    private var mPlayedTime = 0L
    var isEricNotificationThread = false
        private set
    /**
     * The value -1 selects the default presenter session and the default assistant name. Any other
     * value, including null, takes the team path, which reads mNewTeamItem.
     */
    var mTeamID: Int? = -1
    private var mNewTeamItem: NewTeamItem? = null

    companion object {
        /**
         * The page size for history requests; a batch of any other size marks the last page.
         */
        private const val CARD_LIMIT = 5
    }

    /**
     * The three error overrides forward straight to the fragment, so errors raised by the base
     * class appear in its UI.
     */
    override fun showErrorDialog(throwable: Throwable) {
        permitionListener.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        permitionListener.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        permitionListener.showErrorMessage(errorMessage)
    }

    /**
     * Null when the fragment is not attached.
     */
    val context: Context?
        get() = permitionListener.context

    /**
     * Skips the call when the fragment has no activity, because the cast would throw on null.
     */
    fun hideSearchKeyboard() {
        if (permitionListener.activity != null) {
            KeyUtil.hideKeyboard(permitionListener.activity as Activity)
        }
    }

    //region Now AI Video

    fun realtimeNew(): Observable<Response<SessionWebRTC>> {
            // mTeamID of -1 means the default presenter session, otherwise the team's generators are used
            val request = if (mTeamID == -1) {
                // With no team, the session uses fixed presenter and generator values with "high"
                // quality.
                SessionWebRTCRequest(accountEmailTimestampInstance, "Presenter_studio_20240116", "e7e85a2750824fb0bd84eba29141bf3e", "high")
            } else {

                // Every team value comes from mNewTeamItem, so if setTeam was not called these are
                // all null and the request carries null ids.
                val audioGeneratorId = mNewTeamItem?.settings?.audioGeneratorId

                val videoGenerator = mNewTeamItem?.settings?.videoGeneratorId
                val videoGeneratorMobile = mNewTeamItem?.settings?.mobileVideoGeneratorId
                // A non-empty mobile video generator takes priority; otherwise the team's regular
                // video generator is used, except for the team with id 155.
                if (RawTextUtils.isEmpty(videoGeneratorMobile)) {
                    // team 155 uses a fixed video generator
                    val generatorId = if (mNewTeamItem?.id == 155) {
                        "74d555b9c072438d93ff793555725bce"
                    } else {
                        videoGenerator
                    }
                    SessionWebRTCRequest(accountEmailTimestampInstance, generatorId, audioGeneratorId, "high")
                } else {
                    SessionWebRTCRequest(accountEmailTimestampInstance, videoGeneratorMobile, audioGeneratorId, "high")
                }
            }

            // Unlike the other calls, this one goes through the base class's
            // fiveSecondUplineApiService rather than apiServiceHolder; the !! throws if it returns
            // null.
            return fiveSecondUplineApiService()!!
                    .getRealtimeNew("Bearer ${tokenAccountInstance}", request)
        }

    //apiUpline()
    fun realtimeStart(sessionWebRTC: SessionWebRTC, sdpString: String): Observable<Response<StatusHeyGenResponse>> =
            apiServiceHolder.apiUpline()!!
                    .getRealtimeStart("Bearer ${tokenAccountInstance}",
                            sessionWebRTC.sessionId ?: "",
                            StartHeyGenRequest(Sdp("answer", sdpString)))

    //apiUpline()
    fun realtimeIce(sessionWebRTC: SessionWebRTC, ice: IceCandidate): Observable<Response<StatusHeyGenResponse>> =
            apiServiceHolder.apiUpline()!!
                    .getRealtimeIce("Bearer ${tokenAccountInstance}",
                            sessionWebRTC.sessionId ?: "",
                            IceHeyGenRequest(sessionWebRTC.sessionId
                                    ?: "", Candidate(ice.sdpMLineIndex, ice.sdp, "", ice.sdpMid)))

    //apiUpline
    fun realtimeTask(sessionWebRTC: SessionWebRTC): Observable<Response<StatusHeyGenResponse>> =
            apiServiceHolder.apiUpline()!!
                    .getRealtimeTask("Bearer ${tokenAccountInstance}",
                            sessionWebRTC.sessionId ?: "",
                            TaskHeyGenRequest("repeat", currentEricMessage))

    //apiUpline
    fun realtimeStop(sessionWebRTC: SessionWebRTC): Observable<Response<StatusHeyGenResponse>> =
            apiServiceHolder.apiUpline()!!
                    .getRealtimeStop("Bearer ${tokenAccountInstance}", sessionWebRTC.sessionId
                            ?: "")

    /**
     * The caller should store the result with setServiceAccount, because sendMessage reads its id
     * through getServiceAccountID.
     */
    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> =
            apiServiceHolder.apiEastus()!!.getBotServiceAccount("Bearer ${tokenAccountInstance}")

    /**
     * Once stored with setNowAIProfile, the profile's nickname or first name drives preferredName.
     */
    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> =
            apiServiceHolder.apiUpline()!!
                    .getNowAIProfile("Bearer ${tokenAccountInstance}", accountEmailTimestampInstance)

    /**
     * Asks for bots with arguments 0 and 1 and a list holding exactly one name, which depends on
     * whether a team is selected.
     */
    fun getBots(): Observable<Response<List<AIBotsResponseElement>>> =
            apiServiceHolder.apiEastus()!!.getEricBots("Bearer ${tokenAccountInstance}", 0, 1, AIBotsRequest(null, ArrayList<String>().apply {
                if (mTeamID != -1) {
                    // A team whose settings have no assistant id sends an empty string, not a
                    // null.
                    add(mNewTeamItem?.settings?.aiAssistantId ?: "")
                } else {
                    // The default assistant name used when mTeamID is -1.
                    add("Assistant-EricAI-V2")
                }
            }))


    /**
     * Threads are requested for the first bot only. A null or empty bot list sends a null id.
     */
    fun getThreads(): Observable<Response<List<AiTeamThreadResponseElement>>> =
            apiServiceHolder.apiEastus()!!.getEricThreads("Bearer ${tokenAccountInstance}", mBotList?.firstOrNull()?.id, 0, 1000)

    /**
     * Sends mTeamID as it is, including -1 or null.
     */
    fun getTeam(): Observable<Response<NewTeamItem>> =
            apiServiceHolder.apiEastus()!!.getNewTeam("Bearer ${tokenAccountInstance}", mTeamID)

    /**
     * Does a linear scan and returns the first thread whose id matches. If none matches, it
     * returns the first thread; for example, with ids [3, 7] and id 9 it returns thread 3. An
     * empty list throws IndexOutOfBoundsException.
     */
    fun findThreadByID(threads: ArrayList<AiTeamThreadResponseElement>, id: Int? = 0): AiTeamThreadResponseElement {
        var model: AiTeamThreadResponseElement? = null
        for (i in threads) {
            if (i.id == id) {
                model = i
                break
            }
        }
        if (model == null) {
            model = threads[0]
        }
        return model
    }

    /**
     * The offset is pageNo times CARD_LIMIT, so page 2 asks for entries 10 to 14; with no paging
     * model the offset is 0. setCurrentBot and setCurrentThread must run first, or the bot and
     * thread ids are null.
     */
    fun getBotChatMessages(): Observable<Response<List<AiTeamThreadResponseElement>>> =
            apiServiceHolder.apiEastus()!!
                    .getEricBotChatHistory("Bearer ${tokenAccountInstance}",
                            mPagingModel?.let { it.pageNo * CARD_LIMIT } ?: 0,
                            CARD_LIMIT,
                            mCurrentBot?.id,
                            mCurrentThread?.userState?.threadId)

    /**
     * Same filters as getBotChatMessages but with offset 0 and limit 1, so it returns a single
     * entry that modifyMessage can convert without touching paging.
     */
    fun getBotChatMessage(): Observable<Response<List<AiTeamThreadResponseElement>>> =
            apiServiceHolder.apiEastus()!!.getEricBotChatHistory("Bearer ${tokenAccountInstance}", 0, 1, mCurrentBot?.id, mCurrentThread?.userState?.threadId)

    /**
     * The bot id comes from the first bot in mBotList, not from mCurrentBot. The service account
     * id comes from mServiceAccount, and the user variables carry only preferredName.
     */
    fun sendMessage(message: String): Observable<Response<AiTeamThreadResponseElement>> {
        var response: Observable<Response<AiTeamThreadResponseElement>>? = null
        val inputContentsItem = inputContentsItem(message)
        val preferredName = preferredName
        val userVariables = UserVariables(preferredName)
        val body = if (isNewThread) {
            AiTeamExecuteMessageRequest(getBotID(), getServiceAccountID(), null, inputContentsItem, userVariables)
        } else {
            AiTeamExecuteMessageRequest(getBotID(), getServiceAccountID(), mCurrentThread?.userState?.threadId, inputContentsItem, userVariables)
        }
        response = apiServiceHolder.apiEastus()!!
                .getTeamExecuteMessage("Bearer ${tokenAccountInstance}", body)
        return response
    }

    /**
     * Wraps the text in a one-element list with the fixed kind "Text" and mode "Auto".
     */
    private fun inputContentsItem(message: String): ArrayList<InputContentsItem> {
        val inputContentsItem = InputContentsItem(message, "Text", "Auto")
        return ArrayList<InputContentsItem>().apply { add(inputContentsItem) }
    }

    /**
     * Passes the raw token without the "Bearer " prefix used elsewhere, along with the account
     * email, the notification message id from the base class, the action key and an empty body.
     */
    fun postNowWhatAction(actionKey: String): Observable<Response<Void>> {
        return apiServiceHolder.apiEastus()!!.postEricAction(tokenAccountInstance, accountEmailTimestampInstance,
                ericNotificationMessageID, actionKey, BodyEmptyParameters())
    }


    /**
     * For notification messages it adds the notification text, and adds the instruction only when
     * that is non-empty (null otherwise). For other messages both extras are null.
     */
    private fun initUserVariables(): EricUserVariables {


        if (isNewMessageFromEricNotification) {
            val preferredName = preferredName
            val ericNotificationInstruction = ericNotificationInstruction
            return if (RawTextUtils.isEmpty(ericNotificationInstruction)) {
                EricUserVariables(preferredName, ericNotificationMessage, null)
            } else {
                EricUserVariables(preferredName, ericNotificationMessage, ericNotificationInstruction)
            }
        } else {
            val preferredName = preferredName
            return EricUserVariables(preferredName, null, null)
        }

    }

    /**
     * Tries four sources in order and returns the first non-empty one: profile nickname, profile
     * first name, userNickName, then accountFirstName. If all are empty it returns "". For
     * example, an empty profile nickname with first name "Ann" gives "Ann".
     */
    private val preferredName: String
        get() {
            return if (mNowAiProfile?.fullName?.nickName != null && !RawTextUtils.isEmpty(mNowAiProfile?.fullName?.nickName)) {
                mNowAiProfile!!.fullName!!.nickName!!
            } else if (mNowAiProfile?.fullName?.firstName != null && !RawTextUtils.isEmpty(mNowAiProfile?.fullName?.firstName)) {
                mNowAiProfile!!.fullName!!.firstName!!
            } else if (!RawTextUtils.isEmpty(userNickName)) {
                userNickName
            } else if (!RawTextUtils.isEmpty(accountFirstName)) {
                accountFirstName!!
            } else {
                ""
            }
        }


    /**
     * Must be called before realtimeNew or getBots whenever mTeamID is not -1, since both read the
     * team's settings.
     */
    fun setTeam(team: NewTeamItem) {
        mNewTeamItem = team
    }
    //endregion

    //region MODIFY MESSAGES

    fun modifyListMessages(messages: List<AiTeamThreadResponseElement>): MutableList<EricAIBotHistoryResponseElement> {
        // Each thread becomes two or three rows: its first output content with type 2, its first
        // input content with type 4, and the initial leader message with type 2 when one is
        // present. Missing or empty content lists give "".
        val aiBotHistory = mutableListOf<EricAIBotHistoryResponseElement>()
        var checkIfLastPage = false

        for (message in messages) {


            aiBotHistory.add(EricAIBotHistoryResponseElement(message.callerAccount,
                    message?.userState?.outputContents?.takeIf { it.size > 0 }?.get(0)?.contentValue
                    ?: "", "", message.id,
                    message.targetKey,
                    message.createdOn, 2))
            aiBotHistory.add(EricAIBotHistoryResponseElement(message.callerAccount,
                    message?.userState?.inputContents?.takeIf { it.size > 0 }?.get(0)?.contentValue
                    ?: "", "", message.id,
                    message.targetKey,
                    message.createdOn, 4))

            // Gson returns null for a null customData string, which skips the extra row; malformed
            // JSON throws JsonSyntaxException.
            val customDataResponseList = Gson().fromJson(message.userState?.customData, object : TypeToken<LeaderMessageCustomData>() {}.type) as LeaderMessageCustomData?

            if (customDataResponseList != null) {
                if (!RawTextUtils.isEmpty(customDataResponseList.initial_leader_message)) {
                    aiBotHistory.add(EricAIBotHistoryResponseElement(message.callerAccount,
                            customDataResponseList.initial_leader_message, "", message.id,
                            message.targetKey,
                            message.createdOn, 2))
                }
            }


        }
        // Creates the paging model on the first result so the last-page flag has somewhere to be
        // stored.
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        }
        // Counts threads, not rows. For example, 3 threads means the last page, while exactly 5
        // threads means more may follow.
        mPagingModel!!.setLastPageField(messages.size != CARD_LIMIT || checkIfLastPage)
        return aiBotHistory
    }

    /**
     * Builds the same rows as modifyListMessages but leaves paging unchanged, for single-entry
     * refreshes.
     */
    fun modifyMessage(messages: List<AiTeamThreadResponseElement>): MutableList<EricAIBotHistoryResponseElement> {
        val aiBotHistory = mutableListOf<EricAIBotHistoryResponseElement>()
        for (message in messages) {
            aiBotHistory.add(EricAIBotHistoryResponseElement(message.callerAccount,
                    message?.userState?.outputContents?.takeIf { it.size > 0 }?.get(0)?.contentValue
                    ?: "", "", message.id,
                    message.targetKey,
                    message.createdOn, 2))
            aiBotHistory.add(EricAIBotHistoryResponseElement(message.callerAccount,
                    message?.userState?.inputContents?.takeIf { it.size > 0 }?.get(0)?.contentValue
                    ?: "", "", message.id,
                    message.targetKey,
                    message.createdOn, 4))

            val customDataResponseList = Gson().fromJson(message.userState?.customData, object : TypeToken<LeaderMessageCustomData>() {}.type) as LeaderMessageCustomData?

            if (customDataResponseList != null) {
                if (!RawTextUtils.isEmpty(customDataResponseList.initial_leader_message)) {
                    aiBotHistory.add(EricAIBotHistoryResponseElement(message.callerAccount,
                            customDataResponseList.initial_leader_message, "", message.id,
                            message.targetKey,
                            message.createdOn, 2))
                }
            }


        }

        return aiBotHistory
    }

    //endregion


    //region METHODS TO HANDLE PAGING

    fun isLastPage(): Boolean {

        // When no page has been loaded yet, there is nothing more to fetch.
        return mPagingModel?.isLastPageField ?: true
    }

    /**
     * The first call only creates the model; only later calls advance the page, so the first call
     * leaves the offset at the model's initial page.
     */
    fun incrementPaging() {
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        } else {
            mPagingModel?.incrementPage()
        }
    }
    //endregion


    //region METHODS TO HANDLE LOCAL DATA


    fun addCashMessages(aiMessagesList: MutableList<EricAIBotHistoryResponseElement>) {
        // Older pages go to the end of the cache.
        mAiMessages.addAll(aiMessagesList)
    }

    fun addSentMessage(aiMessagesList: MutableList<EricAIBotHistoryResponseElement>) {
        // Newly sent rows go to the front, matching the newest-first order.
        mAiMessages.addAll(0, aiMessagesList)
    }

    fun setServiceAccount(serviceAccount: AIBotServiceAccountResponse) {
        mServiceAccount = serviceAccount
    }

    /**
     * Reads the first bot, not the bot set by setCurrentBot.
     */
    fun getBotID(): Int? {
        return mBotList?.firstOrNull()?.id
    }

    fun getServiceAccountID(): Int? {
        return mServiceAccount?.id
    }

    fun setBots(bots: ArrayList<AIBotsResponseElement>) {
        mBotList = bots
    }

    /**
     * Stores the caller's list itself; getThreadsArray hands back that same reference.
     */
    fun setThreads(threads: ArrayList<AiTeamThreadResponseElement>) {
        mThreads = threads
    }

    fun setCurrentBot(aiBotsResponseElement: AIBotsResponseElement?) {
        mCurrentBot = aiBotsResponseElement
    }

    fun setCurrentThread(aiThreadResponseElement: AiTeamThreadResponseElement?) {
        mCurrentThread = aiThreadResponseElement
    }

    /**
     * Returns 0 before any threads are set.
     */
    fun getThreadsSize(): Int {
        return mThreads?.size ?: 0
    }

    fun getThreadsArray(): ArrayList<AiTeamThreadResponseElement>? {
        return mThreads
    }

    fun getSelectedThread(): AiTeamThreadResponseElement? {
        return mCurrentThread
    }

    fun clearMessages() {
        // Resets paging to a fresh model instead of null, so isLastPage afterwards reads the
        // model's own flag rather than defaulting to true.
        mAiMessages = mutableListOf()
        mPagingModel = PagingModel()

    }

    fun setNowAIProfile(profile: NowAIBusinessProfile) {
        mNowAiProfile = profile
    }

    //endregion

    //region MESSAGES FROM NOTIFICATION

    fun isNeedEricTalk(): Boolean {
        // True when a message has been stored with setEricMessage; realtimeTask sends that same
        // text with the "repeat" task.
        return !RawTextUtils.isEmpty(currentEricMessage)
    }


    /**
     * Empty until setEricMessage runs, so realtimeTask would send "" before then.
     */
    private var currentEricMessage: String = ""
    fun setEricMessage(message: String) {
        currentEricMessage = message
    }

    /**
     * Changes which variables initUserVariables builds.
     */
    fun setIsNewMessageFromEricNotification(newMessageFromEricNotification: Boolean) {
        isNewMessageFromEricNotification = newMessageFromEricNotification
    }

    fun isNewMessageFromEricNotification(): Boolean {
        return isNewMessageFromEricNotification
    }


    /**
     * The public getter is readable elsewhere; only this method writes it.
     */
    fun setIsEricNotificationThread(ericNotificationThread: Boolean) {
        isEricNotificationThread = ericNotificationThread
    }

    //endregion

    fun saveVideoPlayPosition(videoPlayPosition: Long) {
        // Kept in memory so playback can resume from this position later.
        mPlayedTime = videoPlayPosition
    }

    fun getVideoPlayPosition(): Long {
        return mPlayedTime
    }

    /**
     * Together with the saved position, this tells whether the player state should be restored.
     */
    fun setNeedSavePlayerState(need: Boolean) {
        mPlayedState = need
    }

    fun isNeedSavePlayerState(): Boolean {
        return mPlayedState
    }

    /**
     * Changes which branch realtimeNew and getBots take and which team getTeam asks for.
     */
    fun setExpertTeamID(teamId: Int) {
        mTeamID = teamId
    }

    /**
     * Null until setTeam is called.
     */
    fun getTeamObject(): NewTeamItem? = mNewTeamItem

}
