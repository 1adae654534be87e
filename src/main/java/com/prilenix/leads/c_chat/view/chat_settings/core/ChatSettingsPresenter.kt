/*
 * Connects the settings view to ChatSettingsModel. init restores the chat if the saved state holds
 * it, builds the view and subscribes to header clicks and member clicks, all kept in mDisposable.
 * Each network action shows progress and blocks the UI, then undoes both on success and on error,
 * and errors go to doError. Successful changes update the model, redraw the view and are posted on
 * the default EventBus so other subscribers can follow.
 */
package com.prilenix.leads.c_chat.view.chat_settings.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatNameModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewMembersChatModel
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.JsonUtil
import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ChatSettingsPresenter(
    private val mView: ChatSettingsView,
    val mModel: ChatSettingsModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable,
) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The chat is only reparsed from stored JSON when the state carries CHAT_BIG_DATA, and
        // otherwise the chat already in the model is used as is.
        if (savedInstanceState != null && savedInstanceState.containsKey("CHAT_BIG_DATA")) {
            mModel.initChatChannelPreference()
        }

        mView.initView(mModel)
        mView.initList(mModel)
        respondToClick()
        respondToItemClick()
    }

    private fun respondToClick() {
        mDisposable.add(mView.onClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer ->
                when {
                    // The nested checks route by view id: iv_home goes back, ll_editBase opens the
                    // rename dialog, ll_deleteBase opens the leave dialog and ll_addBase opens the
                    // add-member screen. A null or any other id does nothing.
                    integer == null || integer != R.id.iv_home -> {
                        if (integer == null || integer != R.id.ll_editBase) {
                            if (integer == null || integer != R.id.ll_deleteBase) {
                                if (integer == null || integer != R.id.ll_addBase) {
                                } else {
                                    mModel.startAddMemberToChat()
                                }
                            } else {
                                mModel.showChatLeaveDialog()
                            }
                        } else {
                            mModel.showChatChangeNameDialog()
                        }
                    }
                    else -> {
                        mModel.onBackPressedActivity()
                    }
                }
            })
    }

    /**
     * leaveChatType 0 leaves the chat and 1 removes the member crmCustomerID from it, while any
     * other value only clears the progress state.
     */
    fun leaveFromChat(leaveChatType: Int, chatId: String?, crmCustomerID: String?) {
        mView.showProgress()
        mModel.blockUi()
        mDisposable.add(
            mModel.getLeaveDeleteChatMember(chatId = chatId, crmCustomerID = crmCustomerID)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    // A response without a body skips both branches but still hides progress and
                    // unblocks the UI.
                    body?.let {
                        when (leaveChatType) {
                            // leave the chat
                            0 -> {
                                // Subscribers learn of the departure through EventNewChatModel
                                // with code 2 and the full response, posted before the activity is
                                // closed.
                                EventBus.getDefault()
                                    .post(
                                        EventNewChatModel(
                                            2, it
                                        )
                                    )
                                mModel.closeChat()
                            }
                            // remove a member from the chat
                            1 -> {
                                // The response carries the updated chat, and its participants
                                // replace the model's so the list and header show the removal.
                                body.data?.data?.let { chat ->
                                    mModel.updateMemberStatus(chat)
                                }
                                mView.updateList(mModel)
                                mView.initLayoutData(mModel)
                            }
                        }
                    }
                    mView.hideProgress()
                    mModel.unblockUi()
                }) { e ->
                    mModel.unblockUi()
                    mView.hideProgress()
                    doError(e)
                })
    }

    private fun respondToItemClick() {
        mDisposable.add(mView.onClickChatMember()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { chatMember ->
                leaveFromChat(
                    1,
                    mModel.getCurrentChat().id,
                    chatMember.id
                )
            })
    }

    fun saveNewChatName(newChatName: String?) {
        mView.showProgress()
        mModel.blockUi()
        mDisposable.add(mModel.getUpdateChatInfo(newChatName)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->

                val body = response.body()
                body?.let {
                    Timber.v("saveNewChatName: %s", JsonUtil.asJson(body))
                    // The model's name is updated first so initLayoutData shows the new name, and
                    // then two events post the same response.
                    mModel.updateChatName(body)
                    mView.initLayoutData(mModel)
                    EventBus.getDefault()
                        .post(EventNewChatModel(0, it))
                    EventBus.getDefault()
                        .post(EventNewChatNameModel(it))
                }

                mView.hideProgress()
                mModel.unblockUi()
            }) { e ->
                mView.hideProgress()
                mModel.unblockUi()
                doError(e)
            })
    }

    fun updateChatMembers(sendChatUpdateModel: EventNewMembersChatModel) {
        // Only a non-null model replaces the chat, and the list is rebuilt from scratch, unlike
        // addNewChatMembers, which appends through addToList.
        if (sendChatUpdateModel.chatListBaseModel != null) {
            sendChatUpdateModel.chatListBaseModel.data?.data?.let {
                mModel.setChatChannel(it)
            }
            mView.initList(mModel)
        }
    }

    fun addNewChatMembers(eventNewChatModel: EventNewChatModel) {
        if (eventNewChatModel.chatListBaseModel != null) {
            eventNewChatModel.chatListBaseModel.data?.data?.let {
                mModel.setChatChannel(it)
            }
            mView.addToList(mModel)
        }
    }

    /**
     * It is read from the model on each access, so it follows any later setChatChannel.
     */
    val currentChatId: String
        get() = mModel.getCurrentChat().id

    val crmCustomerID: String
        get() = mModel.crmCustomerID
}
