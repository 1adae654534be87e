/*
 * Drives the team course list screen. init reads the team id and deep-link route from the bundle,
 * builds the view, loads the first page, and subscribes to the refresh, load-more and
 * landing-click streams. Each page load blocks the UI and shows progress. When a deep-link route
 * is pending, it then chains into getCourse or getLesson, and an empty course result falls through
 * to getHiddenLesson. Each chain ends by unblocking the UI and hiding the progress, refresh
 * spinner and skeleton, and all subscriptions go into mDisposable.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.core

import android.os.Bundle
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.rx.RxSchedulers
import timber.log.Timber

class TeamCoursesPresenter(private val mView: TeamCoursesView, val mModel: TeamCoursesModel,
                           schedulers: RxSchedulers, disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {



    public  override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A team id is required; without it the model's onBackPressedActivity is called and the
        // deep-link route is never read.
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.TEAM_ID)) {
            mModel.setTeamID(savedInstanceState.getInt(TeamPreviewPagerScope.TEAM_ID))
            if (savedInstanceState.containsKey(TeamsScope.DEEP_LINK_COURSE_ROUTE)) {
                mModel.deepLinkCourseRoute = savedInstanceState.getParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE)
                    ?: java.util.ArrayList()
            }

            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }
        // The view gets the model before the first getCourses so that setCourses and setIsLoaded
        // have a target.
        mView.initView(mModel)
        getCourses()

        mDisposable.add(respondListener())
        mDisposable.add(respondLandingClicks())
    }

    private fun respondListener(): Disposable {
        // throttleFirst drops any event that arrives within DURATION_1000 ms of the last one
        // passed on, so a double swipe or repeated load-more starts one request.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer ->
                when {
                    integer == AppScope.SWIPE_REFRESH_ID -> {
                        mView.hideRefresh()
                        // Resets the paging, shows an empty list and flags the list as not last,
                        // then loads page 0 again.
                        mModel.clearData()
                        mView.setCourses(java.util.ArrayList())
                        mView.setIsLoaded(mModel.mIsLast)
                        getCourses()
                    }
                    integer == AppScope.LOAD_MORE -> {
                        // Loads the page at the model's current index, which increasePage advanced
                        // after the last success.
                        getCourses()
                    }
                }
            }
    }

    private fun getCourses() {
        mModel.blockUi()
        mView.showProgress()
        // The skeleton appears only while no cards are held, which means the first page or the
        // first page after a refresh.
        if (mModel.cards.size == 0) {
            mView.showSkeleton()
        }
        mDisposable.add(mModel.getApiCourses().subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ result ->
                if (result.body() != null) {
                    // The raw page size is compared before hidden cards are removed; with a limit
                    // of 20, a page of 20 with 3 hidden shows 17 but is not last.
                    if (result.body()!!.size < TeamCoursesScope.CARD_LIMIT) {
                        mModel.setIsLastPage(true)
                    } else {
                        mModel.setIsLastPage(false)
                    }
                    mModel.addCourses(mModel.deleteHidedCourses(result.body()!! ))
                    mModel.increasePage()
                    mView.setCourses(mModel.cards)
                    mView.setIsLoaded(mModel.mIsLast)
                    val deepLinkCourse = mModel.deepLinkCourseRoute
                    val lastId = mModel.getDeepLinkRouteID(mModel.deepLinkCourseRoute)

                    // With a pending route the UI stays blocked and the progress stays up until
                    // the chained request finishes; identity "CourseID" uses the course endpoint,
                    // any other identity the lesson endpoint.
                    if (mModel.isDeepLinkCourseRouteExist() && lastId != -1) {
                        if (mModel.getDeepLinkRouteIdentity(lastId, deepLinkCourse) == "CourseID") {
                            getCourse(lastId)
                        } else {
                            getLesson(lastId)
                        }
                    } else {
                        mModel.unblockUi()
                        hideProgress()
                        mView.hideSkeleton()
                    }
                } else {
                    doError(result)
                    mModel.unblockUi()
                    hideProgress()
                    mView.hideSkeleton()
                }
            }, { error ->
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
                doError(error)
            })
        )
    }

    private fun getCourse(lastId: Int) {
        mDisposable.add(mModel.getCourse(lastId).subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ result ->
                if (result.body() != null) {
                    // An empty result is retried as a hidden lesson, using the route's LessonID,
                    // or -1 when the route has none.
                    if (result.body()!!.size > 0) {
                        for (card in result.body()!!) {
                            // Only the card whose id matches the route target is opened; the
                            // model's updated route is stored before it is shown.
                            if (card.id == lastId) {
                                mModel.deepLinkCourseRoute = mModel.setDeepLinkCourseShowComplete(lastId, mModel.deepLinkCourseRoute)
                                mModel.showTeamCourse(card, mModel.deepLinkCourseRoute)
                            } else {
                                Timber.d("----")
                            }
                        }
                    } else{
                        getHiddenLesson(mModel.getLessonID(mModel.deepLinkCourseRoute))
                    }
                } else {
                    doError(result)
                }
                // Runs after both success and an error response, so the chain ends unblocked
                // either way.
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
            }, { error ->
                doError(error)
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
            })
        )
    }

    private fun getLesson(lastId: Int) {
        mDisposable.add(mModel.getLesson(lastId).subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ result ->
                if (result.body() != null) {
                    for (card in result.body()!!) {
                        // Same matching rule as getCourse, but the route is updated through the
                        // lesson variant.
                        if (card.id == lastId) {
                            mModel.deepLinkCourseRoute = mModel.setDeepLinkLessonShowComplete(lastId, mModel.deepLinkCourseRoute)
                            mModel.showTeamCourse(card, mModel.deepLinkCourseRoute)
                        } else {
                            Timber.d("----")
                        }
                    }
                } else {
                    doError(result)
                }
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
            }, { error ->
                doError(error)
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
            })
        )
    }

    private fun getHiddenLesson(lastId: Int) {
        mDisposable.add(mModel.getHiddenLesson(lastId).subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ result ->
                if (result.body() != null) {
                    for (card in result.body()!!) {
                        if (card.id == lastId) {
                            // Emptying the route makes isDeepLinkCourseRouteExist false, so later
                            // page loads do not open this lesson again; the player gets no next
                            // lesson.
                            mModel.deepLinkCourseRoute = ArrayList()
                            mModel.showCoursePlayer(card, null)
                        } else {
                            Timber.d("----")
                        }
                    }
                } else {
                    doError(result)
                }
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
            }, { error ->
                doError(error)
                mModel.unblockUi()
                hideProgress()
                mView.hideSkeleton()
            })
        )
    }

    private fun hideProgress() {
        mView.hideProgress()
        // Also stops the swipe-refresh spinner, which hideRefresh does not reset after a failed
        // reload.
        mView.mSwipeRefreshLayout.isRefreshing = false
    }

    private fun respondLandingClicks(): Disposable {
        // Clicks are handled on the main thread; errors go to doError.
        return mView.respondLandingListener().subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ result ->
                    if (result.card != null) {
                        // Records the "Course_<id>" statistic before opening the course; events
                        // without a card are ignored.
                        mModel.addStatisticList("Course_" + result.card.id)
                        mModel.showTeamCourse(result.card)
                    }
                },
                { error -> doError(error) })
    }
}
