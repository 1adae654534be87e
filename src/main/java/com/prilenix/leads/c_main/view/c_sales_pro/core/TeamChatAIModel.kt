/*
 * Keeps the state behind the team AI chat screen and builds the Retrofit calls that screen
 * subscribes to. It holds the team, its bots and threads, the selected bot and thread, a paged
 * message cache and the leader messages. Results only reach later requests through the setters, so
 * setTeam must come before getBots or realtimeNew, and setBots before getThreads or sendMessage.
 * setCurrentBot and setCurrentThread must also come before the history calls. Raw thread elements
 * pass through modifyListMessages or modifyMessage into display entries, and modifyListMessages
 * also updates the paging that getBotChatMessages reads. The realtime calls form one session:
 * realtimeNew creates it, then realtimeStart, realtimeIce, realtimeTask and realtimeStop all
 * address it by its session id.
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
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderAnnouncementsStateResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.LeaderMessageCustomData
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.SearchPropertiesItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamBotResponseElementItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.InputContentsItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.UserState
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
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment

import io.reactivex.Observable

import java.lang.reflect.Type

import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import org.webrtc.IceCandidate

import retrofit2.Response

/**
 * The fragment doubles as the error sink and the context source. Its activity is cast to
 * RxAppCompatActivity for the base class, so building this model while the fragment has no
 * activity fails on that cast.
 */
class TeamChatAIModel(
    val permitionListener: TeamChatAIFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) : BaseChatCoordinatorModel(
    permitionListener.activity as RxAppCompatActivity,
    rxSharedPreferences
) {

    companion object {
        /**
         * Page size for bot history: the skip is the page number times 5 and the take is 5. A page
         * of anything other than 5 raw elements is treated as the last page.
         */
        private const val CARD_LIMIT = 5
    }

    /**
     * May still be null when getTeam runs; getNewLeaderMessages then sends the text "null" as the
     * TeamId value.
     */
    var mTeamID: Int? = null

    /**
     * One flag backs both the announcement and the expert accessor pairs, so setting either one
     * changes what both getters return.
     */
    private var mIsLeaderNotification = false
    private var mNewTeamItem: NewTeamItem? = null
    /**
     * Only the first entry is ever read, by getThreads and getBotID.
     */
    private var mBotList: ArrayList<AiTeamBotResponseElementItem>? = null
    /**
     * Replaced as a whole by setLeaderMessages and deleteLeaderMessageByID, never changed in
     * place.
     */
    private var mLeaderMessages: ArrayList<NewLeaderMessageResponseItem> = ArrayList()

    private var mThreads: ArrayList<AiTeamThreadResponseElement>? = null
    /**
     * Display cache: older pages are appended at the end and sent messages are inserted at the
     * front.
     */
    private var mAiMessages: MutableList<EricAIBotHistoryResponseElement> = ArrayList()

    private var mServiceAccount: AIBotServiceAccountResponse? = null
    private var mCurrentBot: AiTeamBotResponseElementItem? = null
    /**
     * Stays null until modifyListMessages, incrementPaging or clearMessages creates it; while it
     * is null, isLastPage reports true and the history skip is 0.
     */
    private var mPagingModel: PagingModel? = null
    private var mCurrentThread: AiTeamThreadResponseElement? = null
    private var mNowAiProfile: NowAIBusinessProfile? = null
    /**
     * Text that realtimeTask asks the avatar session to repeat; an empty value makes
     * isNeedEricTalk return false.
     */
    private var currentEricMessage = ""

    private var mPlayedTime: Long = 0
    private var mPlayedState = false

    private var isNewMessageFromEricNotification: Boolean = false
    private var isEricNotificationThread: Boolean = false

    /**
     * When true, sendMessage sends a null thread id instead of the current thread's id.
     */
    var isNewThread = false

    // ---------------------------------------------------------------------------------------------
    // DETECT: PLAYER

    fun saveVideoPlayPosition(videoPlayPosition: Long) {
        // Stored only so the screen can restore the player position later; nothing in this class
        // reads it.
        mPlayedTime = videoPlayPosition
    }

    fun getVideoPlayPosition(): Long {
        return mPlayedTime
    }

    fun setNeedSavePlayerState(playerState: Boolean) {
        mPlayedState = playerState
    }

    fun isNeedSavePlayerState(): Boolean {
        return mPlayedState
    }

    // ---------------------------------------------------------------------------------------------
    // DETECT: LEADER CHAT

    fun setIsLeaderChatAnnouncementNotification(isLeaderNotification: Boolean) {
        mIsLeaderNotification = isLeaderNotification
    }

    fun isLeaderChatAnnouncementNotification(): Boolean {
        return mIsLeaderNotification
    }

    fun setIsLeaderChatExpertNotification(isLeaderNotification: Boolean) {
        mIsLeaderNotification = isLeaderNotification
    }

    fun isLeaderChatExpertNotification(): Boolean {
        return mIsLeaderNotification
    }

    // ------------------------------------------------------------------------------------
    // DETECT: API

    fun getContext(): Context? {
        // Null while the fragment is not attached.
        return permitionListener.context
    }

    override fun showErrorMessage(errorMessage: String) {
        permitionListener.showErrorMessage(errorMessage)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        permitionListener.showErrorDialog(throwable, action)
    }

    override fun showErrorDialog(throwable: Throwable) {
        permitionListener.showErrorDialog(throwable)
    }

    fun hideSearchKeyboard() {
        // KeyUtil needs an activity, so the call is skipped when the fragment is detached.
        if (permitionListener.activity != null) {
            KeyUtil.hideKeyboard(permitionListener.activity)
        }
    }

    // ---------------------------------------------------------------------------------------------

    fun setTeamID(teamID: Int) {
        mTeamID = teamID
    }

    fun getAvatarThumbnailImageUrl(): String {
        var url = ""
        // Returns "" rather than null when the team, its settings or the URL is missing.
        if (mNewTeamItem != null && mNewTeamItem!!.settings != null) {
            if (mNewTeamItem!!.settings!!.avatarThumbnailImageUrl != null) {
                url = mNewTeamItem!!.settings!!.avatarThumbnailImageUrl!!
            }
        }
        return url
    }

    fun realtimeNew(): Observable<Response<SessionWebRTC>> {

        // The timeout argument applies only to this call; the other realtime calls use the default
        // apiUpline service.
        val api = timeoutUplineApiService(30)

        val audioGeneratorId: String?
        val videoGeneratorId: String?
        var mobileVideoGeneratorId: String? = null

        // All three generator ids stay null until setTeam has stored a team with settings.
        audioGeneratorId =
            if (mNewTeamItem != null && mNewTeamItem!!.settings != null) {
                mNewTeamItem!!.settings!!.audioGeneratorId
            } else {
                null
            }
        videoGeneratorId =
            if (mNewTeamItem != null && mNewTeamItem!!.settings != null) {
                mNewTeamItem!!.settings!!.videoGeneratorId
            } else {
                null
            }

        if (mNewTeamItem != null && mNewTeamItem!!.settings != null) {
            mobileVideoGeneratorId = mNewTeamItem!!.settings!!.mobileVideoGeneratorId
        }

        var bodyRequest: SessionWebRTCRequest?

        if (!RawTextUtils.isEmpty(mobileVideoGeneratorId)) {
            bodyRequest = SessionWebRTCRequest(
                getAccountEmailTimestampInstance(),
                mobileVideoGeneratorId,
                audioGeneratorId,
                "high"
            )
        } else {
            bodyRequest = if (mNewTeamItem != null && mNewTeamItem!!.id == 155) {
                SessionWebRTCRequest(
                    getAccountEmailTimestampInstance(),
                    "74d555b9c072438d93ff793555725bce",
                    audioGeneratorId,
                    "high"
                )
            } else {
                SessionWebRTCRequest(
                    getAccountEmailTimestampInstance(),
                    videoGeneratorId,
                    audioGeneratorId,
                    "high"
                )
            }
        }

        // Every request except postNowWhatAction sends the account token with a "Bearer " prefix.
        return api.getRealtimeNew("Bearer ${getTokenAccountInstance()}", bodyRequest)
    }

    fun realtimeStart(
        sessionWebRTC: SessionWebRTC,
        sdpString: String
    ): Observable<Response<StatusHeyGenResponse>> {
        val api = apiServiceHolder.apiUpline()
        // A missing session id becomes "", which is still sent as the session path value.
        val sessionid = sessionWebRTC.sessionId ?: ""
        // The local SDP string is wrapped with type "answer" and sent as the start body for this
        // session.
        val answer = Sdp("answer", sdpString)
        val started = StartHeyGenRequest(answer)
        return api!!.getRealtimeStart("Bearer ${getTokenAccountInstance()}", sessionid, started)
    }

    fun realtimeIce(
        sessionWebRTC: SessionWebRTC,
        ice: IceCandidate
    ): Observable<Response<StatusHeyGenResponse>> {

        val api = apiServiceHolder.apiUpline()
        val sessionid = sessionWebRTC.sessionId ?: ""

        // The candidate carries the WebRTC IceCandidate's line index, SDP text and mid, with "" in
        // the third field.
        val iceRequest = IceHeyGenRequest(
            sessionid,
            Candidate(
                ice.sdpMLineIndex,
                ice.sdp,
                "",
                ice.sdpMid
            )
        )

        return api!!.getRealtimeIce("Bearer ${getTokenAccountInstance()}", sessionid, iceRequest)
    }

    fun realtimeTask(sessionWebRTC: SessionWebRTC): Observable<Response<StatusHeyGenResponse>> {
        val api = apiServiceHolder.apiUpline()
        val sessionid = sessionWebRTC.sessionId ?: ""
        // Sends currentEricMessage as a "repeat" task; when it is empty, the task text is empty
        // too, so callers can check isNeedEricTalk first.
        val taskBodyRequest = TaskHeyGenRequest("repeat", currentEricMessage)
        return api!!.getRealtimeTask("Bearer ${getTokenAccountInstance()}", sessionid, taskBodyRequest)
    }

    fun realtimeStop(sessionWebRTC: SessionWebRTC): Observable<Response<StatusHeyGenResponse>> {
        val api = apiServiceHolder.apiUpline()
        val sessionid = sessionWebRTC.sessionId ?: ""
        return api!!.getRealtimeStop("Bearer ${getTokenAccountInstance()}", sessionid)
    }

    fun getBotServiceAccount(): Observable<Response<AIBotServiceAccountResponse>> {
        val api = apiServiceHolder.apiEastus()
        return api!!.getBotServiceAccount("Bearer ${getTokenAccountInstance()}")
    }

    fun getNowAIProfile(): Observable<Response<NowAIBusinessProfile>> {
        val api = apiServiceHolder.apiUpline()
        return api!!.getNowAIProfile(
            "Bearer ${getTokenAccountInstance()}",
            getAccountEmailTimestampInstance()
        )
    }

    fun getBots(): Observable<Response<List<AiTeamBotResponseElementItem>>> {

        val api = apiServiceHolder.apiEastus()
        val ids: ArrayList<String> = ArrayList()

        // The team's assistant id is the only filter; when it is null or empty, the request goes
        // out with an empty id list.
        val assistantID =
            if (mNewTeamItem != null && mNewTeamItem!!.settings != null) {
                mNewTeamItem!!.settings!!.aiAssistantId
            } else {
                null
            }

        if (!RawTextUtils.isEmpty(assistantID)) {
            ids.add(assistantID!!)
        }

        return api!!.getTeamBot(
            "Bearer ${getTokenAccountInstance()}",
            1, AIBotsRequest(null, ids)
        )
    }

    fun getThreads(): Observable<Response<List<AiTeamThreadResponseElement>>> {
        val api = apiServiceHolder.apiEastus()

        // Uses the first stored bot; with no bots the thread request is sent with a null bot id.
        val botID: Int? = if (mBotList != null && mBotList!!.isNotEmpty() && mBotList!![0] != null) {
            mBotList!![0].id
        } else {
            null
        }

        // The numeric arguments 0 and 1000 are fixed.
        return api!!.getTeamThreads("Bearer ${getTokenAccountInstance()}", botID, 0, 1000)
    }

    fun setAnnouncementsToReadedState(
        eventID: Int,
        actionKey: String
    ): Observable<Response<AiTeamLeaderAnnouncementsStateResponse>> {

        val api = apiServiceHolder.apiEastus()

        return api!!.setAnnouncementsToReadedState(
            "Bearer ${getTokenAccountInstance()}",
            getAccountEmailTimestampInstance(),
            eventID,
            actionKey,
            BodyEmptyParameters()
        )
    }

    /**
     * Returns the first thread whose id matches, or the first thread when none does. For ids [7,
     * 9] and id 8 it returns the thread with id 7. An empty list throws IndexOutOfBoundsException.
     */
    fun findThreadByID(threads: ArrayList<AiTeamThreadResponseElement>, id: Int? = 0): AiTeamThreadResponseElement {
        var threadFind: AiTeamThreadResponseElement? = null

        for (thread in threads) {
            if (thread.id == id) {
                threadFind = thread
                break
            }
        }

        if (threadFind == null) {
            threadFind = threads[0]
        }

        return threadFind
    }

    fun getTeam(): Observable<Response<NewTeamItem>> {
        val api = apiServiceHolder.apiEastus()
        // mTeamID is passed as is, so the request goes out with null if setTeamID has not run.
        return api!!.getNewTeam("Bearer ${getTokenAccountInstance()}", mTeamID)
    }

    fun getBotChatMessages(): Observable<Response<List<AiTeamThreadResponseElement>>> {
        val api = apiServiceHolder.apiEastus()
        // The page number turns into an offset. For example, page 3 gives skip 15 and take 5, and
        // no paging model gives skip 0.
        val skip = (mPagingModel?.getPageNo() ?: 0) * CARD_LIMIT
        val take = CARD_LIMIT
        val botID = mCurrentBot?.id
        // Both ids come from the current selections and are null when setCurrentBot or
        // setCurrentThread has not run.
        val threadID = mCurrentThread?.userState?.threadId

        return api!!.getTeamBotChatHistory(
            "Bearer ${getTokenAccountInstance()}",
            skip,
            take,
            botID,
            threadID
        )
    }

    fun getBotChatMessage(): Observable<Response<List<AiTeamThreadResponseElement>>> {

        val api = apiServiceHolder.apiEastus()
        val botID = mCurrentBot?.id
        val threadID = mCurrentThread?.userState?.threadId

        // Fetches only the first history entry for the current bot and thread, with skip 0 and
        // take 1.
        return api!!.getTeamBotChatHistory(
            "Bearer ${getTokenAccountInstance()}",
            0, 1,
            botID, threadID
        )
    }

    fun sendMessage(message: String): Observable<Response<AiTeamThreadResponseElement>> {

        val api = apiServiceHolder.apiEastus()
        val inputs = inputContentsItem(message)
        val variables = UserVariables(getPreferredName())
        // A new thread omits the thread id, and the reply's thread can then be stored with
        // setCurrentThread.
        val bodyRequest = if (isNewThread) {
            AiTeamExecuteMessageRequest(getBotID(), getServiceAccountID(), null, inputs, variables)
        } else {
            AiTeamExecuteMessageRequest(
                getBotID(),
                getServiceAccountID(),
                mCurrentThread?.userState?.threadId,
                inputs,
                variables
            )
        }

        return api!!.getTeamExecuteMessage("Bearer ${getTokenAccountInstance()}", bodyRequest)
    }

    /**
     * Declared for Java callers because the JSON serialization of the custom data can throw.
     */
    @Throws(Exception::class)
    fun sendMessageToLeader(
        leaderMessage: String,
        message: String
    ): Observable<Response<AiTeamLeaderThreadResponseElement>> {

        val api = apiServiceHolder.apiEastus()
        val inputs = inputContentsItem(message)
        val variables = UserVariables(getPreferredName())
        val customData = LeaderMessageCustomData()

        // The leader's opening message goes into customData as JSON. modifyListMessages and
        // modifyMessage read it back from userState.customData and show it as an extra entry.
        customData.initial_leader_message = leaderMessage
        val json = JsonUtil.asJson(customData)

        // The thread id is always null here, so each call to the leader starts without an existing
        // thread.
        val bodyRequest = AiTeamLeaderExecuteMessageRequest(
            getBotID(),
            getServiceAccountID(),
            null,
            inputs,
            variables,
            json
        )

        return api!!.getTeamLeaderExecuteMessage(
            "Bearer ${getTokenAccountInstance()}",
            bodyRequest
        )
    }

    fun getNewLeaderMessages(): Observable<Response<ArrayList<NewLeaderMessageResponseItem>>> {

        val api = apiServiceHolder.apiEastus()

        // The search is narrowed by type "Initial", event type "LeaderMessageEvent" and the TeamId
        // property, which holds mTeamID as a string.
        val types: ArrayList<String> = ArrayList()
        types.add("Initial")

        val properties: ArrayList<SearchPropertiesItem> =
            ArrayList<SearchPropertiesItem>()
        properties.add(SearchPropertiesItem("TeamId", mTeamID.toString()))

        val eventTypes: ArrayList<String> = ArrayList()
        eventTypes.add("LeaderMessageEvent")

        return api!!.newLeaderMessage(
            "Bearer ${getTokenAccountInstance()}",
            NewLeaderMessageRequest(types, properties, eventTypes),
            10000
        )
    }
    // ---------------------------------------------------------------------------------------------
    // PRIVATE WORK

    private fun inputContentsItem(message: String): ArrayList<InputContentsItem> {
        // Each send carries exactly one input item built from the message, with the fixed values
        // "Text" and "Auto".
        val inputContentsItem = InputContentsItem(message, "Text", "Auto")
        val inputs: ArrayList<InputContentsItem> = ArrayList()
        inputs.add(inputContentsItem)
        return inputs
    }

    private fun getPreferredName(): String {
        var preferredName = ""
        // Tries four sources in order: the profile nickname, the profile first name, the account
        // nickname, then the account first name. If the profile nickname is empty but its first
        // name is set, the first name is used. If all four are empty, the result is "".
        preferredName =
            if (mNowAiProfile != null && !RawTextUtils.isEmpty(mNowAiProfile!!.fullName?.nickName)) {
                mNowAiProfile!!.fullName!!.nickName.toString()
            } else if (mNowAiProfile != null && !RawTextUtils.isEmpty(mNowAiProfile!!.fullName?.firstName)) {
                mNowAiProfile!!.fullName!!.firstName.toString()
            } else if (!RawTextUtils.isEmpty(getUserNickName())) {
                getUserNickName().toString()
            } else if (!RawTextUtils.isEmpty(getAccountFirstName())) {
                getAccountFirstName().toString()
            } else {
                ""
            }
        return preferredName
    }

    fun postNowWhatAction(actionKey: String): Observable<Response<Void>> {
        val api = apiServiceHolder.apiEastus()
        // The event id comes from the base class's stored notification message id, not from any
        // field of this class.
        val eventId = getEricNotificationMessageID()
        return api!!
            .postEricAction(
                getTokenAccountInstance(),
                getAccountEmailTimestampInstance(),
                eventId, actionKey, BodyEmptyParameters()
            )
    }

    /**
     * Each raw element becomes two or three entries: its first output content with type 2, its
     * first input content with type 4, and, if customData holds an initial leader message, that
     * message with type 2.
     */
    fun modifyListMessages(messages: List<AiTeamThreadResponseElement>): List<EricAIBotHistoryResponseElement> {
        val aiMessagesList: MutableList<EricAIBotHistoryResponseElement> =
            ArrayList<EricAIBotHistoryResponseElement>()
        for (element in messages) {

            aiMessagesList.add(
                EricAIBotHistoryResponseElement(
                    element.callerAccount,
                    element.userState?.outputContents?.let { list -> if(list.size > 0) list[0]?.contentValue ?: "" else "" } ?: "",
                    "", element.id, element.targetKey, element.createdOn, 2
                )
            )

            aiMessagesList.add(
                EricAIBotHistoryResponseElement(
                    element.callerAccount,
                    element.userState?.inputContents?.let { list -> if(list.size > 0) list[0]?.contentValue ?: "" else "" }?:"",
                    "", element.id, element.targetKey, element.createdOn, 4
                )
            )

            val typeToken: Type =
                object : TypeToken<LeaderMessageCustomData?>() {}.type
            val gson: Gson = Gson()

            // Gson returns null for a null customData string, which skips the extra entry.
            // Malformed JSON throws instead.
            val leaderMessageCustomData: LeaderMessageCustomData? = gson.fromJson(
                element.userState?.customData,
                typeToken
            ) as LeaderMessageCustomData?

            if (leaderMessageCustomData != null && !RawTextUtils.isEmpty(leaderMessageCustomData.initial_leader_message)) {
                aiMessagesList.add(
                    EricAIBotHistoryResponseElement(
                        element.callerAccount,
                        leaderMessageCustomData.initial_leader_message, "",
                        element.id, element.targetKey, element.createdOn, 2
                    )
                )
            }

        }

        // Paging starts lazily on the first page processed here.
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        }

        // a page shorter than CARD_LIMIT means there is nothing more to load
        mPagingModel!!.setLastPageField(messages.size != CARD_LIMIT)

        return aiMessagesList
    }

    fun modifyLeaderListMessages(messages: List<NewLeaderMessageResponseItem>): List<EricAIBotHistoryResponseElement> {
        return ArrayList<EricAIBotHistoryResponseElement>()
    }


    /**
     * Expands elements the same way as modifyListMessages but leaves paging untouched, which suits
     * the single-entry fetch of getBotChatMessage.
     */
    fun modifyMessage(messages: List<AiTeamThreadResponseElement>): List<EricAIBotHistoryResponseElement> {
        val aiMessagesList: MutableList<EricAIBotHistoryResponseElement> =
            ArrayList<EricAIBotHistoryResponseElement>()
        messages.forEach { element ->
            aiMessagesList.add(
                EricAIBotHistoryResponseElement(
                    element.callerAccount,
                    element.userState?.outputContents?.let {list -> if(list.size > 0) list[0]?.contentValue ?: "" else "" } ?: "",
                    "", element.id, element.targetKey, element.createdOn, 2
                )
            )

            aiMessagesList.add(
                EricAIBotHistoryResponseElement(
                    element.callerAccount,
                    element.userState?.inputContents?.let { list -> if(list.size > 0) list[0]?.contentValue ?: "" else "" }?:"",
                    "", element.id, element.targetKey, element.createdOn, 4
                )
            )

            val typeToken: Type =
                object : TypeToken<LeaderMessageCustomData?>() {}.type
            val gson: Gson = Gson()
            val leaderMessageCustomData: LeaderMessageCustomData? = gson.fromJson(
                element.userState?.customData,
                typeToken
            ) as LeaderMessageCustomData?

            if (leaderMessageCustomData != null && !RawTextUtils.isEmpty(leaderMessageCustomData.initial_leader_message)) {
                aiMessagesList.add(
                    EricAIBotHistoryResponseElement(
                        element.callerAccount,
                        leaderMessageCustomData.initial_leader_message, "",
                        element.id, element.targetKey, element.createdOn, 2
                    )
                )
            }
        }
        return aiMessagesList
    }

    fun isLastPage(): Boolean {
        // With no paging model yet, it reports that there is nothing more to load.
        return mPagingModel?.isLastPageField() ?: true
    }

    fun incrementPaging() {
        // The first call only creates the model, so the page does not advance until a model
        // already exists.
        if (mPagingModel == null) {
            mPagingModel = PagingModel()
        } else {
            mPagingModel?.incrementPage()
        }
    }

    fun addCashMessages(aiMessagesList: List<EricAIBotHistoryResponseElement>) {
        // Older pages go to the end of the cache.
        mAiMessages.addAll(aiMessagesList)
    }

    fun addSentMessage(aiMessagesList: List<EricAIBotHistoryResponseElement>) {
        // Sent or new messages go to the front, in the order given.
        mAiMessages.addAll(0, aiMessagesList)
    }

    fun getMessages(): List<EricAIBotHistoryResponseElement> {
        // Returns the cache itself, not a copy; after clearMessages, earlier references keep the
        // old list.
        return mAiMessages
    }

    fun setServiceAccount(serviceAccount: AIBotServiceAccountResponse) {
        mServiceAccount = serviceAccount
    }

    fun getBotID(): Int? {
        // Null when setBots has not run or the list is empty.
        return mBotList?.firstOrNull()?.id
    }

    fun getServiceAccountID(): Int? {
        return mServiceAccount?.id
    }

    fun setBots(bots: ArrayList<AiTeamBotResponseElementItem>) {
        mBotList = bots
    }

    fun setThreads(threads: ArrayList<AiTeamThreadResponseElement>) {
        mThreads = threads
    }

    fun setCurrentBot(aiBotsResponseElement: AiTeamBotResponseElementItem?) {
        mCurrentBot = aiBotsResponseElement
    }

    fun setCurrentThread(aiThreadResponseElement: AiTeamThreadResponseElement?) {
        mCurrentThread = aiThreadResponseElement
    }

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
        mAiMessages = ArrayList<EricAIBotHistoryResponseElement>()
        // Resets paging together with the cache, so the next history request starts from skip 0.
        mPagingModel = PagingModel()
    }

    fun setNowAIProfile(profile: NowAIBusinessProfile) {
        mNowAiProfile = profile
    }

    fun setTeam(team: NewTeamItem) {
        mNewTeamItem = team
    }

    fun getChatAIBackgroundOFFLINE() : String {
        var url = ""
        if(mNewTeamItem != null && mNewTeamItem!!.settings != null){
            if(mNewTeamItem!!.settings!!.avatarOffImageUrl != null){
                url = mNewTeamItem!!.settings!!.avatarOffImageUrl!!
            }
        }
        return url
    }

    fun getChatAIBackgroundOFF() : String {
        var url = ""
        if(mNewTeamItem != null && mNewTeamItem!!.settings != null){
            if(mNewTeamItem!!.settings!!.avatarOffImageUrl != null){
                url = mNewTeamItem!!.settings!!.avatarOffImageUrl!!
            }
        }
        return url
    }

    fun getChatAIBackgroundON() : String {
        var url = ""
        if(mNewTeamItem != null && mNewTeamItem!!.settings != null){
            if(mNewTeamItem!!.settings!!.avatarOnImageUrl != null){
                url = mNewTeamItem!!.settings!!.avatarOnImageUrl!!
            }
        }
        return url
    }

    /**
     * The avatar should speak only when a non-empty message has been set.
     */
    fun isNeedEricTalk(): Boolean { return !RawTextUtils.isEmpty(currentEricMessage) }
    fun setEricMessage(message: String) { currentEricMessage = message }

    fun setIsNewMessageFromEricNotification(value: Boolean) { isNewMessageFromEricNotification = value }
    fun isNewMessageFromEricNotification(): Boolean { return isNewMessageFromEricNotification }

    fun setIsEricNotificationThread(value: Boolean) { isEricNotificationThread = value }
    fun isEricNotificationThread(): Boolean { return isEricNotificationThread }

    /**
     * Adapts a leader reply into a thread element built from its traceId and a UserState holding
     * its threadId. Once passed to setCurrentThread, the history calls and sendMessage use that
     * thread id. A null reply gives a null trace and thread id.
     */
    fun modLeaderThread(leaderCurrentThread: AiTeamLeaderThreadResponseElement?): AiTeamThreadResponseElement {
        val traceId = leaderCurrentThread?.traceId
        val threadId = leaderCurrentThread?.threadId

        val userState = UserState(threadId)

        val mod = AiTeamThreadResponseElement(traceId, userState)

        return mod
    }

    fun setLeaderMessages(leaderMessages: ArrayList<NewLeaderMessageResponseItem>) {
        mLeaderMessages = leaderMessages
    }

    fun getLeaderMessages() : ArrayList<NewLeaderMessageResponseItem> {
        return mLeaderMessages
    }

    fun getLeaderMessagesSize() : Int {
        return mLeaderMessages.size
    }

    fun getLeaderMessageByID(messageID: Int): NewLeaderMessageResponseItem {
        // Starts from the first message, and the loop has no break, so the last matching id wins.
        // If nothing matches, the first message is returned. An empty list throws
        // IndexOutOfBoundsException.
        var item: NewLeaderMessageResponseItem = mLeaderMessages[0]

        for (leaderMessage in mLeaderMessages) {
            if(leaderMessage.id == messageID){
                item = leaderMessage
            }
        }

        return item
    }

    fun deleteLeaderMessageByID(leaderMessageID: Int) {

        // Builds a new list without every item that has the given id, duplicates included. Lists
        // obtained earlier from getLeaderMessages keep their old contents.
        val mess = ArrayList<NewLeaderMessageResponseItem>()
        mLeaderMessages.forEach { item ->
            if(item.id != leaderMessageID){
                mess.add(item)
            }
        }

        mLeaderMessages = mess
    }
}
