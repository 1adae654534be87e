/*
 * Drives the SMS screen. init restores the chat from saved state, or leaves the screen when none
 * is stored, then checks the account's SMS status and starts listening for clicks. The status
 * response decides whether sending is allowed, and only after it arrives are the view and message
 * list initialized. Refresh reloads the messages from the server, and a successful send posts the
 * sent message on the EventBus. Every Rx subscription is added to the shared CompositeDisposable,
 * subscribes on the io scheduler and delivers on the Android thread.
 */
package com.prilenix.leads.c_chat.view.sms.core

import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_chat.view.sms.dagger.SMSScope

import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException
import java.util.ArrayList

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

/**
 * The schedulers and the disposable are asserted non-null, so passing null throws at construction.
 */
class SMSPresenter(private val mView: SMSView, val mModel: SMSModel, schedulers: RxSchedulers?, disposable: CompositeDisposable?) :
    BasePresenter(schedulers!!, disposable!!, mView, mModel) {
    private var mProgressDialog: RawGIFPD? = null

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The chat is restored only from a bundle that holds the chat key. Otherwise the model is
        // asked to go back, but the status check and click wiring below still run.
        if (savedInstanceState != null && savedInstanceState.containsKey(SMSScope.TWILIO_CHAT)) {
            // From API 33 the typed getParcelable overload is used, and older versions use the
            // untyped one. Either may return null, which is stored as-is.
            val chat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getParcelable(
                SMSScope.TWILIO_CHAT,
                TwilioChat::class.java
            ) else savedInstanceState.getParcelable<TwilioChat>(
                SMSScope.TWILIO_CHAT
            )
            mModel.setTwilioChat(chat)
        } else mModel.onBackPressedActivity()
        getTwilio()
        respondToClick()
    }

    private fun respondToClick() {
        mDisposable.add(
            mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ clickId: Int ->
                    if (clickId == R.id.iv_refresh) updateChatData() else if (clickId == R.id.iv_home) mModel.onBackPressedActivity() else if (clickId == R.id.fab_recycler_action) {
                        val message: String = mView.mTextMessage.text.toString()
                        if (!RawTextUtils.isEmpty(message)) {
                            sendMessage(message)
                        } else {
                            doError(SingletonContext.getString(R.string.notification_please_enter_something))
                        }
                    }
                })
        )
    }

    private fun getTwilio() {
        mDisposable.add(
            mModel.isTwilioActive()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val account = response.body()
                    // Sending is allowed only if SMS is available, the body carries a Twilio phone
                    // with a non-empty number, and the first service period is under its limit.
                    // For example, 49 of 50 sent allows sending, and 50 of 50 does not.
                    if (mModel.isSMSAvailableInstance && account != null && account.twilioPhone != null && !RawTextUtils.isEmpty(account.twilioPhone!!.phoneNumber)) {
                        mModel.setTwilioPhoneInstance(account.twilioPhone!!.phoneNumber!!)
                        if (account.servicePeriods != null && account.servicePeriods!!.size > 0) {
                            val servicePeriod = account.servicePeriods!!.get(0)
                            mModel.setTwilioSendAvailable(
                                servicePeriod.currentSmsCount < servicePeriod.initialAllowedSms
                            )
                        } else mModel.setTwilioSendAvailable(false)
                    } else {
                        mModel.setTwilioSendAvailable(false)
                    }
                    // The view and list wait for this response. The list gets the chat's messages,
                    // which are null when no chat was restored.
                    mView.initView(mModel)
                    val messages: ArrayList<TwilioMessage>? = mModel.chat?.getMessages()
                    mView.initList(messages, mModel)
                }, { throwable ->
                    mView.initView(mModel)
                    // On failure the screen is still initialized, with an empty list, and sending
                    // is disabled.
                    mView.initList(ArrayList(), mModel)
                    doError(throwable)
                    mModel.setTwilioSendAvailable(false)
                })
        )
    }

    private fun updateChatData() {
        // The UI stays blocked until unblockUi is called, which happens on both the success and
        // the error path.
        mModel.blockUi()
        mDisposable.add(
            mModel.getTwilioChatMessages(mModel.chat!!)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val twilioMessages: ArrayList<TwilioMessage>? = response.body()
                    if (twilioMessages != null) {
                        // The server's list replaces the shown messages. A missing body is
                        // reported as an error built from the response.
                        mView.initList(twilioMessages, mModel)
                    } else {
                        doError(response)
                    }
                    mModel.unblockUi()
                }, { throwable ->
                    mModel.unblockUi()
                    doError(throwable)
                })
        )
    }

    private fun sendMessage(message: String) {
        mDisposable.add(
            mModel.sendMessage(message, mModel.chat?.getTargetPhoneNumber())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val messageResponse = response.body()
                    // The message is not added to the list here. It is rebuilt from the response's
                    // from and to fields plus the local text, then posted to the default EventBus.
                    if (messageResponse != null && messageResponse.isSuccess) {
                        val twilioMessage = TwilioMessage(messageResponse.from, messageResponse.to, message)
                        EventBus.getDefault().post(twilioMessage)
                    } else if (messageResponse != null) {
                        val error = messageResponse.twilioError
                        doError(error!!.errorMessage)
                    } else {
                        doError(response)
                    }
                    // The input is cleared after any response, successful or not, but a thrown
                    // error leaves the text in place.
                    mView.clearMessage()
                }, { throwable -> doError(throwable) })
        )
    }

    /**
     * Updates the model's chat first, then the view, so both hold the same list.
     */
    fun updateMessageList(newTwilioMessage: TwilioMessage) {
        mModel.setLastMessage(newTwilioMessage)
        mView.addMessage(newTwilioMessage, mModel)
    }
}
