/*
 * Holds the state behind one chat screen: the current chat, parsed from JSON in the shared
 * intentBigDataInstance field, and a lookup of members by id. initChatChannelPreference must run
 * before createChatMap, and createChatMap before either message builder, because both builders
 * dereference the map with !!. Member events change the current chat's participant list in place.
 * UI actions, errors and analytics are forwarded to the owning fragment or its activity.
 */
package com.prilenix.leads.c_chat.view.chat.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewMembersChatModel
import com.prilenix.leads._base_leadsy.eventbus.chat.EventUpdateChatMembersModel
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageCallBackModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageContainerModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageModel
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessagePubnubModel
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_chat.view.chat.ChatFragment

import io.reactivex.Observable

import kom.raw.keyboard_events.util.KeyUtil
import retrofit2.HttpException
import retrofit2.Response

class ChatModel(
    private val mContext: ChatFragment, private val mApi: Api,
    rxSharedPreferences: RxSharedPreferences
) : BaseChatCoordinatorModel(mContext.activity as RxAppCompatActivity, rxSharedPreferences) {

    /**
     * Null until createChatMap runs. A repeated member id keeps the later member under that key.
     */
    private var mChatMap: LinkedHashMap<String?, ChatMember?>? = null
    var isTeamChat = false
    var shareContentURL: String? = null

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
        // Does nothing while the fragment has no activity, such as after it is detached.
        if (mContext.activity != null) KeyUtil.hideKeyboard(mContext.activity)
    }

    // CHAT CHANNEL
    fun getChat(): Chat {
        return mCurrentChat
    }

    fun getChatChannelId(): String? {
        return mCurrentChat.channelId
    }

    fun initChatChannelPreference() {
        val gson = Gson()
        // The shared field is cleared after parsing, so the same handoff is read only once.
        mCurrentChat = gson.fromJson(intentBigDataInstance, Chat::class.java)
        intentBigDataInstance = ""
    }

    // CHAT MESSAGES
    fun createChatMessages(messages: ArrayList<ChatMessagePubnubModel>): ArrayList<ChatMessageContainerModel> {
        val chatMessages = ArrayList<ChatMessageContainerModel>()

        for (chatMessage in messages) {
            // Messages are kept only when their publisher is a known member. For example, messages
            // from publishers a, b and x, with members a and b, give two containers.
            val chatMember: ChatMember? = mChatMap!![chatMessage.entry?.publisher]

            if (chatMember != null && chatMessage?.entry?.publisher == chatMember.id)
                chatMessages.add(ChatMessageContainerModel(chatMessage, chatMember))
        }

        return chatMessages
    }

    fun createChatMessage(item: ChatMessageCallBackModel): ChatMessageContainerModel {
        // Unlike createChatMessages, an unknown publisher is not dropped here: the container gets
        // a null member.
        val chatMember: ChatMember? = mChatMap!![item.message?.publisher]

        val chatMessageModel = ChatMessageModel(
            item.message?.id,
            item.message?.publisher,
            item.message?.data,
            item.message?.platformType,
            item.message?.type
        )

        // The callback's numeric timetoken is stored in its string form.
        val chatMessageEntryModel =
            ChatMessagePubnubModel(chatMessageModel, item.timetoken.toString())
        return ChatMessageContainerModel(chatMessageEntryModel, chatMember)
    }

    fun createChatMap() {
        val members = mCurrentChat.participants
        // The map is rebuilt from scratch on each call, so members no longer in the chat
        // disappear. Null participants leave the map empty but non-null.
        mChatMap = LinkedHashMap()

        members?.let {
            for (member in members) {
                mChatMap!![member.id] = member
            }
        }
    }

    fun showChatSettings() {
        val gson = Gson()
        // Writes the chat into the same shared field that initChatChannelPreference reads, before
        // the settings screen opens.
        val jsonChat = gson.toJson(mCurrentChat)
        intentBigDataInstance = jsonChat
        mContext.showChatSettings()
    }

    fun updateChatMembers(sendChatUpdateModel: EventNewMembersChatModel) {
        // Participants are replaced only when the event carries a chat, and then become null if
        // its nested data is null. The member map is not rebuilt here, so createChatMap must run
        // again before new members resolve in the message builders.
        val newChat = sendChatUpdateModel.chatListBaseModel
        if (newChat != null) {
            val newMembers = newChat.data?.data?.participants
            mCurrentChat.participants = newMembers
        }
    }

    fun updateMembersStatus(eventNewChatModel: EventUpdateChatMembersModel): ArrayList<ChatMember> {
        val currentChatMembers = mCurrentChat.participants
        val updatedChatMembers = eventNewChatModel.updatedChatMembers

        if (updatedChatMembers != null && currentChatMembers != null) {
            // With 5 current and 3 updated members, indices 0 to 2 are checked. A mismatched id at
            // an index leaves that member's status unchanged.
            val currentChatMembersSize = minOf(currentChatMembers.size, updatedChatMembers.size)
            // Members are matched by position in both lists
            for (index in 0 until currentChatMembersSize) {
                if (currentChatMembers[index].id == updatedChatMembers[index]._id)
                    currentChatMembers[index].status = updatedChatMembers[index].status
            }
        }

        // Returns the same list instance that was just modified, or a new empty list when the chat
        // has no participants.
        return currentChatMembers ?: ArrayList()
    }

    //Retrofit
    fun sendMessage(channelId: String?, messageMap: ChatMessageModel?): Observable<Response<Void>> {
        // Both arguments must be non-null, or !! throws before any request is made. Non-2xx
        // responses become an HttpException, so they reach the subscriber's error path.
        return mApi.sendMessage(tokenAccountInstance, channelId!!, messageMap!!)
                .map { if (it.isSuccessful) it else throw HttpException(it) }
    }

    fun initFirebaseAnalytics(
        event: String,
        vararg paramModels: FireBaseAnalyticsModel
    ) {
        val baseActivity = mContext.activity

        // Analytics are skipped when the fragment is detached or its activity is not a
        // BaseActivity.
        if (baseActivity != null && baseActivity is BaseActivity)
            baseActivity.initFirebaseAnalytics(event, *paramModels)
    }

    fun showDialogContentScreen(title: String?) {
        mContext.showDialogContentScreen(title ?: "")
    }

    /**
     * Read from mCurrentChat on each access, so it follows any later replacement of the chat.
     */
    val ownerID: String?
        get() = mCurrentChat.ownerID
}
