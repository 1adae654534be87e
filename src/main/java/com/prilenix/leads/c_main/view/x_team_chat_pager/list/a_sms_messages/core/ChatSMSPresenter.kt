/*
 * Runs the SMS chat list screen. init restores a pending chat ID, gives the model to the view,
 * starts loading the list and subscribes to item clicks, button clicks and per-chat update
 * requests, all held in mDisposable. Loading caches the chats in the model, fills the list and
 * opens the pending chat if there is one. Each chat the view emits for update has its messages
 * fetched and is marked updated, which also sets isChatsUpdated; item clicks are ignored until
 * then. Opening a chat first marks it read on the server and syncs the last-read SID.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

class ChatSMSPresenter(

	private val mView: ChatSMSView?,
	val mModel: ChatSMSModel,
	schedulers : RxSchedulers?,
	disposable: CompositeDisposable?

) : BasePresenter(schedulers!!, disposable!! , mView!!, mModel) {

	/**
	 * Starts false and becomes true after the first per-chat update, whether it succeeds or fails;
	 * it is never set back to false.
	 */
	private var isChatsUpdated : Boolean = false

	@Throws(ParseException::class, OutOfDateRangeException::class)
	override fun init(savedInstanceState: Bundle?) {
		super.init(savedInstanceState)

		if (savedInstanceState != null){
			// The stored value is a chat ID, later matched with getChatById once the list has
			// loaded.
			if (savedInstanceState.containsKey("SHOW_CHAT_SMS")){
				mModel.setSMSPhoneToShow(savedInstanceState.getString("SHOW_CHAT_SMS"))
			}

			savedInstanceState.clear()
		}

		mView!!.initView(mModel)

		// Reading this property starts a list load; its getter does the work.
		firstChatList

		respondToItemClick()
		respondToClick()

		getUpdatedChatData()
	}

	private fun respondToItemClick() {
		mDisposable.add(
			mView!!.onItemClicks()
				.subscribeOn(mRxSchedulers.io())
				.observeOn(mRxSchedulers.androidThread())
				.subscribe({
					// Clicks that come before any chat has been updated are dropped, not queued.
					if (isChatsUpdated)
						showChat(it)
				}, this::doError)
		)
	}

	private fun respondToClick() {
		mDisposable.add(
			mView!!.onClicks()
				.subscribeOn(mRxSchedulers.io())
				.observeOn(mRxSchedulers.androidThread())
				.subscribe {
					when(it){
						R.id.iv_home -> mModel.onBackPressedActivity()
						// Shows the skeleton and reloads the whole list; firstChatList hides it
						// again on every outcome.
						AppScope.SWIPE_REFRESH_ID -> {
							mView!!.showSkeleton()
							firstChatList
						}
					}
				}
		)
	}

	private fun getUpdatedChatData() {

		mDisposable.add(
			mView!!.onUpdateChatListener()
				.subscribeOn(mRxSchedulers.io())
				.observeOn(mRxSchedulers.androidThread())
				.flatMap {
					Observable.combineLatest(
						mModel.getTwilioChatMessages(it),
						Observable.just(it),
						{ response: Response<ArrayList<TwilioMessage>>, chat: TwilioChat ->
							val mTwilioMessages = response.body()
							// A null body leaves the chat's existing messages in place; the chat
							// is still emitted and marked updated.
							if (mTwilioMessages != null){
								chat.setMessages(mTwilioMessages)
							}
							return@combineLatest chat
						}
					)
						.observeOn(mRxSchedulers.androidThread())
						.doOnError {
							// A failed chat is reported and skipped, so later chats still update.
							doError(it)
							isChatsUpdated = true
						}
						.onErrorResumeNext(Observable.empty<TwilioChat>())
				}
				.subscribeOn(mRxSchedulers.io())
				.observeOn(mRxSchedulers.androidThread())
				.subscribe({
					// Setting the flag is what lets the chat show as current after updateChats
					// cleared it.
					it.setUpdated(true)
					mView!!.updateChat(it)
					isChatsUpdated = true
				}, {
					doError(it)
					isChatsUpdated = true
				})
		)
	}

	private fun showChat(chat: TwilioChat) {
		val targetPhoneNumber = chat.getTargetPhoneNumber()

		/**Mark that as read*/
		mDisposable.add(
			mModel.markAsRead(targetPhoneNumber)
				.subscribeOn(mRxSchedulers.io())
				.observeOn(mRxSchedulers.androidThread())
				.subscribe({
					val mIncomingContact = it.body()
					// When the server reports unread messages, the local contact takes the
					// server's last-read SID; otherwise the SID is cleared.
					if (mIncomingContact != null && chat.getIncomingContact() != null){
						val lastReadSmsSid = mIncomingContact.getLastReadSmsSid()
						if (mIncomingContact.isExistUnreadMessages()){
							chat.getIncomingContact()!!.setLastReadSmsSid(lastReadSmsSid)
						} else {
							chat.getIncomingContact()!!.setLastReadSmsSid("")
						}
					}

					// The chat opens only after markAsRead succeeds; on error doError runs and the
					// chat stays closed.
					mModel.showChat(chat)
				}, this::doError)
		)
	}

	/**
	 * Declared as a Unit property, so each read makes a new request and view update.
	 */
	val firstChatList: Unit
		get() {
			mView!!.showProgress()
			mDisposable.add(
				mModel.getChatList()
					.subscribeOn(mRxSchedulers.io())
					.observeOn(mRxSchedulers.androidThread())
					.subscribe({
						val mTwilioChatList =  it.body()
						if (mTwilioChatList != null){
							mModel.updateChats(mTwilioChatList)

							mView!!.initList(mModel.chats)

							// The pending chat is tried at most once: the ID is cleared after the
							// lookup, whether or not a chat matched.
							if (!RawTextUtils.isEmpty(mModel.notificationSMSChat)){
								val findChat = mModel.getChatById(mModel.notificationSMSChat!!)
								if (findChat != null){
									showChat(findChat)
								}

								mModel.setSMSPhoneToShow(null)
							}
						} else {
							// A null body shows an empty list and passes the Response itself to
							// doError.
							mView!!.initList(ArrayList())
							this.doError(it)
						}

						// Refresh, skeleton and progress are hidden on the success, empty and error
						// paths alike.
						mView!!.hideRefresh()
						mView!!.hideSkeleton()
						mView!!.hideProgress()
					},{
						// On a network error the indicators are hidden and the list is left as it
						// was.
						mView!!.hideRefresh()
						mView!!.hideSkeleton()
						mView!!.hideProgress()
						this.doError(it)
					})
			)
		}

	fun scrollOnResume() {
		// Does nothing when the view is null.
		mView?.scrollOnResume()
	}

	/**
	 * If no cached chat has a target phone equal to the message's To number, an error text is
	 * reported and the view is not changed.
	 */
	fun updateMessageList(newTwilioMessage: TwilioMessage) {
		val updatedChat = mModel.updateChat(newTwilioMessage)

		if (updatedChat != null){
			mView!!.updateChat(updatedChat)
		} else doError("We can't find SMS chat with phone number: " + newTwilioMessage.getTo())
	}
}
