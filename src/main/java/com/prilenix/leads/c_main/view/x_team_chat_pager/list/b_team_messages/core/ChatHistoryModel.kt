/*
 * Backs the team chat list screen. createChats sorts the chat list from the server into team chats
 * (mTeamChats) and other chats (mMessagesChats), both inherited from BaseChatCoordinatorModel.
 * Lookup, search, add, remove and status updates then work on the team list only, so createChats
 * must run before they return anything. Error display, keyboard hiding and navigation are passed
 * on to the owning ChatHistoryFragment.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core

import android.app.Activity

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
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Locale

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * The fragment must be attached to an RxAppCompatActivity when this is built, because the cast of
 * mContext.activity throws on null or on any other activity type.
 */
class ChatHistoryModel(private val mContext: ChatHistoryFragment, private val mApi: Api, rxSharedPreferences: RxSharedPreferences) :
    BaseChatCoordinatorModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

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
     * The null check covers a fragment that is no longer attached, where activity is null.
     */
    fun hideSearchKeyboard() {
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity as Activity)
    }

    /**
     * Returns the mTeamChats list itself, not a copy, so callers that change it also change the
     * model's state.
     */
    val chats: ArrayList<Chat>
        get() = mTeamChats

    fun getChatList(): Observable<Response<ChatListBaseModel>> {
        return mApi.getChatList(tokenAccountInstance)
    }

    /**
     * Matches when any member's first name, last name or nickname contains the query, ignoring
     * case. For example, "an" matches "Anna". A null member list yields false, because null !=
     * null is false.
     */
    private fun isSearchedExist(chatMembers: ArrayList<ChatMember>?, queryText: String) = chatMembers?.find {
        it.firstName.toLowerCase(Locale.getDefault()).contains(queryText.toLowerCase(Locale.getDefault())) ||
                it.lastName.toLowerCase(Locale.getDefault()).contains(queryText.toLowerCase(Locale.getDefault())) ||
                it.nickname.toLowerCase(Locale.getDefault()).contains(queryText.toLowerCase(Locale.getDefault()))
    } != null

    /**
     * The chat is serialized to JSON and stored with setIntentBigDataInstance before the fragment
     * is asked to open the chat screen.
     */
    fun showChatActivity(chat: Chat) {
        val json = Gson().toJson(chat)
        setIntentBigDataInstance(json)
        mContext.showChatActivity(isTeamChat())
    }

    fun showCreateChat() {
        mContext.showCreateChat()
    }

    fun isTeamChat() = true

    var needUpdate: Boolean = false
    var newChatId: String? = null
    var newChat: EventNewChatModel? = null
    var chatIdToShow: String? = null


    /**
     * Finds the team chat by id and copies the status onto each participant whose id equals an
     * updated member's _id. This is a nested scan of participants × updates. Returns the chat, or
     * null when no team chat has that id.
     */
    fun updateMembersStatus(eventNewChatModel: EventUpdateChatMembersModel): Chat? =
        getChatById(eventNewChatModel.chatId!!).apply {
            val participants = this?.participants
            val updatedParticipants = eventNewChatModel.updatedChatMembers
            participants?.let { p ->
                p.indices.forEach {
                    val chatMember = p[it]
                    // This line runs only when the chat has at least one participant, so a null
                    // update list throws only in that case.
                    val u = updatedParticipants!!
                    u.indices.forEach {
                        val updatedChatMember = u[it]
                        if (chatMember.id == updatedChatMember._id)
                            chatMember.status = updatedChatMember.status
                    }
                }
            }
        }

    /**
     * Returns true at the first participant whose status is "JOINED". Null or empty participants
     * give false.
     */
    fun isExistMembers(chat: Chat): Boolean {
        val chatParticipants = chat.participants
        chatParticipants?.let {
            it.forEach {
                if (it.status == "JOINED")
                    return true
            }
        }
        return false
    }

    /**
     * Both lists are cleared first, so each call replaces the previous split, and null data leaves
     * both empty. "SALES_PRO" chats are dropped and "TEAM" chats go to the team list. Every other
     * type, including null, goes to mMessagesChats.
     */
    fun createChats(data: ArrayList<Chat>?) {
        mTeamChats.clear()
        mMessagesChats.clear()
        data?.let {
            it.forEach {
                if (it.type != "SALES_PRO") {
                    when {
                        "TEAM" == it.type -> mTeamChats.add(it)
                        else -> mMessagesChats.add(it)
                    }
                }
            }
        }
    }

    /**
     * The loop does not stop at a match, so if ids repeat, the last matching team chat wins.
     */
    fun getChatById(chatIdFromNotification: String): Chat? {
        var result: Chat? = null
        chats.forEach {
            if (it.id == chatIdFromNotification)
                result = it
        }
        return result

    }

    fun addChat(chat: Chat) {
        mTeamChats.add(chat)
    }

    fun removeChat(chat: Chat) {
        mTeamChats.remove(chat)
    }

    /**
     * Replaces the first element that equals chat by equals(). Nothing happens when there is no
     * such element.
     */
    fun updateChat(chat: Chat) {
        if (mTeamChats.contains(chat))
            mTeamChats.indexOf(chat).takeIf { it != -1 }?.also { mTeamChats[it] = chat }
    }

    /**
     * Case-insensitive substring search in the default locale over mTeamChats only. It matches
     * a non-empty chat name or any participant's names. An empty query matches every chat, since
     * contains("") is true.
     */
    fun showChat(queryText: String): ArrayList<Chat> {
        val resultList = ArrayList<Chat>()
        mTeamChats.forEach {
            if ((!RawTextUtils.isEmpty(it.name) &&
                        it.name!!.toLowerCase(Locale.getDefault()).contains(queryText.toLowerCase(Locale.getDefault()))) ||
                isSearchedExist(it.participants, queryText)
            ) {
                resultList.add(it)
            }
        }
        return resultList
    }

    fun setChatTab() {
        if (isTeamChat())
            EventBus.getDefault().post(EventChangeChatTabAction())
        else
            EventBus.getDefault().post(EventChangeChatTabAction())
    }


}
