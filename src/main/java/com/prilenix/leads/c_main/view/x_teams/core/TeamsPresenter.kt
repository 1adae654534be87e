/*
 * Drives the teams list screen: it pages through owned teams, then joined teams, and sends the
 * merged list to the view. It also opens a team preview or course route when a notification, event
 * or deep link asked for one. init restores those pending targets into the model, wires the view,
 * starts the first load and subscribes to the view streams, all held in the shared
 * CompositeDisposable. Each load starts with blockUi and showProgress, and every success or error
 * path ends with unblockUi, hideProgress and hideSkeleton, either directly or through getTeam. The
 * model's owned-load-finished flag decides whether the next page request asks for owned or joined
 * teams.
 */
package com.prilenix.leads.c_main.view.x_teams.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawStaticFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

class TeamsPresenter(
    private val mView: TeamsView,
    private val mModel: TeamsModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel), OnLoadMoreListener {

    /**
     * Full-screen progress dialog created once in init with an empty message; it is only shown by
     * openTeamByTeamExpertID.
     */
    private var mDeepLinkPD: RawStaticFullScreenPD

    init {
        mDeepLinkPD = createFullScreenStaticProgressDialog(mModel.activity, "")
    }

    /**
     * The pending targets are copied into the model before initView and the first getTeams, so the
     * first page response can already act on them.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Restore notification / deep link state, then drop it so it is handled only once
        savedInstanceState?.let { bundle ->
            bundle.run {
                // Each value is restored only when its key is present; otherwise the model keeps
                // its own value, and -1 is treated elsewhere as "no team".
                if (containsKey(TeamsScope.NOTIFICATION_TEAM_ID)) {
                    mModel.setNotificationTeamId(getInt(TeamsScope.NOTIFICATION_TEAM_ID))
                }
                if (containsKey(TeamsScope.DEEP_LINK_COURSE_ROUTE)) {
                    // A missing or null list becomes an empty list, so the route check later sees
                    // an empty route instead of null.
                    mModel.setDeepLinkCourseRoute(getParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE) ?: arrayListOf())
                }
                if (containsKey(TeamsScope.EVENT_TEAM_ID)) {
                    mModel.setEventTeamId(getInt(TeamsScope.EVENT_TEAM_ID))
                }
                if (containsKey(TeamsScope.IS_NOTIFICATION_EVENT)) {
                    mModel.setIsNotificationEvent(getBoolean(TeamsScope.IS_NOTIFICATION_EVENT))
                }
                if (containsKey(TeamsScope.IS_EXPERT_EVENT)) {
                    mModel.setIsExpertEvent(getBoolean(TeamsScope.IS_EXPERT_EVENT))
                }
                clear()
            }
        }

        mView.initView(this, mModel)
        getTeams()
        mDisposable.add(respondListener())
        mDisposable.add(respondToClick())
        mDisposable.add(respondToItemClick())

        mModel.addStatisticList("Teams List")
    }

    /**
     * Load-more requests from the view arrive as ints; throttleFirst keeps only the first within
     * 300 ms, so a burst of LOAD_MORE events fetches one page. Null and any other value are
     * ignored.
     */
    private fun respondListener(): Disposable {
        val disposable = mView.listener()
            .throttleFirst(AppScope.DURATION_300, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { i: Int? ->
                run {
                    i?.let {
                        when (i) {
                            AppScope.LOAD_MORE -> {
                                getTeams()
                            }
                        }
                    }
                }
            }
        return disposable
    }

    /**
     * A tapped item opens its preview, never the course route; the announcement chat flag is true
     * only while a notification team id other than -1 is still pending.
     */
    private fun respondToItemClick(): Disposable {
        val disposable = mView.onItemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { item: NewTeamItem ->
                item.let {
                    showTeamPreview(it, mModel.getNotificationTeamId() != -1, false, false)
                }
            }
        return disposable
    }

    /**
     * View clicks are throttled to one per second, so a double tap on a button does not repeat its
     * action.
     */
    private fun respondToClick(): Disposable {
        val disposable = mView.onClicks()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { i: Int? ->
                run {
                    i?.let {
                        when (i) {
                            R.id.iv_refer -> {
                                mModel.starAffiliate()
                            }

                            R.id.iv_close -> {
                                mModel.isInputModeReminder = false
                                mView.hideInputModeReminder()
                            }

                            // Installing the keyboard also dismisses the reminder and saves the
                            // input method id before showing the system input method picker.
                            R.id.mb_actionInstallKeyboard -> {
                                mModel.isInputModeReminder = false
                                mView.hideInputModeReminder()
                                mModel.saveInputMethodId()
                                mModel.showInputMethod()
                            }

                            R.id.tv_btn_create -> {
                                mModel.showWebView(SingletonContext.getString(R.string.CREATE_TEAM_URL))
                            }

                            // Refresh empties the deep link route first, so the reload does not
                            // open the deep-linked team again, then shows the skeleton and reloads
                            // from an empty list.
                            AppScope.SWIPE_REFRESH_ID -> {
                                mModel.setDeepLinkCourseRoute(arrayListOf())
                                mView.showSkeleton()
                                getClearTeamList()
                            }
                        }
                    }
                }
            }
        return disposable
    }

    /**
     * Fetches one team for a deep link after the standard response delay and opens its course
     * route. A null body reports an error only when no deep link route exists, and both paths
     * release the UI that getTeams left blocked.
     */
    private fun getTeam(teamID: Int) {
        mDisposable.add(
            mModel.getTeam(teamID)
                .delay(AppScope.DATA_RESPONSE_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response: Response<NewTeamItem> ->
                        val item = response.body()
                        if (item != null) {
                            showTeamPreview(item, false, true, false)
                        } else if (!mModel.isDeepLinkCourseRouteExist()) {
                            doError(response)
                        }
                        mModel.unblockUi()
                        mView.hideProgress()
                        mView.hideSkeleton()
                    },
                    { throwable: Throwable ->
                        doError(throwable)
                        mModel.unblockUi()
                        mView.hideProgress()
                        mView.hideSkeleton()
                    }
                )
        )
    }

    /**
     * clearTeams must run before getTeams so the reload begins from the first page instead of
     * appending to the old list.
     */
    private fun getClearTeamList() {
        mModel.clearTeams()
        mView.hideRefresh()
        getTeams()
    }

    /**
     * When owned teams are finished, this goes straight to the joined request; otherwise it asks
     * for the next owned page.
     */
    private fun getTeams() {
        mModel.blockUi()
        mView.showProgress()

        if (mModel.isOwnedTeamsLoadFinished()) {
            getTeamsJoined()
        } else {
            mDisposable.add(
                mModel.newTeams()
                    .delay(AppScope.DATA_RESPONSE_DELAY, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                        { response: Response<ArrayList<NewTeamItem>> ->
                            val teams = response.body()
                            if (teams != null) {
                                // The counter adds up every owned team loaded so far across pages.
                                mModel.mCountTeamsStartedLoad = mModel.mCountTeamsStartedLoad + teams.size
                                mModel.createSortedOrgs(teams)
                                mModel.setIsTeamsAllLoaded(TeamsScope.TEAMS_PAGE_SIZE == teams.size)
                                mView.updateByDefaultTeams(mModel, mModel.getTeams(), true)
                                mView.setIsLoaded(true)
                                // With a page size of 20, a 20-item page means more owned teams
                                // may follow, so the flag stays false and loading stops here. A
                                // 7-item page marks owned teams finished and asks for joined teams
                                // in the same load.
                                if (TeamsScope.TEAMS_PAGE_SIZE == teams.size && mModel.mCountTeamsStartedLoad != 0) {
                                    mModel.setOwnedTeamsLoadFinished(false)

                                    // The pending notification or event team is opened only after
                                    // the list has been updated, so getTeamById can look it up in
                                    // the loaded teams.
                                    if (mModel.getNotificationTeamId() != -1 || mModel.getEventTeamId() != -1) openTeamByNotificationId()

                                    if (mModel.isDeepLinkCourseRouteExist()) {
                                        // The team id is resolved from the route and the route is
                                        // marked shown before getTeam runs; getTeam then unblocks
                                        // the UI.
                                        mModel.getDeepLinkTeamID(mModel.getDeepLinkCourseRoute()).run {
                                            mModel.setDeepLinkTeamShowComplete(mModel.getDeepLinkCourseRoute())
                                            getTeam(this)
                                        }
                                    } else {
                                        mModel.unblockUi()
                                        mView.hideProgress()
                                        mView.hideSkeleton()
                                    }

                                } else {
                                    mModel.setOwnedTeamsLoadFinished(true)
                                    getTeamsJoined()
                                }
                            } else {
                                // A null body resets the flag, so the next load tries owned teams
                                // again; no error is reported here, unlike the joined request.
                                mModel.setOwnedTeamsLoadFinished(false)
                                mModel.unblockUi()
                                mView.hideProgress()
                                mView.hideSkeleton()
                            }
                            // Runs after every successful owned response, whether or not it had a
                            // body, but not on error.
                            initFirstLoadState()
                        },
                        { throwable: Throwable ->
                            mModel.unblockUi()
                            mView.hideProgress()
                            mView.hideSkeleton()
                            doError(throwable, 38)
                        }
                    )
            )
        }
    }

    /**
     * Turns off the view's preload state one second later, on the main thread.
     */
    private fun initFirstLoadState() {
        mDisposable.add(
            Observable.just(true).delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { mView.disablePreloadState() }
        )
    }

    /**
     * Unlike the owned request, this one adds no response delay.
     */
    private fun getTeamsJoined() {
        mDisposable.add(
            mModel.newJoinedTeams()
                .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    { response: Response<ArrayList<NewTeamItem>> ->
                        val teams = response.body()
                        if (teams != null) {
                            mModel.mCountJoinedTeamsStartedLoad = mModel.mCountJoinedTeamsStartedLoad + teams.size
                            mModel.createSortedOrgs(teams)
                            mModel.setIsJoinedTeamsAllLoaded(TeamsScope.TEAMS_PAGE_SIZE == teams.size)
                            if (mModel.mCountJoinedTeamsStartedLoad == 0) mModel.mCountTeamsStartedLoad
                        } else {
                            // A null body marks joined teams as not all loaded and reports the
                            // error, but the view is still refreshed and pending targets are still
                            // handled below.
                            mModel.setIsJoinedTeamsAllLoaded(false)
                            doError(response)
                        }
                        // false tells the view this update came from the joined request; true is
                        // passed on the owned path.
                        mView.updateByDefaultTeams(mModel, mModel.getTeams(), false)
                        mView.setIsLoaded(mModel.mIsNeedJoinedLoadMore)
                        if (mModel.getNotificationTeamId() != -1 || mModel.getEventTeamId() != -1) openTeamByNotificationId()
                        if (mModel.isDeepLinkCourseRouteExist()) {
                            mModel.getDeepLinkTeamID(mModel.getDeepLinkCourseRoute()).run {
                                mModel.setDeepLinkTeamShowComplete(mModel.getDeepLinkCourseRoute())
                                getTeam(this)
                            }
                        } else {
                            mModel.unblockUi()
                            mView.hideProgress()
                            mView.hideSkeleton()
                        }
                    },
                    { throwable: Throwable ->
                        mModel.unblockUi()
                        mView.hideProgress()
                        mView.hideSkeleton()
                        doError(throwable, 38)
                    }
                )
        )
    }

    /**
     * Shows the progress dialog, which dismisses itself after 1500 ms, and opens the team.
     * Notification events always set the announcement chat flag. The notification id is then
     * cleared, so a later page load does not reopen the team.
     */
    fun openTeamByTeamExpertID(teamID: Int, isAvatar: Boolean, isNotificationEvent: Boolean) {
        showProgressDialogAutoDismiss(mDeepLinkPD, AppScope.DURATION_1500)
        if (isNotificationEvent) showTeamPreview(mModel.getTeamById(teamID), true, false, isNotificationEvent)
        else showTeamPreview(mModel.getTeamById(teamID), isAvatar, false, isNotificationEvent)

        mModel.setNotificationTeamId(-1)
    }

    /**
     * The event team takes priority over the notification team, and expert events open with the
     * announcement chat flag. Callers only call this when one of the ids is not -1, so in the else
     * branch the notification id is set. Both ids are cleared afterwards, so the preview opens
     * only once.
     */
    private fun openTeamByNotificationId() {
        val notificationTeamId = mModel.getNotificationTeamId()
        val eventTeamId = mModel.getEventTeamId()
        val isNotificationEvent = mModel.isNotificationEvent()
        if (eventTeamId != -1) {
            if (mModel.isExpertEvent()) showTeamPreview(mModel.getTeamById(eventTeamId), true, false, isNotificationEvent)
            else showTeamPreview(mModel.getTeamById(eventTeamId), false, false, isNotificationEvent)
        } else {
            showTeamPreview(mModel.getTeamById(notificationTeamId), notificationTeamId != -1, false, isNotificationEvent)
        }

        mModel.setNotificationTeamId(-1)
        mModel.setEventTeamId(-1)
    }

    /**
     * A null team, for example when the id is not in the loaded list, is silently ignored.
     * needToShowCourse picks the course route with the deep link route over the plain preview.
     */
    private fun showTeamPreview(team: NewTeamItem?, needToShowAnnouncementChat: Boolean, needToShowCourse: Boolean, isNotificationEvent: Boolean) {
        if (team != null) {
            if (needToShowCourse) mModel.showTeamRoute(team, mModel.getDeepLinkCourseRoute()) else mModel.showTeamPreview(team, needToShowAnnouncementChat, isNotificationEvent)
        }
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    /**
     * Same paging path as LOAD_MORE from the view stream, but without the 300 ms throttle.
     */
    override fun onLoadMore() {
        getTeams()
    }
}
