/*
 * Backs the affiliate preview screen by holding the current event and turning presenter requests
 * into API calls or navigation on the owning fragment. Error display is forwarded to the fragment.
 * Network calls go to one of two APIs obtained from the holder and use the inherited account
 * token. Chats and teams are looked up by id in lists the presenter has already fetched, and a
 * chosen chat is stored as JSON before the fragment opens its screen.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatListBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.BaseEventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response

class AffiliatePreviewModel(private val mContext: AffiliatePreviewFragment,
                            apiHolder: APIServiceHolder,
                            rxSharedPreferences: RxSharedPreferences
) : BaseActionModel((mContext.activity as RxAppCompatActivity),rxSharedPreferences) {

    /**
     * Both API references are filled in init; every later !! on them throws if the holder returned
     * null.
     */
    private var mApiEastus: EastusApi? = null
    private var mApi: Api? = null
    /**
     * Set by the presenter from saved state; while it is null, the contact, chat and team actions
     * pass or find nothing.
     */
    var event: EventsItem? = null

    init {
        mApi = apiHolder.apiInigo()
        mApiEastus = apiHolder.apiEastus()
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun showContact() {
        mContext.gotoContactDetails(event?.state?.contactId)
    }

    fun postNowWhatAction(
        eventID: Int?,
        actionKey: String?,
        actionParameters: EventActionParameters?,
    ): Observable<Response<Void>> {
        // Non-null parameters go to the full action endpoint with the token as it is. Null
        // parameters go to the acknowledgement endpoint with a Bearer-prefixed token and a body
        // built only from the email timestamp. A null actionKey throws in either branch.
        return if (actionParameters != null) {
            mApiEastus!!.postNowWhatAction(
                tokenAccountInstance,
                accountEmailTimestampInstance, eventID, actionKey!!, actionParameters
            )
        } else {
            val baseEventActionParameters = BaseEventActionParameters(accountEmailTimestampInstance)
            mApiEastus!!.postNowWhatActionGotIt(
                "Bearer $tokenAccountInstance",
                accountEmailTimestampInstance, eventID, actionKey!!, baseEventActionParameters
            )
        }
    }

    fun showWebView(url: String?) {
        mContext.showWebView(url)
    }

    val chatList: Observable<Response<ChatListBaseModel>>
        get() = mApi!!.getChatList(tokenAccountInstance)

    fun getOwnerTeam(): Observable<Response<Team>> {
        return mApiEastus!!.getOwnTeam("Bearer $tokenAccountInstance", getAccountId(), getOrganizationId())
    }


    fun getJoinedTeams(): Observable<Response<ArrayList<Team>>> {
        return mApiEastus!!.getJoinedTeams(
            "Bearer $tokenAccountInstance",
            getAccountId(),
            getOrganizationId()
        )
    }

    /**
     * Linear scan that keeps the last chat whose id equals chatID, so duplicates resolve to the
     * last one; a null list, an empty list or no match gives null.
     */
    fun getChatById(chats: ArrayList<Chat>?, chatID: String): Chat? {
        var chatByID: Chat? = null
        if(chats != null){
            for(chat in chats){
                if(chat.id == chatID){
                    chatByID = chat
                }
            }
        }
        return chatByID
    }

    fun showChatActivity(chat: Chat?) {
        // The chat is stored as JSON before the fragment opens the chat screen, and a null chat is
        // serialized too.
        setIntentBigDataInstance(Gson().toJson(chat))
        mContext.showChatActivity()
    }

    /**
     * Same last-match scan as getChatById, but the list must be non-null.
     */
    fun getTeamByID(teams: ArrayList<Team>, teamId: String): Team? {
        var teamByID: Team? = null
        for(team in teams){
            if(team.teamId == teamId){
                teamByID = team
            }
        }
        return teamByID
    }

    fun showTeam(teamByID: Team?) {
        mContext.showTeamActivity(teamByID)
    }

}
