/*
 * Holds the chat that the settings screen edits and relays screen actions to the fragment, so the
 * presenter only talks to this model. The chat lives in the inherited mCurrentChat, which
 * initChatChannelPreference or setChatChannel must set before other members read it. The rename
 * and leave/remove calls only build API Observables with the account token, and the caller applies
 * their results through updateChatName and updateMemberStatus.
 */
package com.prilenix.leads.c_chat.view.chat_settings.core

import android.app.Activity

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatInfoRetrofitModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment

import io.reactivex.Observable

import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

class ChatSettingsModel(
    private val mContext: ChatSettingsFragment,
    private val mApi: Api, rxSharedPreferences: RxSharedPreferences
) : BaseChatCoordinatorModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun hideSearchKeyboard() {
        // The fragment may be detached, leaving activity null, and then the keyboard is left
        // alone.
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity as Activity)
    }

    fun updateMemberStatus(data: Chat) {
        mCurrentChat.participants = data.participants
    }

    fun getChatMembersList(): List<ChatMember> {
        // A chat without participants yields an empty list, so callers never get null.
        return mCurrentChat.participants ?: ArrayList()
    }

    //получить список активных участников
    fun getJoinedMembers(participants: List<ChatMember>): List<ChatMember> {
        // The match is exact and case-sensitive: of three members with statuses JOINED, LEFT and
        // joined, only the first is returned.
        return participants.filter { chatMember -> chatMember.status == "JOINED" }
    }

    fun initChatChannelPreference() {
        // The chat arrives as JSON in the inherited intentBigDataInstance and is cleared after
        // parsing, so the same payload is not parsed again.
        mCurrentChat = Gson().fromJson(intentBigDataInstance, Chat::class.java)
        intentBigDataInstance = ""
    }

    fun setChatChannel(chat: Chat) {
        mCurrentChat = chat
    }

    fun getCurrentChat(): Chat = mCurrentChat

    fun isTeamYour(model: ChatSettingsModel, chat: Chat): Boolean {
        // The first participant counts as the owner, and with no participant list the id is null,
        // so it cannot match a non-null customer id.
        val ownerId = chat.participants?.get(0)?.id
        return ownerId == model.crmCustomerID
    }

    fun showChatChangeNameDialog() {
        mContext.showChatChangeNameDialog(mCurrentChat.name)
    }

    fun startAddMemberToChat() {
        mContext.startAddMemberToChat(mCurrentChat)
    }

    fun getUpdateChatInfo(chatName: String?): Observable<Response<ChatBaseModel>> {
        val model = ChatInfoRetrofitModel(chatName)
        return mApi.updateChatInfo(
            tokenAccountInstance, mCurrentChat.id, model
        )
    }

    fun getLeaveDeleteChatMember(
        chatId: String?,
        crmCustomerID: String?
    ): Observable<Response<ChatBaseModel>> {
        // Both ids must be non-null, because a null one throws NullPointerException here before
        // any request is made.
        return mApi.getLeaveDeleteChatMember(
            tokenAccountInstance, chatId!!, crmCustomerID!!
        )
    }

    fun closeChat() {
        // This returns RESULT_OK to whoever started the hosting activity and closes it, and it is
        // skipped once the fragment is detached.
        if (mContext.activity != null) {
            mContext.requireActivity().setResult(Activity.RESULT_OK)
            mContext.requireActivity().finish()
        }
    }

    fun showChatLeaveDialog() {
        mContext.showChatLeaveDialog()
    }

    fun updateChatName(body: ChatBaseModel) {
        mCurrentChat.name = body.data?.data?.name
    }
}
