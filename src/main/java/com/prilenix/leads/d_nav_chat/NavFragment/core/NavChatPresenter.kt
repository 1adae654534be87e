/*
 * Presents a chat with an AI bot for the selected business profile. On start, and on refresh or
 * profile change, it chains requests: activities, then profiles, service account, session and
 * tracked state, and only then the message history or a welcome message. Sending posts the cached
 * message, reads the bot's reply text, stores the returned thread id in the session and fetches
 * the new messages to add to the list. The model holds the shared state: selected profile,
 * session, cached message and retry mode. The isNavAvailableActions flag blocks several actions
 * while an activity-started send is in flight.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.core

import android.os.Bundle

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAILiteMessageItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIMessageItem
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavChatBusinessProfilesWithoutSearchAdapter

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import org.json.JSONObject

import retrofit2.Response

import timber.log.Timber

/**
 * Adds paging to the chat list through OnLoadMoreListener, with the view and model kept as fields
 * for every request callback. All subscriptions go into the disposable inherited from
 * UploadPresenter.
 */
class NavChatPresenter(
    internal val mView: NavChatView,
    private val mModel: NavChatModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : UploadPresenter(schedulers, disposable, mView, mModel),
    OnLoadMoreListener {

    /**
     * Cleared when an activity item starts a send and set again when that send ends in any way.
     * While it is false, activity taps, the profile menu and the active-profiles button are
     * ignored. A send started from the send button does not clear it.
     */
    private var isNavAvailableActions: Boolean = true

    private var mNavChatBusinessProfilesAdapter: NavChatBusinessProfilesWithoutSearchAdapter? =
        null
    private var isNeedSearchListener: Boolean = true

    private val HEADER_SPACE = 16
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 500

    /**
     * Starts at -1 and holds the id last passed to updateActiveProfile or
     * updateActiveProfileEvent; it is only copied into navSelectedBusinessProfileIDInstance.
     */
    private var businessProfile = -1

    /**
     * The view gets this presenter and model before any request result can reach it. Loading
     * starts before the click handlers are wired, because those are subscribed only after a delay.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(this, mModel)

        // set business profile
        mModel.mBusinessProfile = mModel.navSelectedBusinessProfileIDInstance ?: -1

        // navActivities calls back with true on success and on error, so getMessages always runs
        // after the activities request finishes.
        navActivities {
            getMessages()
        }

        delayInitClicks()

        initTextMessageField()

        mModel.addStatisticList("NavChat")
    }

    /**
     * RxBinding emits the current text on subscribe and then every change, so the send button
     * state is set at once and kept in step with the field. LATEST keeps only the newest change if
     * the subscriber falls behind.
     */
    private fun initTextMessageField() {
        mDisposable.add(
            RxTextView.textChanges(mView.mTextMessage)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe {
                    mView.updateSend()
                }
        )
    }

    /**
     * Subscribes all click handlers only after AppScope.DURATION_1000 milliseconds. The delay runs
     * on RxJava's default computation scheduler, and any failure goes to doError.
     */
    private fun delayInitClicks() {
        mDisposable.add(
            Observable.just(true)
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribe({
                    respondToClick()
                    respondToClickThrottleFirst()
                    respondToItemsClick()
                    respondBusinessProfileClick()
                }, {
                    doError(it)
                })
        )
    }

    /**
     * throttleFirst applies to the whole click stream, not per id. After any handled click, every
     * click within the next AppScope.DURATION_1000 milliseconds is dropped, whatever view it came
     * from.
     */
    private fun respondToClickThrottleFirst() {
        mDisposable.add(
            mView.onClicks()
                .throttleFirst(
                    AppScope.DURATION_1000,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ id ->
                    if (id == R.id.iv_close_nav) {
                        mModel.onBackPressedActivity()
                    }
                    // Reads the text on the Android thread because observeOn above moves handling
                    // there.
                    if (id == R.id.iv_send_action) {
                        val message = mView.mTextMessage.text.toString()
                        // In retry mode the send goes ahead even with an empty field. Whatever
                        // text is present, empty or not, is handed to cashMessage before
                        // sendMessage reads it back through getCashMessage.
                        if (isSendEnabled(message) || mModel.isRetryAction()) {
                            mModel.cashMessage(message)
                            sendMessage()
                        }
                    }

                    if (id == R.id.cv_businessProfilesClickable) {
                        mView.hidePopupMenu(mModel)
                    }

                    if (id == R.id.iv_go_to_activities && isNavAvailableActions) {
                        mModel.openActiveProfiles()
                    }

                    // Swipe refresh clears the model's messages and the list first, so the reload
                    // rebuilds the chat from scratch.
                    if (id == AppScope.SWIPE_REFRESH_ID) {
                        mView.showSkeleton()

                        mModel.clearMessages()
                        mView.clearList(mModel)

                        navActivities { getMessages() }
                    }
                }, {
                    doError(it)
                })
        )

        // A second subscription to the same clicks with a shorter 100 ms window, used only for the
        // progress data toggle. That way this toggle is not starved by the one-second throttle
        // above.
        mDisposable.add(
            mView.onClicks()
                .throttleFirst(AppScope.DURATION_100, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ id ->
                    if (id == R.id.ctv_progressDataShow) {
                        mView.updateProgressDataVisibility()
                    }
                }, {
                    doError(it)
                })
        )
    }

    /**
     * Not throttled. Both profile selector areas open the menu, but only while
     * isNavAvailableActions is true.
     */
    private fun respondToClick() {
        mDisposable.add(
            mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ id ->
                    if (id == R.id.tv_selectBusinessProfile || id == R.id.v_clickableAreaBusinessProfile) {
                        if (isNavAvailableActions)
                            showProfilesMenuLayout()
                    }
                }, {
                    doError(it)
                })
        )
    }

    /**
     * Each activity item is turned into a prompt by the model. Empty prompts are ignored, and so
     * are taps while another activity send is running.
     */
    private fun respondToItemsClick() {
        mDisposable.add(
            mView.onNavActivitiesClicks()
                .throttleFirst(
                    AppScope.DURATION_1000,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ navActionsField ->
                    val message = mModel.getNavActivityMessage(navActionsField)
                    if (!RawTextUtils.isEmpty(message) && isNavAvailableActions) {
                        // Cleared before sending so a second activity tap cannot start a parallel
                        // send. sendMessage sets it back on every outcome.
                        isNavAvailableActions = false
                        mModel.cashMessage(message)

                        mView.setCollapsedStateSalesActivities()

                        sendMessage()
                    }
                }, {
                    doError(it)
                })
        )
    }

    /**
     * A picker result with a profile switches to that profile, using -1 if its id is null. A
     * result without a profile just closes the menu.
     */
    private fun respondBusinessProfileClick() {
        mDisposable.add(
            mView.respondProfilesListener()
                .subscribe { listenerModel ->
                    if (listenerModel.profile != null) {
                        // handle change
                        updateActiveProfile(listenerModel.profile?.id ?: -1)
                    } else {
                        mView.hidePopupMenu(mModel)
                    }
                }
        )
    }

    /**
     * The callback gets true only when a body arrived and the model then holds at least one
     * profile. For example, a body that yields zero profiles gives false without an error message.
     * A null body or a failed request gives false followed by doError.
     */
    private fun getBusinessProfiles(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getProfiles()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()

                    if (body != null) {
                        mModel.setBusinessProfiles(body)
                        mView.updateView(mModel)

                        if (mModel.getBusinessProfilesSize() > 0) {
                            completion(true)
                        } else {
                            completion(false)
                        }
                    } else {
                        completion(false)
                        doError(it)
                    }
                }, {
                    completion(false)
                    doError(it)
                })
        )
    }

    /**
     * Blocks the UI and shows the skeleton before the request. The success path leaves both in
     * place for the completion chain to clear. The error path clears them itself but still reports
     * true.
     */
    private fun navActivities(completion: (Boolean) -> Unit) {
        mModel.blockUi()
        mView.showSkeleton()

        mDisposable.add(
            mModel.getNavActivities()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()

                    if (body != null) {
                        // The external id comes from the first session entry. It is "" when
                        // sessionData is null or empty, or when that entry, its profile or its id
                        // is null.
                        mModel.setNavActivitiesExternalId(if (body.sessionData.isNullOrEmpty()) {
                            ""
                        } else {
                            body.sessionData!![0]?.businessProfile?.externalId ?: ""
                        })

                        // The activities count is 0 for a null list or a null body. The activities
                        // menu visibility is then updated from the model in both cases.
                        mModel.setNavActivitiesSize(body.sessionData?.size ?: 0)
                    } else {
                        mModel.setNavActivitiesSize(0)
                    }
                    mView.setVisibilityOfActivitiesMenu(mModel)

                    completion(true)
                }, {
                    completion(true)

                    mModel.unblockUi()

                    mView.hideSkeleton()

                    doError(it)
                })
        )
    }

    /**
     * On any failure this method unblocks the UI and hides the skeleton itself. The caller's false
     * branch in getMessages hides progress and unblocks, but does not hide the skeleton.
     */
    private fun getServiceAccount(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBotServiceAccount()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()

                    if (body != null) {
                        mModel.setServiceAccount(body)
                        completion(true)
                    } else {
                        completion(false)
                        doError(it)
                        mModel.unblockUi()
                        mView.hideSkeleton()
                    }
                }, {
                    mModel.unblockUi()
                    mView.hideSkeleton()
                    completion(false)
                    doError(it)
                })
        )
    }

    /**
     * Reports (loaded, hasThread). A body without a threadId gives (true, false), and a body with
     * one gives (true, true). A null body or an error clears the session and gives (false, false).
     * Only the error path also unblocks the UI and hides the skeleton.
     */
    internal fun getSession(completion: (Pair<Boolean, Boolean>) -> Unit) {
        mDisposable.add(
            mModel.getSession()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()

                    if (body != null) {
                        mModel.setSession(body)

                        if (body.threadId == null) {
                            completion(Pair(true, false))
                        } else {
                            completion(Pair(true, true))
                        }
                    } else {
                        mModel.setSession(null)
                        completion(Pair(false, false))
                    }
                }, {
                    mModel.setSession(null)
                    mModel.unblockUi()
                    mView.hideSkeleton()
                    completion(Pair(false, false))
                    doError(it)
                })
        )
    }

    /**
     * Only the first element of the body is used: its non-null suggested actions pass through
     * clearNavActivitiesSuggestedActions, and its non-null tracked leads are stored as a mutable
     * list. An empty list leaves the model as it was but still reports true. A null body or an
     * error clears both and reports false.
     */
    internal fun getNavTrackedState(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getNavTrackedState()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()

                    if (body != null) {
                        if (body.size > 0) {
                            mModel.setNavActivitiesSuggestedActionsModel(
                                mModel.clearNavActivitiesSuggestedActions(body[0].suggestedActions?.filterNotNull() ?: ArrayList()))
                            mModel.setNavActivitiesTrackLeadModel(body[0].trackedLeads?.filterNotNull()?.toMutableList())
                        }
                        completion(true)
                    } else {
                        mModel.setNavActivitiesSuggestedActionsModel(null)
                        mModel.setNavActivitiesTrackLeadModel(null)
                        completion(false)
                    }
                }, {
                    mModel.setNavActivitiesSuggestedActionsModel(null)
                    mModel.setNavActivitiesTrackLeadModel(null)
                    mModel.unblockUi()
                    mView.hideSkeleton()
                    completion(false)
                    doError(it)
                })
        )
    }

    /**
     * Makes no request and calls back with true right away, so both branches of the tracked-state
     * check in getMessages end up doing the same thing.
     */
    internal fun getNavActivitiesBrand(completion: (Boolean) -> Unit) {
        completion(true)
    }

    /**
     * Reports true only when a body arrives. Errors report false without doError, and the shown
     * callers pass an empty callback.
     */
    internal fun refreshSuggestions(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getRefreshSuggestions()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()
                    if (body != null) {
                        completion(true)
                    } else {
                        completion(false)
                    }
                }, {
                    completion(false)
                })
        )
    }

    /**
     * Without AI social access the chat is marked not available. Otherwise, once profiles load:
     * with no selected profile (-1), only the profile view is updated and the loaders are cleared.
     * With a selected profile, the chain goes service account, then session, then tracked state,
     * then history. Every step in the chain calls back on failure too, so initMessagesState still
     * runs and clears the loaders.
     */
    internal fun getMessages() {
        if (mModel.isAISocialAvailable()) {
            mView.showBusinessProfileNotAvailable(false)

            getBusinessProfiles {
                if (it) {
                    if (mModel.mBusinessProfile == -1) {
                        mView.updateSessionVisibility(true, mModel.getBusinessProfileValue())
                        mView.updateView(mModel)

                        mView.hideProgress()
                        mModel.unblockUi()
                        mView.hideSkeleton()
                    } else {
                        // If no service account is stored, the chat is marked not available for
                        // this profile. getServiceAccount has already hidden the skeleton on this
                        // path.
                        getServiceAccount { isServiceAccountReserved ->
                            if (isServiceAccountReserved) {
                                getSession { sessionData ->
                                    getNavTrackedState { isNavTrackedLeadLoaded ->
                                        if (isNavTrackedLeadLoaded) {
                                            getNavActivitiesBrand {
                                                initMessagesState(sessionData)
                                                mView.updateNavActivities(mModel)
                                            }
                                        } else {
                                            initMessagesState(sessionData)
                                            mView.updateNavActivities(mModel)
                                        }
                                        // Runs after the tracked-state callback whatever its
                                        // result, so the activities panel is expanded each time
                                        // the chain finishes.
                                        mView.setExpandedStateSalesActivities()
                                    }
                                }
                            } else {
                                mView.hideProgress()
                                mModel.unblockUi()
                                mView.showBusinessProfileNotAvailable(true)
                            }
                        }
                    }
                } else {
                    mView.hideProgress()
                    mModel.unblockUi()
                    mView.showBusinessProfileNotAvailable(true)
                }
            }
        } else {
            mView.hideProgress()

            mModel.unblockUi()

            mView.showBusinessProfileNotAvailable(true)
        }
    }

    /**
     * A session with a thread loads the history, and messages() clears the loaders when done. A
     * session without a thread shows only the welcome message. No session just clears the loaders.
     * The session area is shown whenever a session loaded. Any Throwable from updating it is
     * swallowed.
     */
    internal fun initMessagesState(
        sessionData: Pair<Boolean, Boolean>
    ) {
        if (sessionData.first) {
            if (sessionData.second) {
                messages()
            } else {
                addWelcomeMessage()

                mView.hideProgress()
                mModel.unblockUi()
                mView.hideSkeleton()
            }
        } else {
            mView.hideProgress()

            mModel.unblockUi()

            mView.hideSkeleton()
        }

        try {
            if (sessionData.first) {
                if (sessionData.second) {
                    mView.updateSessionVisibility(true, mModel.getBusinessProfileValue())
                } else {
                    mView.updateSessionVisibility(true, mModel.getBusinessProfileValue())
                }
            } else {
                mView.updateSessionVisibility(false, mModel.getBusinessProfileValue())
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Used for the first load and for each further page. The response is converted, passed through
     * addFirstMessage and cached in the model before the view is reinitialised. isLastPage tells
     * the view whether more pages may be requested. A null body counts as fully loaded and shows
     * the welcome message instead.
     */
    private fun messages() {
        mDisposable.add(
            mModel.getBotChatMessages()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()

                    if (body != null) {

                        val mList = mModel.modifyListMessages(body)

                        val mListFirst = mModel.addFirstMessage(mList)

                        mModel.addCashMessages(mListFirst)

                        mView.setIsLoaded(mModel.isLastPage())

                        mView.initList(mListFirst, mModel.isSentMessagesEmpty())
                    } else {
                        mView.setIsLoaded(true)
                        addWelcomeMessage()
                    }

                    mView.hideProgress()
                    mModel.unblockUi()
                    mView.hideSkeleton()
                }, {
                    // The failure path unblocks the UI and hides the skeleton before reporting the
                    // error.
                    mModel.unblockUi()

                    mView.hideSkeleton()

                    doError(it)
                })
        )
    }

    /**
     * Builds the list from an empty list passed through addFirstMessage. It passes true as the
     * second initList argument, the same argument messages() fills from isSentMessagesEmpty.
     */
    private fun addWelcomeMessage() {
        val list = ArrayList<NavAILiteMessageItem>()
        val listFirst = mModel.addFirstMessage(list)

        mView.initList(listFirst, true)
    }

    /**
     * Shows the generic error, switches the send button to retry and releases the UI. The retry
     * flag lets the next send tap pass the empty-text check.
     */
    private fun initRetryAction() {
        doError(
            SingletonContext.getString(R.string.notification_something_went_wrong)
        )

        mView.sendRetryEnabled()

        mView.hideSendProgress()

        mModel.unblockUi()

        mModel.setIsRetryAction(true)
    }

    /**
     * The editor is disabled here and enabled again on every path. On the two failure paths inside
     * flatMap, the returned empty observable means the subscriber never runs, so those paths
     * restore the flag and editor themselves.
     */
    private fun sendMessage() {
        mView.disableShowEditor(false)

        mView.showSendProgress()

        mDisposable.add(
            mModel.sendMessage(mModel.getCashMessage())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { response ->
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        isNavAvailableActions = true

                        mView.disableShowEditor(true)

                        initRetryAction()

                        return@flatMap Observable.empty<Response<List<NavAIMessageItem>>>()
                    } else {
                        // The reply text is taken from the first output content. If that content
                        // is valid JSON, the TextReply field is used, so {"TextReply":"Hi"} gives
                        // "Hi". Otherwise the raw text is used, so "Hi" stays "Hi". Blank content
                        // gives null.
                        val aiReplyModel = response.body()
                        val aiReply = try {
                            val aiMessageItem =
                                aiReplyModel?.outputContents?.get(0)
                            if (
                                !RawTextUtils.isEmpty(
                                    aiMessageItem?.contentValue ?: ""
                                )
                            ) {
                                val mAIMessage = aiMessageItem?.contentValue ?: ""

                                if (JsonUtil.isJSONValid(mAIMessage)) {
                                    val jsonObject = JSONObject(mAIMessage)
                                    // message
                                    JsonUtil.optJsonString(jsonObject, "TextReply")
                                } else {
                                    // message
                                    mAIMessage
                                }
                            } else {
                                // message
                                null
                            }
                        } catch (t: Throwable) {
                            // A missing first element or a JSON read failure lands here and
                            // becomes a null reply, which takes the retry path below.
                            Timber.d("")
                            null
                        }
                        Timber.d("aIMessage: $aiReply")

                        if (RawTextUtils.isEmpty(aiReply)) {
                            isNavAvailableActions = true

                            mView.disableShowEditor(true)

                            initRetryAction()

                            return@flatMap Observable.empty<Response<List<NavAIMessageItem>>>()
                        }

                        // A usable reply ends retry mode. The thread id from the reply is stored
                        // in the current session so later requests use that thread.
                        mModel.setIsRetryAction(false)

                        val currentSession = mModel.getCurrentSession()
                        currentSession?.threadId = aiReplyModel?.threadId

                        // If the model has no current session, the null assertion throws here. The
                        // error goes to the subscriber's error handler below, which shows the
                        // generic error.
                        mModel.setSession(currentSession!!)

                        // The second request fetches the chat message for the stored thread; its
                        // response reaches the subscriber below.
                        return@flatMap mModel.getBotChatMessage()
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val body = it.body()

                    if (body != null) {

                        // At least two converted items are needed. Item 1 is added to the list
                        // before item 0.
                        val mList = mModel.modifyMessage(body)

                        if (mList.size >= 2) {
                            mModel.addSentMessage(mList)

                            // On a new thread the session is fetched again, and the flag is
                            // cleared only once that succeeds. The list is cleared right away so
                            // the first thread's messages start fresh.
                            if (mModel.isNewThread) {
                                getSession {
                                    if (it.first)
                                        mModel.isNewThread = false
                                }

                                mView.clearList(mModel)
                            }

                            mView.updateList(mList[1])
                            mView.updateList(mList[0])

                            Timber.d("sendMessage: ADD Message")

                            scrollChatBottomListener()

                            // Clear Cash After Send
                            mModel.mObjectiveType = ""
                            // After this, getMessages takes its no-profile branch until a profile
                            // is chosen again.
                            mModel.mBusinessProfile = -1
                            mModel.clearCashedData()

                            // Init send to default state
                            mView.mTextMessage.setText("")
                            mView.updateSend()

                            // Update tracked leads list
                            getNavTrackedState {
                                if (it)
                                    mView.updateNavActivities(mModel)
                            }
                        } else {
                            doError("Unable to parse messages...")
                        }
                    } else {
                        // A null body after a successful send response triggers retry mode and an
                        // error. The common tail below still restores the flag and editor.
                        initRetryAction()
                        doError(it)
                    }

                    // Runs after every non-error result, including the parse failure above. It
                    // reenables actions and the editor, hides send progress and marks the list as
                    // fully loaded.
                    isNavAvailableActions = true
                    mView.disableShowEditor(true)

                    mView.hideSendProgress()

                    mModel.unblockUi()

                    mView.setIsLoaded(true)
                }, {
                    // The error path restores the flag and editor and clears the objective type
                    // and profile. It does not set retry mode or clear the cached data.
                    isNavAvailableActions = true

                    mView.disableShowEditor(true)

                    mModel.mObjectiveType = ""
                    mModel.mBusinessProfile = -1

                    mView.hideSendProgress()

                    mModel.unblockUi()

                    doError(
                        SingletonContext.getString(R.string.notification_something_went_wrong)
                    )
                })
        )
    }

    /**
     * Waits AppScope.DURATION_500 milliseconds after the new items are added, then scrolls on the
     * Android thread.
     */
    private fun scrollChatBottomListener() {
        mDisposable.add(
            Observable.just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.scrollToBottom()
                }, {
                    doError(it)
                })
        )
    }

    /**
     * The model's page is advanced before the request so that messages() loads the next page.
     */
    override fun onLoadMore() {
        Timber.d("HMR: LOAD MORE AI MESSAGES")

        mModel.incrementPaging()

        messages()
    }

    private fun isSendEnabled(mMessage: String): Boolean {
        return !RawTextUtils.isEmpty(mMessage)
    }

    fun getMModel(): NavChatModel {
        return mModel
    }

    /**
     * Cached profiles open the menu at once. Otherwise they are fetched first, and the menu opens
     * whether or not the fetch succeeded.
     */
    fun showProfilesMenuLayout() {
        if (mModel.getBusinessProfiles().size > 0) {
            mView.showPopupMenu(mModel)
        } else {
            getBusinessProfiles {
                mView.showPopupMenu(mModel)
            }
        }
    }

    /**
     * Same as updateActiveProfile, except that it expands the sales activities and does not hide
     * the popup.
     */
    fun updateActiveProfileEvent(activeProfileID: Int) {
        mView.showProgress()

        mView.showSkeleton()

        mView.setExpandedStateSalesActivities()

        businessProfile = activeProfileID

        mModel.mBusinessProfile = activeProfileID

        mModel.navSelectedBusinessProfileIDInstance = businessProfile

        mView.updateView(mModel)

        // The session result is ignored. The callback runs on success and failure alike, and then
        // clears the chat and reloads activities, messages and suggestions for the new profile.
        getSession {
            mModel.clearMessages()
            mView.clearList(mModel)
            navActivities {
                getMessages()
                refreshSuggestions {  }
            }
        }
    }

    /**
     * Called from the profile picker: it hides the menu and collapses the sales activities. It
     * then stores the id in the model and the selected-profile instance and reloads everything
     * through getSession.
     */
    fun updateActiveProfile(activeProfileID: Int) {
        mView.showProgress()

        mView.hidePopupMenu(mModel)

        mView.showSkeleton()

        mView.setCollapsedStateSalesActivities()

        businessProfile = activeProfileID

        mModel.mBusinessProfile = activeProfileID

        mModel.navSelectedBusinessProfileIDInstance = businessProfile

        mView.updateView(mModel)

        getSession {
            mModel.clearMessages()
            mView.clearList(mModel)
            navActivities {
                getMessages()
                refreshSuggestions {  }
            }
        }
    }
}
