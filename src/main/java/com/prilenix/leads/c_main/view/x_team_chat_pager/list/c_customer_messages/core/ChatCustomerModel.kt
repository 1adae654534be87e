/*
 * Holds the customer (non-team) chat list behind a chat fragment and forwards dialogs, navigation
 * and keyboard actions to that fragment. Chats come from the API through getChatList, and
 * createChats then splits the result into the inherited team and message lists. Search, lookup,
 * add, remove, replace and member-status updates all work on the message list only, so they return
 * nothing until createChats has filled it. Opening a chat stores it as JSON through the base class
 * before the fragment starts the chat screen.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.eventbus.chat.EventChangeChatTabAction
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatListBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment

import io.reactivex.Observable

import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * The fragment's activity is cast to RxAppCompatActivity for the base class, so the fragment must
 * be attached when this model is built; a null activity makes the cast throw.
 */
class ChatCustomerModel(
    private val mContext: ChatCustomerFragment,
    private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences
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

    var needUpdate = false
    var newChat: EventNewChatModel? = null
    var newChatId: String? = null
    var chatIdToShow: String? = null

    fun hideSearchKeyboard() {
        // Does nothing while the fragment has no activity.
        mContext.activity?.let { KeyUtil.hideKeyboard(it) }
    }

    fun getChatList(): Observable<Response<ChatListBaseModel>> {
        // The token comes from the base class; the caller subscribes and hands the returned chats
        // to createChats.
        return mApi.getChatList(tokenAccountInstance)
    }


    // True if any participant's first name, last name or nickname contains the query
    private fun isSearchedExist(
        participants: ArrayList<ChatMember>?,
        s: String
    ): Boolean {

        participants?.let {
            for (m in it) {
                // The query and every name are lowercased with the same device locale, so matching
                // ignores case.
                val user = s.toLowerCase(Locale.getDefault())
                if (m.firstName.toLowerCase(Locale.getDefault()).contains(user)) {
                    return true
                }
                if (m.lastName.toLowerCase(Locale.getDefault()).contains(user)) {
                    return true
                }
                if (m.nickname.toLowerCase(Locale.getDefault()).contains(user)) {
                    return true
                }
            }
        }
        return false
    }

    fun showChatActivity(chat: Chat?) {
        val dataChat = Gson().toJson(chat)
        // The chat is stored first so the chat screen opened on the next line can read it back.
        setIntentBigDataInstance(dataChat)
        mContext.showChatActivity(isTeamChat())
    }


    fun showCreateChat() {
        mContext.showCreateChat()
    }

    fun setChatTab() {
        if (isTeamChat()) {
            EventBus.getDefault()
                .post(EventChangeChatTabAction())
        } else {
            EventBus.getDefault()
                .post(EventChangeChatTabAction())
        }
    }

    /**
     * Always false here, so showChatActivity opens the chat screen in customer mode.
     */
    fun isTeamChat(): Boolean {
        return false
    }

    fun updateMembersStatus(event: EventUpdateChatMembersModel): Chat? {
        // Only the message list is searched, so an event for a team chat returns null and changes
        // nothing.
        val chatById = getChatById(event.chatId)

        chatById?.let {
            val items = it.participants
            val updatedMembers = event.updatedChatMembers

            items?.let {
                for (member in it)
                    // Each participant is compared by id with every updated member, and a
                    // participant with no match keeps its status; with participants A and B and an
                    // update for B, only B changes.
                    for (updatedMember in updatedMembers!!)
                        if (member.id.equals(updatedMember._id))
                            member.status = updatedMember.status
            }
        }
        return chatById
    }

    fun getChats(): ArrayList<Chat> {
        return mMessagesChats
    }

    fun isExistMembers(chat: Chat): Boolean {
        // A chat with null participants counts as having no joined member.
        val participants = chat.participants ?: return false

        for (member in participants)
            if (member.status == "JOINED")
                return true

        return false
    }

    fun createChats(data: java.util.ArrayList<Chat>?) {
        // Both lists are cleared first, so a null response leaves them empty instead of holding
        // older chats.
        mTeamChats.clear()
        mMessagesChats.clear()
        if (data == null) return

        for (chat in data)

            // SALES_PRO chats are dropped, TEAM chats go to the team list, and every other type, a
            // null type included, goes to the message list.
            when {
                "SALES_PRO" == chat.type -> continue
                "TEAM" == chat.type -> mTeamChats.add(chat)
                else -> mMessagesChats.add(chat)
            }

    }

    fun getChatById(chatIdFromNotification: String?): Chat? {

        var searchedChat: Chat? = null
        // The loop does not stop at a match, so when two chats share an id the later one is
        // returned.
        for (chat in getChats()) {
            if (chat.id == chatIdFromNotification) {
                searchedChat = chat
            }
        }

        return searchedChat
    }


    fun addChat(chat: Chat) {
        mMessagesChats.add(chat)
    }

    fun removeChat(chat: Chat) {
        mMessagesChats.remove(chat)
    }


    fun updateChat(chat: Chat) {
        // Replacement relies on Chat equality: indexOf finds the equal element and the new
        // instance takes its position, keeping list order.
        if (mMessagesChats.contains(chat)) {
            val pos = mMessagesChats.indexOf(chat)
            if (pos != -1) {
                mMessagesChats[pos] = chat
            }
        }
    }


    /**
     * Returns a new list in message-list order; an empty query matches every chat, and query "ann"
     * matches a chat named "Annual" or one with a participant nicknamed "Joanna".
     */
    fun showChat(s: String): ArrayList<Chat> {
        val chats = ArrayList<Chat>()
        for (chat in mMessagesChats) {
            var isNameMatch = false

            // A chat with an empty name can match only through its participants.
            if (!RawTextUtils.isEmpty(chat.name)) {
                val locale = Locale.getDefault()
                val lowerCaseName = chat.name!!.toLowerCase(locale)
                isNameMatch = lowerCaseName.contains(s.toLowerCase(locale))
            }

            val isMemberMatch = isSearchedExist(chat.participants, s)

            if (isNameMatch || isMemberMatch) {
                chats.add(chat)
            }

        }
        return chats
    }


}
