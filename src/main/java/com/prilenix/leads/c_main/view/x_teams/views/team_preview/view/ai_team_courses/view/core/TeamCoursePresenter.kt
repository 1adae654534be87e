/*
 * Drives the course screen. On init it restores the course ID, type and any deep-link route from
 * the bundle, loads the course and its first page of lessons, and subscribes to view events.
 * Loading is a chain: the course response supplies the title and mCoursesModel, then the lessons
 * request for the current page runs, and its cards are appended to the model and pushed to the
 * view. Swipe refresh and UpdateCourseLesson reset the model and reload from page zero, while
 * load-more fetches the next page. After each successful page, a pending deep-link route is
 * resolved against the loaded cards to open either the player or a nested lesson list.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.team.GoToHomeScreen
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateCourseLesson
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesScope
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawStaticFullScreenPD
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TeamCoursePresenter (
    private val mView: TeamCourseView,
    val mModel: TeamCourseModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {
    /**
     * Built at construction with an empty message, but shown only when the deep-link logic is not
     * yet complete.
     */
    private var mDeepLinkPD: RawStaticFullScreenPD = createFullScreenStaticProgressDialog(mModel.activity, "")

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The progress dialog dismisses itself after DURATION_3000. The container stays hidden for
        // that same delay, and a delayed emission on the Android thread shows it again.
        if (!mModel.isDeepLinkLogicComplete()) {
            showProgressDialogAutoDismiss(mDeepLinkPD, AppScope.DURATION_3000)

            mView.hideContainer()
            mDisposable.add(
                Observable.just(true).delay(AppScope.DURATION_3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                    .subscribe {
                        mView.showContainer()
                    }
            )
        }

        // Only a bundle holding COURSE_ID restores the state; otherwise onBackPressedActivity is
        // called instead.
        if (savedInstanceState?.containsKey(TeamPreviewPagerScope.COURSE_ID) == true) {
            mModel.setCourseID(savedInstanceState.getInt(TeamPreviewPagerScope.COURSE_ID))
            mModel.setCourseType(savedInstanceState.getString(TeamPreviewPagerScope.COURSE_TYPE) ?: "")

            if (savedInstanceState.containsKey(TeamsScope.DEEP_LINK_COURSE_ROUTE)) {
                mModel.deepLinkCourseRoute =
                    savedInstanceState.getParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE) ?: ArrayList()
            }

            // After clearing, any later read of this same bundle object finds no COURSE_ID.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        // initView must run before getCourses, because loading writes to view fields such as
        // mTitle and the skeleton.
        mView.initView(mModel)
        getCourses()
        mDisposable.add(respondListener())
        mDisposable.add(respondLandingClicks())
    }

    private fun respondListener(): Disposable {
        // throttleFirst lets only the first event through in each DURATION_1000 window, so quick
        // repeated taps or load-more signals trigger one action.
        return mView.listener().throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when (it) {
                    R.id.ll_home -> {
                        mModel.onBackPressedActivity()
                    }

                    AppScope.SWIPE_REFRESH_ID -> {
                        swipeRefresh()
                    }

                    AppScope.LOAD_MORE -> {
                        // Requests the course again, then the lessons page at the current
                        // mPageNum, which increasePage already advanced after the previous page.
                        getCourses()
                    }
                }
            }
    }

    /**
     * Pushes the emptied list and a not-last flag to the view before reloading; because cards is
     * now empty, getCourses shows the skeleton.
     */
    private fun swipeRefresh() {
        mView.hideRefresh()
        mModel.clearData()

        mView.setLesson(mModel)
        mView.setIsLoaded(mModel.mIsLast)
        getCourses()
    }

    private fun getCourses() {
        mModel.blockUi()
        mView.showProgress()

        // The skeleton is shown only for the first page, when no cards are loaded yet.
        if (mModel.cards.size == 0) {
            mView.showSkeleton()
        }

        mDisposable.add(
            mModel.getGetCourse()
                .subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).flatMap {
                    // An empty or missing course body ends the chain with Observable.empty. The
                    // subscriber's onNext then never runs, so the UI is unblocked and the skeleton
                    // hidden here instead.
                    if (it.body() != null && it.body()!!.size > 0) {
                        mModel.mCoursesModel = it.body()!![0]
                        mView.mTitle.text = it.body()!![0].name

                        mModel.apiLessons()
                    } else {
                        mModel.unblockUi()
                        hideProgress()
                        mView.hideSkeleton()
                        Observable.empty<Response<ArrayList<LessonModel>>>()
                    }
                }.subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe({
                    if (it.body() != null) {
                        // A short page marks the end. With CARD_LIMIT 20, a page of 20 leaves
                        // mIsLast false, so one more request is made, and if it returns 0 cards it
                        // sets mIsLast true.
                        if (it.body()!!.size < TeamCoursesScope.CARD_LIMIT) {
                            mModel.setIsLastPage(true)
                        } else {
                            mModel.setIsLastPage(false)
                        }

                        mModel.addLesson(it.body()!!)
                        mModel.increasePage()

                        mView.setLesson(mModel)
                        mView.setIsLoaded(mModel.mIsLast)

                        // A deep link is resolved only against the cards loaded so far.
                        if (mModel.isDeepLinkCourseRouteExist()) {
                            val deepLinkRoute = mModel.deepLinkCourseRoute
                            val courseId = mModel.getDeepLinkRouteID(deepLinkRoute)
                            val card = mModel.getCourse(courseId)

                            if (card != null) {
                                Timber.d("")

                                // A lesson opens the player with its following card. The route is
                                // cleared first so later pages do not reopen it. Any other card
                                // type opens the lesson list and passes on the route returned by
                                // setDeepLinkCourseShowComplete.
                                if (card.type == TeamCoursesScope.VIEW_LESSON) {
                                    val nextCourse = mModel.getNextCourse(card)

                                    mModel.deepLinkCourseRoute = ArrayList() // Clear the Deep Link Route
                                    mModel.showCoursePlayer(card, nextCourse)
                                } else {
                                    mModel.deepLinkCourseRoute =
                                        mModel.setDeepLinkCourseShowComplete(courseId, mModel.deepLinkCourseRoute)
                                    mModel.showCourseLessons(card, mModel.deepLinkCourseRoute)
                                }
                            } else {
                                // When the deep-linked ID is not among the loaded cards, a
                                // GoToHomeScreen event is posted.
                                Timber.d("----")
                                EventBus.getDefault().post(GoToHomeScreen())
                            }
                        }
                    } else {
                        // A null body is handed to doError together with the whole Response.
                        doError(it)
                    }

                    // Runs after both the success and the null-body branches, so the UI is always
                    // unblocked once a page response arrives.
                    mModel.unblockUi()
                    hideProgress()
                    mView.hideSkeleton()
                }, {
                    mModel.unblockUi()
                    hideProgress()
                    mView.hideSkeleton()
                    doError(it)
                })
        )
    }

    private fun hideProgress() {
        mView.hideProgress()
        mView.mSwipeRefreshLayout.isRefreshing = false
    }

    private fun respondLandingClicks(): Disposable {
        // Ignores clicks without a card. It records a "Lesson_<id>" or "Course_<id>" statistic,
        // then opens the player or the lesson list according to the card type.
        return mView.respondLandingListener().subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread()).subscribe({
                val courseAction = it.card

                if (courseAction != null) {
                    if (courseAction.type == TeamCoursesScope.VIEW_LESSON) {
                        val nextCourse = mModel.getNextCourse(courseAction)
                        mModel.addStatisticList("Lesson_${courseAction.id}")

                        mModel.showCoursePlayer(courseAction, nextCourse)
                        Timber.d("Lesson ID: ${courseAction.id}")
                    } else {
                        mModel.addStatisticList("Course_${courseAction.id}")

                        mModel.showCourseLessons(courseAction)
                        Timber.d("Lesson ID: ${courseAction.id}")
                    }
                }
            }, {
                doError(it)
            })
    }

    /**
     * Plays the card after the given ID, passing along the card after that. With cards [3, 4, 5]
     * and nextCourse 3, it plays 4 with 5 as the following card. A null or unknown ID, or no
     * following card, does nothing.
     */
    fun actionNextCourse(nextCourse: Int?) {
        var nextLesson: LessonModel? = null
        val course: LessonModel? = mModel.getCourse(nextCourse ?: -1)

        if (course != null) nextLesson = mModel.getNextCourse(course)

        if (nextLesson != null) {
            val lessonAfterNext = mModel.getNextCourse(nextLesson)
            mModel.showCoursePlayer(nextLesson, lessonAfterNext)
        }
    }

    /**
     * Any UpdateCourseLesson event triggers a full reload from page zero.
     */
    fun updateCourseLesson(updateCourseLesson: UpdateCourseLesson) {
        swipeRefresh()
    }
}
