/*
 * Drives an AI chat screen: it wires the view, loads the chat history, and then reacts to typing
 * and clicks. History loading is a chain of callbacks. When the model reports AI social as
 * available, it first fetches an AI business profile. It then initializes a topic, whose id the
 * model stores, and creates a session if the topic has no active one. Finally it fetches a page of
 * messages into the model's cache. Sending posts the text and turns the returned status into typed
 * list entries or an error. Every subscription goes into the shared CompositeDisposable and
 * delivers on the Android thread.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.os.Bundle

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import timber.log.Timber

/**
 * Implements OnLoadMoreListener so that each onLoadMore call advances the model's paging and
 * fetches the next page into the same cache.
 */
class AiChatPresenter(private val mView: AiChatView, val mModel: AiChatModel,
                                schedulers: RxSchedulers, disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel), OnLoadMoreListener {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The view must be initialized first, because setMessageListener and the click handlers
        // read mView.mTextMessage and the view's click stream.
        mView.initView(this, mModel)
        // Only the true branch of getMessages does anything, so this is the single place that
        // starts the load chain.
        getMessages(true)
        setMessageListener()
        respondToClick()
    }

    /**
     * Click events are dispatched by view id through separate ifs, and each id matches at most one
     * branch.
     */
    private fun respondToClick() {
        mDisposable.add(
                mView.onClicks()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ v ->
                            if (v == R.id.iv_home)
                                mModel.onBackPressedActivity()

                            if (v == R.id.iv_send_action) {
                                val text = mView.mTextMessage.text.toString()
                                // Empty text is ignored here, which matches the send button being
                                // disabled while the input is empty.
                                if (!RawTextUtils.isEmpty(text))
                                    sendMessage(text)
                            }
                            if (v == R.id.iv_title_action) initNewChat()
                        }, { throwable -> doError(throwable) })

        )
    }

    private fun getMessages(isInitial: Boolean) {
        if (isInitial) {
            // When AI social is available, the topic is initialized only if the profile fetch
            // succeeds; on failure the chain stops and no messages are loaded.
            if (mModel.isAISocialAvailable()) {
                getNowAIProfile {
                    if (it)
                        initTopic { topic ->
                            if (topic?.activeSession != null) messages()
                            else createSession { messages() }
                        }
                }
            } else {
                // A null topic means the initialize call failed, yet it still leads to
                // createSession, which then uses whatever topic id the model already holds.
                initTopic { topic ->
                    if (topic?.activeSession != null) messages()
                    else createSession { messages() }
                }
            }

        }
    }

    /**
     * The completion receives true only when the response has a body and it has been stored in the
     * model; an empty body or a stream error both yield false.
     */
    private fun getNowAIProfile(completion: (Boolean) -> Unit) {
        mDisposable.add(
                mModel.getNowAIProfile()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ result ->
                            result.body()?.let {
                                mModel.setNowAIBusinessProfile(it)
                                completion.invoke(true)
                            } ?: run {
                                // The completion runs before doError, so the next step of the
                                // chain is decided before the error is shown.
                                completion.invoke(false)
                                doError(result)
                            }
                            mView.hideSkeleton()
                        }, { throwable ->
                            mView.hideSkeleton()
                            completion.invoke(false)
                            doError(throwable)
                        })


        )
    }

    private fun initTopic(completion: (NewTopicResponse?) -> Unit) {
        mDisposable.add(
                mModel.getAiInitialize()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ result ->
                            result.body()?.let {
                                // A topic without an id is stored as 0, and later createSession
                                // calls pass that 0.
                                mModel.setTopic(it.id ?: 0)
                                completion.invoke(it)
                            } ?: run {
                                completion.invoke(null)
                                doError(result)
                            }
                            mView.hideSkeleton()
                        }, { throwable ->
                            mView.hideSkeleton()
                            completion.invoke(null)
                            doError(throwable)
                        })


        )
    }

    /**
     * Runs the completion on every emitted response, even one without a body, but not on a stream
     * error, so neither messages() nor initNewChat's follow-up runs in that case.
     */
    private fun createSession(completion: () -> Unit) {
        mDisposable.add(
                mModel.createSession(mModel.getTopic())
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ result ->
                            result.body()?.let {

                            } ?: doError(result)
                            // The skeleton is hidden only after the completion has started its own
                            // request.
                            completion.invoke()
                            mView.hideSkeleton()
                        }, { throwable ->
                            mView.hideSkeleton()
                            doError(throwable)
                        })


        )
    }

    /**
     * Each page goes through modifyMessages, is appended to the model's cache, and the whole cache
     * is handed to initList, so the view always rebuilds from the accumulated list.
     */
    private fun messages() {
        mDisposable.add(
                mModel.getMessages()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ result ->
                            result.body()?.let {
                                val messages: MutableList<AiMessageResponse> = mModel.modifyMessages(it.toCollection(ArrayList()))
                                mModel.addCashMessages(messages)
                                // The loaded flag follows isLastPage, so loading is reported
                                // finished only after the last page.
                                mView.setIsLoaded(mModel.isLastPage())
                                mView.initList(mModel.getCashMessages())
                            } ?: kotlin.run {
                                // An empty body marks loading as finished and shows the cached list,
                                // so the view is left in a settled state.
                                mView.setIsLoaded(true)
                                mView.initList(mModel.getCashMessages())
                                doError(result)
                            }
                            mView.hideSkeleton()
                        }, { throwable ->
                            mView.hideSkeleton()
                            doError(throwable)
                        })
        )
    }

    /**
     * Order matters: a session is created for the topic id currently stored, and initTopic then
     * refreshes the topic and confirms an active session exists.
     */
    private fun initNewChat() {
        mView.showSkeleton()
        createSession {
            initTopic { topic ->
                if (topic?.activeSession != null) {
                    // A new-session marker is added as a system entry of message type 1.
                    val response = AiMessageResponse(null)
                    response.setSystemText(SingletonContext.getString(R.string.ai_chat_new_session_section))
                    response.setMessageType(1)
                    mView.updateList(response)
                } else doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                // The input is cleared and the list scrolled whether or not the new session
                // succeeded.
                mView.mTextMessage.setText("")
                scrollChatBottomListener()
                mView.hideSkeleton()

            }
        }
    }

    /**
     * The progress indicator shown here is hidden on both the success and the error path below.
     */
    private fun sendMessage(text: String) {
        mView.showProgress()
        mDisposable.add(
                mModel.sendMessage(text)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ result ->
                            result.body()?.let {
                                // Marks loading finished while entries are added; the flag is
                                // reset from isLastPage after the status handling.
                                mView.setIsLoaded(true)
                                it.status?.let { status ->
                                    if (status == "Success") {
                                        // The input is cleared only on Success, so for any other
                                        // status the typed text stays for a retry.
                                        mView.mTextMessage.setText("")
                                        // Success adds two entries: the echoed request as type 4,
                                        // then the reply as type 2. A missing text simply leaves
                                        // that field unset.
                                        AiMessageResponse(null).apply {
                                            it.requestText?.let {
                                                requestText = it
                                            }
                                            this.setMessageType(4)
                                        }.run { mView.updateList(this) }
                                        AiMessageResponse(null).apply {
                                            it.responseText?.let {
                                                responseText = it
                                            }
                                            setMessageType(2)
                                        }
                                                .run { mView.updateList(this) }

                                    } else when (status) {
                                        "ContentPolicyViolation" -> {
                                            // Policy, rate-limit, timeout and API-error statuses
                                            // each add a system entry of type 3 with its own
                                            // string, instead of raising an error.
                                            val response = AiMessageResponse(null)
                                            response.setSystemText(SingletonContext.getString(R.string.content_policy_violation_text))
                                            response.setMessageType(3)
                                            mView.updateList(response)
                                        }

                                        "IntegrationApiTokenLimitExceeded" -> {
                                            // Token limit: the topic is re-initialized without
                                            // creating a session. A null result shows the limit
                                            // message as an error, and any other result adds a
                                            // type 1 new-session entry.
                                            initTopic { topic ->
                                                if (topic == null) doError(SingletonContext.getString(R.string.integration_api_token_limit_exceeded))
                                                else {
                                                    val response = AiMessageResponse(null)
                                                    response.setSystemText(SingletonContext.getString(R.string.ai_chat_new_session_section))
                                                    response.setMessageType(1)
                                                    mView.updateList(response)

                                                }

                                            }

                                        }

                                        "IntegrationApiTooManyRequests" -> {
                                            val response = AiMessageResponse(null)
                                            response.setSystemText(SingletonContext.getString(R.string.integration_api_too_many_requests_text))
                                            response.setMessageType(3)
                                            mView.updateList(response)
                                        }


                                        "IntegrationApiTimeout" -> {
                                            val response = AiMessageResponse(null)
                                            response.setSystemText(SingletonContext.getString(R.string.integration_api_timeout_text))
                                            response.setMessageType(3)
                                            mView.updateList(response)
                                        }

                                        "IntegrationApiError" -> {
                                            val response = AiMessageResponse(null)
                                            response.setSystemText(SingletonContext.getString(R.string.integration_api_error_text))
                                            response.setMessageType(3)
                                            mView.updateList(response)
                                        }

                                        else -> {
                                            // Any status not listed here is reported as a generic
                                            // error.
                                            doError(SingletonContext.getString(R.string.notification_something_went_wrong))

                                        }
                                    }
                                } ?: run { doError(SingletonContext.getString(R.string.notification_something_went_wrong)) }
                            } ?: run { doError(SingletonContext.getString(R.string.notification_something_went_wrong)) }

                            // These three steps run after every emitted response, whatever its
                            // status or body.
                            scrollChatBottomListener()
                            mView.hideProgress()
                            mView.setIsLoaded(mModel.isLastPage())
                        }, {
                            // The error path only hides the progress indicator; it neither scrolls
                            // nor resets the loaded flag.
                            mView.hideProgress()
                            doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                        }))
    }

    /**
     * Scrolls the chat after a delay of AppScope.DURATION_500 milliseconds. The delayed emission
     * is then moved to the Android thread, so scrollToBottom runs there.
     */
    fun scrollChatBottomListener() {
        mDisposable.add(
                Observable
                        .just(mView)
                        .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ this.mView.scrollToBottom() }, { throwable -> doError(throwable) })
        )
    }

    /**
     * RxTextView.textChanges emits the current text on subscribe, so the send button state is set
     * right away and then follows each edit.
     */
    private fun setMessageListener() {
        mDisposable.add(
                RxTextView.textChanges(mView.mTextMessage)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe { message: CharSequence ->
                            if (RawTextUtils.isEmpty(message)) {
                                // Blank input disables sending, and any other text enables it.
                                mView.sendEnabled(false)
                                Timber.d("setMessageListener: FALSE")

                            } else {
                                mView.sendEnabled(true)
                                Timber.d("setMessageListener: TRUE")

                            }
                        })


    }

    override fun onLoadMore() {
        Timber.d("LOAD MORE AI MESSAGES BOT")
        // The page is incremented before fetching, so messages() asks the model for the next page,
        // and the result is appended to the cache.
        mModel.incrementPaging()
        messages()

    }


}
