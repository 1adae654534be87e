/*
 * Holds the open SMS chat and builds the network requests the SMS screen needs. Each request is
 * authorized with a bearer token and the account's email timestamp, both taken from the base
 * model. Error display and keyboard hiding are passed through to the owning fragment. The chat
 * must be set with setTwilioChat before the message methods or newMessagePosition run, because
 * they dereference it with non-null assertions.
 */
package com.prilenix.leads.c_chat.view.sms.core

import android.app.Activity

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.account.TwilioAccount
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.message.SendTwilioMessage
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.message.SendTwilioMessageResponse
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_chat.view.sms.SMSFragment

import io.reactivex.Observable

import java.util.ArrayList

import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

import timber.log.Timber

class SMSModel(private val mContext: SMSFragment, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences?) :
    BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {
    /**
     * Nullable, but every request asserts it non-null, so a holder that returns no API makes the
     * first call throw.
     */
    private val mEastusApi: EastusApi? = apiHolder.apiEastus()
    var chat: TwilioChat? = null
        private set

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
     * Skipped when the fragment is detached and has no activity.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity as Activity)
        }
    }

    fun setTwilioChat(chat: TwilioChat?) {
        this.chat = chat
    }

    fun getTwilioChatMessages(chat: TwilioChat): Observable<Response<ArrayList<TwilioMessage>>> {
        val userEmailTimestamp = accountEmailTimestampInstance
        // A chat with no target number sends an empty string as the phone argument instead of
        // null.
        return mEastusApi!!.getTwilioChatMessages("Bearer " + tokenAccountInstance, userEmailTimestamp, chat.getTargetPhoneNumber() ?: "")
    }

    fun sendMessage(message: String?, to: String?): Observable<Response<SendTwilioMessageResponse>> {
        val userEmailTimestamp = accountEmailTimestampInstance
        // Both arguments are asserted non-null, so a null text or recipient throws before any
        // request is built.
        val twilioMessage = SendTwilioMessage(message!!, to!!)
        return mEastusApi!!.sendMessage("Bearer " + tokenAccountInstance, userEmailTimestamp, twilioMessage)
    }

    fun setLastMessage(newTwilioMessage: TwilioMessage) {
        // Appends the new message to the chat's list and writes the list back through setMessages,
        // so the chat ends up holding the appended list.
        val messages = chat!!.getMessages()
        messages.add(newTwilioMessage)
        chat!!.setMessages(messages)
    }

    fun setMessages(messages: ArrayList<TwilioMessage>) {
        chat!!.setMessages(messages)
    }

    // Position of the last read message, or the last message when it isn't found
    val newMessagePosition: Int
        get() {
            // Starts at the last index and stops at the first message whose id equals the
            // contact's last-read sid. For example, with 5 messages and a match at index 2 the
            // result is 2, with no match it is 4, and with an empty list it is -1.
            val messages = chat!!.getMessages()
            var position = messages.size - 1
            for (i in 0 until messages.size) {
                // If the incoming contact or its sid is missing, each id is compared against null.
                if (messages.get(i).getId() == chat?.getIncomingContact()?.getLastReadSmsSid()) {
                    position = i
                    break
                }
            }
            Timber.e("Position to scroll: %s", position)
            return position
        }

    fun isTwilioActive(): Observable<Response<TwilioAccount>> {
        val userEmailTimestamp = accountEmailTimestampInstance
        return mEastusApi!!.isTwilioActive("Bearer " + tokenAccountInstance, userEmailTimestamp)
    }

}
