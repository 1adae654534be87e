/*
 * Caches the SMS chat list for the chat screen and makes the network calls that fetch chats, fetch
 * one chat's messages and mark a chat as read. Each call is authorized with the account token and
 * email timestamp from BaseModel. The presenter stores a fetched list through updateChats, then
 * finds chats by ID or phone number and adds incoming messages through updateChat. Error display
 * and opening a chat are passed to the owning fragment. notificationSMSChat holds a chat ID to
 * open once the list has loaded.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.IncomingContact
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChatsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioSortField
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

class ChatSMSModel(context : ChatSMSFragment, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences?) :
	BaseModel((context.activity as RxAppCompatActivity), rxSharedPreferences) {

	private val mContext : ChatSMSFragment = context
	/**
	 * Construction throws if the holder returns null for either API.
	 */
	private val mApi : Api = apiHolder.apiInigo()!!
	private val mApiEastus : EastusApi = apiHolder.apiEastus()!!

	/**
	 * Null until updateChats runs; until then every lookup returns null.
	 */
	private var mTwilioChats : ArrayList<TwilioChat>? = null

	/**Case if user click on notification*/
	var notificationSMSChat : String? = null
		private set

	override fun showErrorDialog(throwable: Throwable) : Unit = mContext.showErrorDialog(throwable)

	override fun showErrorDialog(throwable: Throwable, action: Int) : Unit = mContext.showErrorDialog(throwable, action)

	override fun showErrorMessage(errorMessage: String) : Unit = mContext.showErrorMessage(errorMessage)

	fun hideSearchKeyboard() {
		if (mContext.activity != null){
			KeyUtil.hideKeyboard(mContext.activity)
		}
	}

	/**
	 * A null phone is sent as an empty string.
	 */
	fun markAsRead(targetPhone: String?): Observable<Response<IncomingContact>> =
		mApiEastus.markAsRead(
			"Bearer ${getTokenAccountInstance()}",
			getAccountEmailTimestampInstance(),
			targetPhone ?: ""
		)


	fun getChatList(): Observable<Response<ArrayList<TwilioChat>>> {
		val filerOrderList = ArrayList<TwilioSortField>()
			// The sort fields are sent in this order: DateLastSms first, then CountUnreadSms.
			filerOrderList.add(TwilioSortField(false, "DateLastSms"))
		    filerOrderList.add(TwilioSortField(false, "CountUnreadSms"))
		val filter = TwilioChatsRequest(null,null,filerOrderList)

		return mApiEastus.getTwilioChats(
			"Bearer ${getTokenAccountInstance()}",
			getAccountEmailTimestampInstance(),
			true, 0, 1000, filter
		)
	}

	fun getTwilioChatMessages(chat: TwilioChat): ObservableSource<Response<ArrayList<TwilioMessage>>> {
		return mApiEastus.getTwilioChatMessages(
			"Bearer ${getTokenAccountInstance()}",
			getAccountEmailTimestampInstance(),
			chat.getTargetPhoneNumber() ?: ""
		)
	}

	fun showChat(chat: TwilioChat?) = mContext.showChatActivity(chat)

	fun setSMSPhoneToShow(chatID: String?) {
		notificationSMSChat = chatID
	}

	/**
	 * Clears the updated flag on every chat before caching, so each chat counts as stale until the
	 * presenter's per-chat message fetch sets it back to true.
	 */
	fun updateChats(twilioChats: ArrayList<TwilioChat>) {
		for (chat in twilioChats){
			chat.setUpdated(false)
		}
		mTwilioChats = twilioChats
	}

	val chats: ArrayList<TwilioChat>? get() = mTwilioChats

	/**
	 * Scans the whole list and keeps the last match, so with duplicate IDs the later chat wins;
	 * returns null when nothing is cached or nothing matches.
	 */
	fun getChatById(chatID: String): TwilioChat? {
		var findTarget : TwilioChat? = null
		mTwilioChats?.forEach {
			if (it.getChatID() == chatID){
				findTarget = it
			}
		}
		return findTarget
	}

	/**
	 * Same scan as getChatById but matched on the target phone number; the last match wins.
	 */
	fun getChatByPhoneNumber(phoneNumber: String): TwilioChat?{
		var findTarget : TwilioChat? = null
		mTwilioChats?.forEach {
			if (it.getTargetPhoneNumber() == phoneNumber){
				findTarget = it
			}
		}
		return findTarget
	}

	/**
	 * Return true - if the chat has SMS messages not read by user yet
	 * */
	fun isExistUnreadMessages(chat: TwilioChat): Boolean  {
		// Requires the chat to carry an incoming contact, otherwise the non-null assertion throws.
		return chat.getIncomingContact()!!.isExistUnreadMessages()
	}

	fun updateChat(newTwilioMessage: TwilioMessage): TwilioChat? {
		// The message's To number is matched against each chat's target phone; a null or empty To
		// skips the lookup and yields null.
		val chat = if (!RawTextUtils.isEmpty(newTwilioMessage.getTo())) getChatByPhoneNumber(newTwilioMessage.getTo()!!) else null

		chat?.let {
			val messages = it.getMessages()
			// Inserting at index 0 keeps the newest message first.
			messages.add(0, newTwilioMessage)
			it.setMessages(messages)

			// mTwilioChats is non-null here, because the chat was just found in it.
			val index = mTwilioChats!!.indexOf(it)
			if (index != -1){
				mTwilioChats!!.set(index, it)
			}

			return it
		}

		return null
	}
}
