/*
 * Drives the affiliate preview screen by restoring the event from saved state, binding the view to
 * the model and reacting to item clicks. The tracking button branches on the event's state type to
 * open the team chat, open the team, or just resolve the event. Resolving posts a now-what action
 * and, on HTTP 200, broadcasts EventChanged and leaves the screen. Every subscription is added to
 * the shared CompositeDisposable. A progress dialog created once in the constructor is shown and
 * hidden around the action request.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.core

import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.event.EventChanged
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatListBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.util.ArrayList

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

class AffiliatePreviewPresenter(
    private val mView: AffiliatePreviewView,
    private val mModel: AffiliatePreviewModel,
    schedulers: RxSchedulers, disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {
    private val mProgressDialogLoad : RawGIFPD
    init {
        // Built from the model's activity at construction, before init runs, so showProgress and
        // hideProgress can use it at any time.
        mProgressDialogLoad = createProgressDialog(mModel.activity)
    }
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null){
            if (savedInstanceState.containsKey(AppScope.EVENT_OBJECT)){
                // From API 33 the typed getParcelable overload is used; older versions fall back
                // to the untyped one.
                mModel.event = if (Build.VERSION.SDK_INT >= 33){
                    savedInstanceState.getParcelable(AppScope.EVENT_OBJECT,
                        EventsItem::class.java)
                } else {
                    savedInstanceState.getParcelable(AppScope.EVENT_OBJECT)
                }
                // Every entry is removed once the event is read, so this bundle no longer carries
                // the event.
                savedInstanceState.clear()
            }
        }
        // initView runs after the event is restored so the view sees it, and clicks are subscribed
        // only after that.
        mView.initView(mModel)
        mDisposable.add(respondToClick())
    }


    private fun respondToClick(): Disposable {
        return mView
            .itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer ->
                when {
                    integer == R.id.btn_viewContact -> mModel.showContact()
                    integer == R.id.iv_home -> mModel.onBackPressedActivity()

                    // With no event the tracking button does nothing. Unlisted types take the same
                    // resolve path as the listed acknowledgement types.
                    integer == R.id.btn_tracking_action -> if (mModel.event != null) {
                            when (mModel.event?.state?.type) {
                                "TeamChatStartedByOwner" -> {
                                    // On the chat path the event is resolved only after the
                                    // matching chat is found and opened.
                                    showChat()
                                }
                                "TeamMemberAdded", "AffiliatePastDue", "NewAffiliate", "AffiliateNotice", "TeamMemberRemoved" -> {
                                    Timber.d("GOT IT")
                                    actionDone(mModel.event)
                                }
                                "TeamContentAdded" -> {
                                    showContent()
                                }
                                else -> {
                                    Timber.d("GOT IT")
                                    actionDone(mModel.event)
                                }
                            }
                    }
                }

            }
    }

    private fun showChat() {
        mView.showProgress()
        mDisposable.add(mModel.chatList
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response: Response<ChatListBaseModel> ->
                if (response.body() != null) {
                    val responseChatListBaseModel = response.body()
                    // A body with no data, or a missing event, ends silently apart from hiding the
                    // progress. A missing body goes to doError with the response.
                    if (responseChatListBaseModel?.data != null) {
                        if (mModel.event != null) {
                            val teamId = mModel.event?.state?.params?.teamId
                            // The team id from the event parameters is matched against chat ids.
                            // If there is no team id or no match, an error text is shown and the
                            // event stays unresolved.
                            if (!RawTextUtils.isEmpty(teamId)) {
                                val chatById =
                                    mModel.getChatById(responseChatListBaseModel.data.getData(), teamId ?: "")
                                if (chatById != null) {
                                    mModel.showChatActivity(chatById)
                                    actionDone(mModel.event)
                                } else {
                                    doError("Team error: 1111")
                                }
                            } else {
                                doError("Team error: 1112")
                            }
                        }
                    }
                } else {
                    doError(response)
                }
                mView.hideProgress()
            }) { e: Throwable? ->
                mView.hideProgress()
                doError(e)
            })
    }

    /**
     * combineLatest waits until both team requests have emitted before merging them. An error from
     * either request goes to doError, and no progress is shown on this path.
     */
    private fun showContent() {
        mDisposable.add(
            Observable.combineLatest(
                mModel.getOwnerTeam(),
                mModel.getJoinedTeams(),
                // Owner team first, followed by the joined teams
                BiFunction<Response<Team>, Response<ArrayList<Team>>, ArrayList<Team>> { ownerTeamResponse, joinedTeams ->
                    val ownerTeam: Team? = ownerTeamResponse.body()
                    val allTeams: ArrayList<Team>? = joinedTeams.body()
                    val finalArray: ArrayList<Team> = ArrayList<Team>()
                    // Example: owner team A and joined teams [B, C] give [A, B, C]. If both bodies
                    // are null the list is empty and the lookup below fails.
                    if(ownerTeam != null && allTeams != null){
                        finalArray.add(ownerTeam)
                        finalArray.addAll(allTeams)
                    } else if(ownerTeam != null){
                        finalArray.add(ownerTeam)
                    } else if(allTeams != null){
                        finalArray.addAll(allTeams)
                    }
                    finalArray
                })
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ teams: ArrayList<Team> ->
                    if (mModel.event != null) {
                        val teamId = mModel.event?.state?.params?.teamId
                        // A null team id becomes an empty string, which matches only a team whose
                        // id is empty. Opening the team does not resolve the event.
                        val teamByID = mModel.getTeamByID(teams, teamId ?: "")
                        if (teamByID != null) {
                            mModel.showTeam(teamByID)
                        } else {
                            doError("Team error: 1113")
                        }
                    }
                }) { e: Throwable? ->
                    doError(e)
                })
    }

    private fun actionDone(event: EventsItem?) {
        if(event != null){
            // With no next state the event is dismissed with no parameters. Otherwise it is
            // resolved to that next state, with the account email timestamp and 86400 as
            // parameters.
            if (RawTextUtils.isEmpty(event.getCesfNextState())) {
                postNowWhatAction(event, "UserDismissed", null)
            } else {
                postNowWhatAction(
                    event,
                    "ResolveState",
                    EventActionParameters(
                        mModel.accountEmailTimestampInstance,
                        event.getCesfNextState(),
                        86400
                    )
                )
            }
        }
    }

    private fun postNowWhatAction(
        event: EventsItem, actionKey: String,
        actionParameters: EventActionParameters?
    ) {
        showProgress()
        mDisposable.add(
            mModel
                .postNowWhatAction(event.id, actionKey, actionParameters)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread()).subscribe({ response ->
                    if (response.code() == 200) {
                        // Only status 200 counts as success. Any other code, including other 2xx
                        // codes, goes to doError and the screen stays open.
                        EventBus.getDefault().post(EventChanged())
                        mModel.onBackPressedActivity()
                    } else {
                        doError(response)
                    }
                    hideProgress()
                }) { e ->
                    doError(e)
                    hideProgress()
                })
    }

    private fun showProgress() {
        // The guard avoids calling show on a dialog that is already visible.
        if(!mProgressDialogLoad.isShowing){
            mProgressDialogLoad.show()
        }
    }

    private fun hideProgress() {
        // Hides both the view's own progress, which showChat uses, and the dialog, so the
        // indicator from either path is cleared.
        mView.hideProgress()
        if (mProgressDialogLoad.isShowing){
            mProgressDialogLoad.dismiss()
        }
    }
}
