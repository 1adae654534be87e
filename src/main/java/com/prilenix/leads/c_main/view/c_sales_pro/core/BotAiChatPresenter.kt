/*
 * Drives an AI bot chat screen: on init it wires the view, loads data in a chain (service account,
 * then bot list, then a page of chat history), and then reacts to clicks, text changes, paging and
 * flag taps. Each Rx subscription goes into the shared CompositeDisposable. The request work is
 * subscribed on the io scheduler, and results are delivered on the Android thread. The model
 * carries the state between calls: the service account, the bots, the cached message list, the
 * paging counter and a new-chat flag. A sent message is posted first; only on HTTP 200 is the bot
 * reply fetched and appended to the cache and the list. Flagging a message opens a bottom sheet
 * whose feedback post marks the item in the view.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UpdateScore
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.UserState
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.timepicker_kt.utilities.dpToPx

import retrofit2.Response

import timber.log.Timber

/**
 * The presenter handles its own load-more and flag events: init passes this instance to the view
 * as both listeners.
 */
class BotAiChatPresenter(
    private val mView: BotAiChatView,
    val mModel: BotAiChatModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(mRxSchedulers = schedulers, mDisposable = disposable, mBaseView = mView, mBaseModel = mModel), OnLoadMoreListener, OnFlagClickListener {

    /**
     * Built once at construction from the model's activity. The feedback flow shows it before
     * posting and dismisses it in the completion callback, whatever the outcome.
     */
    private var mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(mModel.activity as Context)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Runs before loading and the text listener, so the view already holds this presenter and
        // the model when the first results or text events arrive.
        mView.initView(listener = this, flagListener = this, model = mModel)
        getMessages()
        setMessageListener()
        respondToClick()
    }

    private fun respondToClick() {
        mDisposable.add(
            mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ id: Int ->
                    if (id == R.id.iv_home) {
                        // The three id checks are independent, and an id matching none of them is
                        // ignored.
                        mModel.onBackPressedActivity()
                    }
                    if (id == R.id.iv_send_action) {
                        val mTextMessage = mView.mTextMessage.text.toString()
                        // Blank input sends nothing, so no request is made for an empty field.
                        if (!RawTextUtils.isEmpty(mTextMessage))
                            sendMessage(mTextMessage)
                    }
                    if (id == R.id.iv_title_action) {
                        // A new-chat separator is inserted only once. The flag stays set until a
                        // send gets HTTP 200 back, so repeated taps add no extra separators.
                        if (!mModel.isNewChatActivated())
                            initNewChat()
                    }
                }, { throwable: Throwable ->
                    doError(throwable)
                })
        )
    }

    override fun onFlagClicked(item: AIBotHistoryResponseElement) {
        showMergeTagMenu(item)
    }

    // Loading chain: service account -> bots -> chat messages
    private fun getMessages() {
        // If the model reports the feature unavailable, no network call is made and only the
        // not-available state is shown.
        if (mModel.isAISocialAvailable) {
            mView.showSocialNotAvailable(false)
            // Each stage starts only after the previous one reports true. Any failure along the
            // chain ends in the same not-available state, and the history is never requested.
            getServiceAccount { isGain ->
                if (isGain) {
                    getBots { isGain ->
                        if (isGain) {
                            messages()
                        } else {
                            mView.showSocialNotAvailable(true)
                        }
                    }
                } else {
                    mView.showSocialNotAvailable(true)
                }
            }
        } else {
            mView.showSocialNotAvailable(true)
        }
    }

    private fun getServiceAccount(completion: (success: Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBotServiceAccount()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response: Response<AIBotServiceAccountResponse> ->
                    val mResponse = response.body()
                    // Retrofit leaves the body null for unsuccessful responses, so a non-2xx reply
                    // takes the failure branch.
                    if (mResponse != null) {
                        mModel.setServiceAccount(mResponse)
                        completion(true)
                    } else {
                        completion(false)
                        doError(response)
                    }
                    // The skeleton is hidden on every path, including the error callback below,
                    // which also reports false to the chain.
                    mView.hideSkeleton()
                }, { throwable: Throwable ->
                    mView.hideSkeleton()
                    completion(false)
                    doError(throwable)
                })
        )
    }

    private fun getBots(completion: (success: Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBots()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val mResponse = response.body()
                    if (mResponse != null) {
                        // The response list is copied into a new ArrayList before the model stores
                        // it.
                        mModel.setBots(ArrayList(mResponse))
                        completion(true)
                    } else {
                        completion(false)
                        doError(response)
                    }
                    mView.hideSkeleton()
                }, { throwable: Throwable ->
                    mView.hideSkeleton()
                    completion(false)
                    doError(throwable)
                })
        )
    }

    private fun messages() {
        mDisposable.add(
            mModel.getBotChatMessages()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response: Response<List<AIBotHistoryResponseElement>> ->
                    val mResponse = response.body()
                    if (mResponse != null) {
                        // The page is transformed by the model and appended to the cache, and the
                        // list is rebuilt from the whole cache. Later pages therefore extend what
                        // is already shown rather than replacing it.
                        val tempListHistory: MutableList<AIBotHistoryResponseElement> = mModel.modifyListMessages(mResponse)
                        mModel.addCashMessages(aiMessagesList = tempListHistory)
                        // Passing isLastPage lets the view stop calling onLoadMore once the final
                        // page has arrived.
                        mView.setIsLoaded(mModel.isLastPage())
                        mView.initList(chats = mModel.getCashMessages())
                    } else {
                        // On a null body, paging is marked finished so load-more stops asking. The
                        // cached messages are still shown.
                        mView.setIsLoaded(true)
                        mView.initList(chats = mModel.getCashMessages())
                        doError(response)
                    }
                    mView.hideSkeleton()
                }, { throwable: Throwable ->
                    mView.hideSkeleton()
                    // The error callback leaves the loaded state and the list untouched.
                    doError(throwable)
                })
        )
    }

    private fun initNewChat() {
        mModel.setNewChatActivated(isNewChat = true)
        // Builds the separator locally; it is never sent to the server. It carries only the
        // new-session text and message type 1.
        val element: AIBotHistoryResponseElement = AIBotHistoryResponseElement()
        val model: UserState = UserState()
        element.userState = model
        model.aIMessage = SingletonContext.getString(R.string.ai_chat_new_session_section)
        element.mMessageType = 1
        val tempList: MutableList<AIBotHistoryResponseElement> = ArrayList()
        tempList.add(element)
        // Stored in the same cache as sent messages, so it stays in order with the chat.
        mModel.addSentMessage(aiMessagesList = tempList)
        mView.updateList(message = element)
        scrollChatBottomListener()
    }

    private fun sendMessage(message: String) {
        // Every path below hides this progress again: the non-200 branch, the reply handler and
        // the error callback.
        mView.showProgress()

        mDisposable.add(
            mModel.sendMessage(message)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { response ->
                    when (response.code()) {
                        // Only an exact 200 continues to fetch the reply. A 201, for example,
                        // falls into the else branch and is treated as a failure.
                        200 -> {
                            // This flatMap runs on the Android thread because of the observeOn
                            // before it, so clearing the view's text here happens on the UI
                            // thread.
                            mView.mTextMessage.setText("") //reset message text.
                            mModel.setNewChatActivated(false) // if user sent a message deactivate the new chat activation.
                            // Chaining the reply fetch through flatMap means the subscriber below
                            // receives the bot's answer, not the send response.
                            mModel.getBotChatMessage()
                        }
                        else -> {
                            mView.hideProgress()
                            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                            // An empty Observable completes without emitting, so the success
                            // handler below does not run for this send.
                            Observable.empty()
                        }
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response: Response<List<AIBotHistoryResponseElement>> ->
                    val mResponse = response.body()
                    if (mResponse != null) {
                        val tempSentMessage: MutableList<AIBotHistoryResponseElement> = mModel.modifyMessage(messages = mResponse)
                        /** Added into cash list **/
                        mModel.addSentMessage(aiMessagesList = tempSentMessage)
                        // Index 1 is added before index 0. The list from modifyMessage must hold
                        // at least two elements, or this line throws an index error.
                        mView.updateList(message = tempSentMessage[1])
                        mView.updateList(message = tempSentMessage[0])
                        scrollChatBottomListener()
                    } else {
                        doError(response)
                    }
                    mView.hideProgress()
                    // After any handled reply, paging is marked as not finished again.
                    mView.setIsLoaded(false)
                }, { throwable: Throwable ->
                    mView.hideProgress()
                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                })
        )
    }

    /**
     * Waits AppScope.DURATION_500 milliseconds off the main thread, then scrolls on the Android
     * thread. Holding it in the disposable means clearing the presenter cancels a pending scroll.
     */
    private fun scrollChatBottomListener() {
        mDisposable.add(
            Observable.just(mView)
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.scrollToBottom()
                }, { throwable: Throwable ->
                    doError(throwable)
                })
        )
    }

    /**
     * Every text change toggles the send button. With LATEST backpressure, only the newest text is
     * kept if events arrive faster than they are handled.
     */
    private fun setMessageListener() {
        mDisposable.add(
            RxTextView.textChanges(mView.mTextMessage)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe { message: CharSequence ->
                    if (RawTextUtils.isEmpty(message)) {
                        mView.sendEnabled(false)
                        Timber.d("setMessageListener: FALSE")
                    } else {
                        mView.sendEnabled(true)
                        Timber.d("setMessageListener: TRUE")
                    }
                }
        )
    }

    private fun showMergeTagMenu(item: AIBotHistoryResponseElement) {
        val context = mModel.getContext()
        // Without a context no sheet is shown, and the flag tap has no effect.
        if (context != null) {
            val dialog = BottomSheetDialog(context, R.style.SheetDialog)
            val contentView = dialog.layoutInflater.inflate(R.layout.sf_feedback_ai_chat_layout, null)
            dialog.setContentView(contentView)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // skipCollapsed makes a dragged-down sheet hide directly instead of stopping at the
            // collapsed state.
            dialog.behavior.setSkipCollapsed(true)
            dialog.getBehavior().setPeekHeight(dpToPx(mModel.getContext(), SingletonContext.getScreenSize().y))
            /** View **/
            val etFeedback = dialog.findViewById<TextView>(R.id.et_feedback)
            // The feedback field is sized to the screen height minus the action bar dimension. The
            // !! throws if the inflated layout has no et_feedback.
            etFeedback!!.layoutParams.height = SingletonContext.getScreenSize().y -
                    SingletonContext.getDimenPixel(R.dimen.action_bar)
            /** Buttons **/
            val mTextLeft = dialog.findViewById<TextView>(R.id.btn_left)
            val mSpannableLeft = SpannableString(SingletonContext.getString(R.string.cancel))
            val mUnSign = UnderlineSpan()
            // The underline spans the whole cancel label, from index 0 to its length.
            mSpannableLeft.setSpan(mUnSign, 0, mSpannableLeft.length, 0)
            mTextLeft?.text = mSpannableLeft
            mTextLeft?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            mTextLeft?.setOnClickListener { dialog.dismiss() }

            val mTextRight = dialog.findViewById<MaterialButton>(R.id.btn_right)
            mTextRight?.setOnClickListener {
                val tempString = etFeedback.text.toString()
                // An empty entry is sent as null rather than as an empty string.
                val tempGetFeedBack = if (RawTextUtils.isEmpty(tempString)) null else tempString
                mProgressDialogATP.show()
                sendFeedback(feedBackMessage = tempGetFeedBack, item = item, completion = { success ->
                    if (success) {
                        // The flag is updated and the sheet closed only on success. On failure the
                        // sheet stays open with its text so the user can retry.
                        mView.updateFlag(item)
                        dialog.dismiss()
                    }
                    mProgressDialogATP.dismiss()
                })
            }
            /** Buttons **/
            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            imgClose?.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    private fun sendFeedback(feedBackMessage: String?, item: AIBotHistoryResponseElement, completion: (success: Boolean) -> Unit) {
        // The request combines the flagged message's id with the bot id and service account id
        // held in the model.
        val mRequest = AIBotMessageScoreRequest(
            item.id,
            UpdateScore(10, feedBackMessage),
            mModel.getBotID(),
            true,
            null,
            mModel.getServiceAccountID()
        )
        mDisposable.add(
            mModel.sendFeedback(aiBotFeedbackRequest = mRequest)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val mCode = response.code()
                    // Any code from 200 to 204 counts as success; a 204 No Content reply, for
                    // example, still completes with true.
                    if (mCode in 200..204) {
                        completion(true)
                    } else {
                        doError(response)
                        completion(false)
                    }
                }, { throwable: Throwable? ->
                    doError(throwable)
                    completion(true)
                })
        )
    }

    override fun onLoadMore() {
        Timber.d("LOAD MORE AI MESSAGES")
        // The page counter is advanced before the request, so messages() asks for the next page.
        // Its results are appended to the existing cache.
        mModel.incrementPaging()
        messages()
    }
}
