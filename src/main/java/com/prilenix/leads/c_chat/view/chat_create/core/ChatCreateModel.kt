/*
 * Holds the state and API calls of the chat-creation screen and passes error display back to its
 * fragment. It fetches organization members page by page, searches them by query, and creates a
 * chat or adds members to an existing one. It keeps the last paging result, the accumulated member
 * list, the current chat and the search query. Call setPaging after each page so the next request
 * asks for the following page. Call setMembers before addMembers, and setChat with a non-null chat
 * before getAddMembersToChat.
 */
package com.prilenix.leads.c_chat.view.chat_create.core

import android.app.Activity
import android.content.Intent
import android.widget.EditText

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.pubnub.BaseChatCoordinatorModel
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatCreateRetrofitModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrgMembersItemModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationPossibleMembers
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment
import com.prilenix.leads.c_chat.view.chat_create.dagger.ChatCreateScope

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

/**
 * The fragment must already be attached to an RxAppCompatActivity when this is constructed, or the
 * cast of its activity fails.
 */
class ChatCreateModel(context: ChatCreateFragment, private val mApi: Api,
                      rxSharedPreferences: RxSharedPreferences)
    : BaseChatCoordinatorModel(context.activity as RxAppCompatActivity, rxSharedPreferences) {


    private val mContext: ChatCreateFragment = context
    var chatCreateIdentity: Int = 0
    private var mPaging: PagingModel? = null
    private var organizationDetails: ArrayList<OrgMembersItemModel>? = null
    var searchQuery: String? = null
    private var mChat: Chat? = null
    var newChatId: String? = null


    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun finishAddMembersToChatActivity() {
        // The null-activity checks here and below skip the work when the fragment is no longer
        // attached.
        if (mContext.activity != null) {
            onBackPressedActivity()
        }
    }
    fun finishCreateChatActivity() {
        if (mContext.activity != null) {
            // The caller receives RESULT_OK and newChatId under NEW_CHAT_ID, and that id is null
            // if it was never set.
            val returnIntent = Intent()
            returnIntent.putExtra(ChatCreateScope.NEW_CHAT_ID, newChatId)
            mContext.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            mContext.requireActivity().finish()
        }
    }
    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity)
        }
    }
    fun requestFocus(mSearchField: EditText?) {
        KeyUtil.showSoftKeyboard(mContext.activity, mSearchField)
    }
    fun getObservableOrgMembers(): Observable<Response<OrganizationPossibleMembers>> {
        // The page number comes from the last stored paging. With none it is FIRST_PAGE; with
        // pageNo 2 it is 3.
        return mApi.getObservableOrgMembers(
                tokenAccountInstance,
                if (mPaging == null) AppScope.FIRST_PAGE else mPaging!!.pageNo + 1,
                AppScope.LIST_ITEMS_SIZE,
                null)
    }
    /**
     * The search always asks for the first page and leaves mPaging unchanged. A null or empty
     * query is sent as "". Otherwise the query is trimmed of leading and trailing characters at or
     * below a space, so " ann\n" becomes "ann".
     */
    fun getChatMemberByEmail(): Observable<Response<OrganizationPossibleMembers>> {
        return mApi.getObservableOrgMembers(
                tokenAccountInstance,
                AppScope.FIRST_PAGE,
                AppScope.LIST_ITEMS_SIZE,
                if(!RawTextUtils.isEmpty(searchQuery)) searchQuery!!.trim({ it <= ' ' }) else "")
    }
    fun getNewChat(velcroIds: ArrayList<String>?): Observable<Response<ChatBaseModel>> {
        return mApi.getNewChat(tokenAccountInstance, ChatCreateRetrofitModel(velcroIds))
    }
    fun getAddMembersToChat(velcroIds: ArrayList<String>?): Observable<Response<ChatBaseModel>> {
        // setChat must have stored a non-null chat first, or the !! throws.
        return mApi.getAddMembersToChat(tokenAccountInstance, mChat!!.id, ChatCreateRetrofitModel(velcroIds))
    }
    fun setMembers(organizationDetails: ArrayList<OrgMembersItemModel>?) {
        this.organizationDetails = organizationDetails
    }
    fun addMembers(organizationDetails: ArrayList<OrgMembersItemModel>?) {
        // This does nothing when setMembers has not yet stored a list. It throws if a list exists
        // but the argument is null.
        this.organizationDetails?.addAll(organizationDetails!!)
    }
    fun getOrganizationDetails(): ArrayList<OrgMembersItemModel>? {
        return organizationDetails
    }
    fun setPaging(paging: PagingModel?) {
        mPaging = paging
    }
    /**
     * A null input gives an empty list. Otherwise there is one id string per checked member, in
     * input order.
     */
    fun getArrayID(checkedMembers: ArrayList<OrgMembersItemModel>?): ArrayList<String> {
        val arrayList = ArrayList<String>()
        if (checkedMembers != null) {
            for (item in checkedMembers) {
                arrayList.add(item.accountID.toString())
            }
        }
        return arrayList
    }
    fun setChat(chat: Chat?) {
        this.mChat = chat
    }
    fun deleteExistingMembers(organizationMembers: ArrayList<OrgMembersItemModel>): ArrayList<OrgMembersItemModel> {
        // Members are removed from a copy while the original is iterated, which avoids modifying
        // the list being looped over. Each participant removes at most one member with the same
        // nickname, and empty nicknames never match. For participants [a] and members [a, b, a],
        // the result is [b, a].
        val organizationMembersNew = ArrayList(organizationMembers)
        if (mChat != null) {
            val participants = mChat!!.participants
            if (participants != null && participants.isNotEmpty()) {
                for (item in participants) {
                    val id = item.nickname
                    if (RawTextUtils.isEmpty(id))
                        continue
                    for (member in organizationMembers) {
                        val memberNickname = member.getNickname()
                        if (RawTextUtils.isEmpty(memberNickname))
                            continue
                        if (memberNickname == id) {
                            organizationMembersNew.remove(member)
                            break
                        }
                    }
                }
            }
        }
        return organizationMembersNew
    }
}
