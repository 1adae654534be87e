/*
 * Drives the team content screen: it restores the mode flags into the model, loads teams, and maps
 * view event streams to model actions. In owner mode it loads the owner team and shared content
 * together; otherwise it loads joined teams after a fixed delay. Both paths block the UI and show
 * progress first, then undo that on success and on error. A team click opens its preview with
 * sharedContent false, while a shared row click opens the model's stored organization with
 * sharedContent true. Results from other screens either pass a shared link back to the caller or
 * trigger reloads.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.TeamContentScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

class TeamContentPresenter(private val mView: TeamContentView, private val mModel: TeamContentModel, schedulers: RxSchedulers, disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        savedInstanceState?.let {
            // SHOW_SHARED_CONTENT is only read when OWNER_TEAM is present; FROM_CHAT_SHARED is
            // read on its own.
            if (it.containsKey(TeamContentScope.OWNER_TEAM)){
                mModel.isOwnerTeams = it.getBoolean(TeamContentScope.OWNER_TEAM)
                if(it.containsKey(TeamContentScope.SHOW_SHARED_CONTENT)){
                    mModel.isNeedToOpenSharedContent = it.getBoolean(TeamContentScope.SHOW_SHARED_CONTENT)
                }
            }
            if(it.containsKey(TeamContentScope.FROM_CHAT_SHARED)){
                mModel.isFromChat = it.getBoolean(TeamContentScope.FROM_CHAT_SHARED)
            }
            // Clearing the bundle means a later init with this same Bundle object finds no keys
            // and keeps the model defaults.
            it.clear()
        }
        // The view is initialized with the model before loading and subscribing, so the update
        // calls and event streams below have a view to work on.
        mView.initView(mModel)
        getTeams()
        mDisposable.add(respondToClick())
        mDisposable.add(respondToItemClick())
        mDisposable.add(respondToSharedItemClick())
    }

    private fun respondToItemClick(): Disposable {
        return mView
            .onItemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { organization: Team -> showTeamPreview(organization) }
    }

    private fun respondToSharedItemClick(): Disposable {
        return mView
            .onSharedItemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { model: SharedContentModel? -> getShowSharedContentSections() }
    }

    /**
     * throttleFirst handles only the first event in each DURATION_1000 millisecond window, so a
     * quick double tap acts once.
     */
    private fun respondToClick(): Disposable {
        return mView.onClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer: Int? ->
                when (integer) {
                    R.id.iv_home -> {
                        mModel.onBackPressedActivity()
                        return@subscribe
                    }
                    R.id.tv_btn_create -> {
                        mModel.showWebView(SingletonContext.getString(R.string.CREATE_TEAM_URL))
                        return@subscribe
                    }
                    // The FAB does nothing for owners; startTeamJoin checks the same flag again.
                    R.id.fab_recycler_action -> {
                        if(!mModel.isOwnerTeams){
                            startTeamJoin()
                        }
                        return@subscribe
                    }
                    // A swipe refresh shows the skeleton and then reloads through
                    // getFirstPowerUpsList.
                    AppScope.SWIPE_REFRESH_ID -> {
                        mView.showSkeleton()
                        getFirstPowerUpsList()
                    }
                }
            }
    }

    private fun getTeams(): Unit? {
        mModel.blockUi()
        mView.showProgress()
        if(mModel.isOwnerTeams){
        // combineLatest fires once both requests have emitted. The combiner returns an inner
        // Observable: just(true) if either body is present and empty if both are null.
        // defaultIfEmpty then turns the empty case into false, so the UI update is skipped but the
        // success handler still hides progress. Example: team body null and list present gives
        // doError for the team response, the list is stored, and the view shows whatever mTeams
        // already held.
        mDisposable.add(
            Observable.combineLatest(mModel.getOwnerTeam(), mModel.getSharedContent()
            ) { contentsResponse: Response<Team>, sharedContentResponse: Response<ArrayList<SharedContentModel>>->
                    val team: Team? = contentsResponse.body()
                    val list: ArrayList<SharedContentModel>? = sharedContentResponse.body()
                    if(team != null || list != null){

                        if(team != null){
                            mModel.organization = team
                            mModel.createSortedOrg(team)
                        } else doError(contentsResponse)

                        if(list != null) mModel.createSharedContent(list)
                        else doError(sharedContentResponse)
                        return@combineLatest Observable.just(true)
                    } else {
                        doError(contentsResponse)
                        doError(sharedContentResponse)
                        return@combineLatest Observable.empty<Boolean>()
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { signal -> signal.defaultIfEmpty(false) }
                .flatMap { loaded ->
                    if (!loaded) return@flatMap Observable.just(true)
                    // true marks these as owner teams for the view.
                    mView.updateByDefaultTeams(mModel, mModel.getTeamOwnerOrJoined(), true)
                    // The header row is shown only when at least one shared item loaded; null
                    // removes it.
                    if(mModel.getSharedContentList().size > 0){
                        mView.updateSharedContent(mModel.getSharedContentHEADER())
                    } else {
                        mView.updateSharedContent(null)
                    }
                    val sharedContentItem: SharedContentModel? = mView.getSharedContentItem()
                    // Shared content opens automatically only when requested and when the view
                    // already has the header item set just above.
                    if(mModel.isNeedToOpenSharedContent && sharedContentItem != null){
                        getShowSharedContentSections()
                    }
                    Observable.just(true)
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mModel.unblockUi()
                    mView.hideProgress()
                    mView.hideSkeleton()
                }, { e ->
                    mModel.unblockUi()
                    mView.hideProgress()
                    mView.hideSkeleton()
                    doError(e)
                })
            )
        } else {
            // This path waits DATA_RESPONSE_DELAY milliseconds before the response is handled.
            mDisposable.add(mModel.getJoinedTeams()
                .delay(AppScope.DATA_RESPONSE_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    it.body()?.let { teams ->
                        mModel.createSortedOrgs(teams)
                        mView.updateByDefaultTeams(mModel, mModel.getTeamOwnerOrJoined(), false)
                    }
                    // A null body is reported but still passed on, so the success handler runs and
                    // hides progress.
                    if (it.body() == null) doError(it)
                    Observable.just(it)
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mModel.unblockUi()
                    mView.hideProgress()
                    mView.hideSkeleton()
                }, { e ->
                    mModel.unblockUi()
                    mView.hideProgress()
                    mView.hideSkeleton()
                    doError(e, 38)
                })
            )
        }
        return Unit
    }

    /**
     * Resets the flag on the clicked Team object itself before opening it, since the same object
     * may have been opened as shared content earlier.
     */
    private fun showTeamPreview(organization: Team?){
        organization?.let {
            it.sharedContent = false
            mModel.showTeamPreview(it)
        }
    }

    private fun getShowSharedContentSections(){
        // Does nothing while organization is null, which is the case in joined mode or before the
        // owner team loads.
        mModel.organization?.let {
            it.sharedContent = true
            mModel.showTeamPreview(it)
        }
    }

    private fun showChatHistory(contentURL: String?){
        mModel.showChatHistory(contentURL)
    }

    /**
     * hideRefresh runs right after getTeams starts its asynchronous request, not when the data
     * arrives.
     */
    public fun getFirstPowerUpsList(): Unit? {
        getTeams()
        mView.hideRefresh()
        return Unit
    }

    public fun startTeamJoin(){
        if(!mModel.isOwnerTeams){
            mModel.startJoinTeamFragment()
        }
    }

    private fun updateTeamChooserJoin(){
        getTeams()
    }

    /**
     * A result carrying CONTENT_SHARE_LINK is passed straight back to this screen's caller. Any
     * other OK result reloads, and codes 119 and 117 add more reloads. Example: 117 runs getTeams
     * three times, once through getFirstPowerUpsList, once through updateTeams and once through
     * updateTeamChooserJoin, and each adds its own subscription.
     */
    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        if(resultCode == Activity.RESULT_OK){
            if(data != null && data.extras != null && data.extras!!.containsKey(AppScope.CONTENT_SHARE_LINK)){
                showChatHistory(data.extras!!.getString(AppScope.CONTENT_SHARE_LINK))
            } else {
                getFirstPowerUpsList()
                when(requestCode){
                    119 -> updateTeamChooserJoin()
                    117 -> {
                        updateTeams()
                        updateTeamChooserJoin()
                    }
                }
            }
        }
    }

    private fun updateTeams(){
        getFirstPowerUpsList()
    }

    public fun scrollOnResume(){
        mView.scrollOnResume()
    }
}
