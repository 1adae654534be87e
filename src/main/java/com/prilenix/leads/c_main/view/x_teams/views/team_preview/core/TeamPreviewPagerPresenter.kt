/*
 * Drives a team preview pager screen. On init it restores team settings from the saved Bundle, or
 * otherwise asks the model to go back, and it may hide the container behind a timed progress
 * dialog while deep-link handling finishes. It then binds the view, subscribes to view click
 * events and loads the team, the courses and the content sections in sequence. The loads are
 * chained through completion callbacks, so courses and contents load only after the team succeeds,
 * and the header and pager are built last. Every subscription is added to the shared
 * CompositeDisposable.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_teams.dagger.TeamsScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawStaticFullScreenPD

class TeamPreviewPagerPresenter(
        mView: TeamPreviewPagerView,
        mModel: TeamPreviewPagerModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel)
{

    var mView: TeamPreviewPagerView = mView
    var mModel: TeamPreviewPagerModel = mModel

    /**
     * Built once at construction from the model's activity, with an empty message, and reused by
     * init.
     */
    private var mDeepLinkPD: RawStaticFullScreenPD = createFullScreenStaticProgressDialog(mModel.activity, "")

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Until the model reports deep-link logic complete, the container stays hidden for
        // AppScope.DURATION_4000 ms, the same span the dialog auto-dismisses after. The timer
        // lives in mDisposable, so disposing it before then leaves the container hidden.
        if(!mModel.isDeepLinkLogicComplete){

            showProgressDialogAutoDismiss(mDeepLinkPD, AppScope.DURATION_4000)
            mView.hideContainer()

            mDisposable.add(
                Observable.just(true)
                    .delay(AppScope.DURATION_4000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe {
                        mView.showContainer()
                    }
            )
        }

        // Restoring requires TEAM_ID. The boolean flags are read with getBoolean, so a missing
        // flag becomes false.
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.TEAM_ID)) {

            mModel.setTeamID(savedInstanceState.getInt(TeamPreviewPagerScope.TEAM_ID))
            mModel.setTeamCoursesDisabled(savedInstanceState.getBoolean(TeamPreviewPagerScope.TEAM_COURSES_DISABLED))
            mModel.setNeedToShowAnnouncementLeaderChat(savedInstanceState.getBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_ANNOUNCEMENT_LEADER_CHAT))
            mModel.setNeedToShowExpertChat(savedInstanceState.getBoolean(TeamPreviewPagerScope.NEED_TO_SHOW_EXPERT_CHAT))
            if (savedInstanceState.containsKey(TeamsScope.DEEP_LINK_COURSE_ROUTE)){
                // A present key holding null falls back to an empty list rather than passing null
                // to the model.
                mModel.setDeepLinkCourseRoute(savedInstanceState.getParcelableArrayList(TeamsScope.DEEP_LINK_COURSE_ROUTE)
                    ?: ArrayList())
            }

            // The Bundle is emptied after reading, so a later init given this same Bundle object
            // takes the else branch.
            savedInstanceState.clear()
        } else {
            // Without a saved team id the model is told to go back, but init still continues with
            // the view setup and loading below.
            mModel.onBackPressedActivity()
        }

        mView.initView(mModel)

        mDisposable.add(respondListener())

        initTeam()
    }

    private fun initTeam() {

        mView.showSkeleton()

        // A false result from getTeam ends the chain, so the skeleton stays visible. The courses
        // and contents steps call their completions in every branch, so once the team loads the
        // skeleton is always hidden.
        getTeam { if (it) {
            getCourses { getContents { mView.hideSkeleton()
                mView.initHeader(mModel)
                mView.initViewPager(mModel) } }
        } }
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    ////  RESPOND FROM VIEW  \\\\

    private fun respondListener(): Disposable {
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    // The null checks keep unboxing safe. Ids not listed here are ignored.
                    when {
                        it != null && it == R.id.ll_home -> mModel.onBackPressedActivity()
                        it != null && it == R.id.fl_teamAvatar -> mModel.onBackPressedActivity()
                        it != null && it == R.id.iv_info -> {
                            // The statistic is recorded before the info screen is shown.
                            mModel.addStatisticList("Team Info")
                            mModel.showInfoTeam()
                        }
                    }
                }
    }

    ////  INTERNET CALL  \\\\

    fun getContents(completion: (Boolean) -> Unit) {

        //  Prepare
        val completeState = true

        //  Disposable
        mDisposable.add(
                mModel.getContentSections()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ response ->

                            val body: ArrayList<* >? = response.body()
                            if (body != null) {
                                // An empty list sets the flag to false, the same as a null body or
                                // an error.
                                mModel.mIsContentExist = body.size > 0
                                completion.invoke(completeState)
                            } else {
                                mModel.mIsContentExist = false
                                completion.invoke(completeState)
                            }
                        },
                            {
                                mModel.mIsContentExist = false
                                completion.invoke(completeState)
                                // The completion runs before doError, so the skeleton chain still
                                // finishes when the content request fails.
                                doError(it)
                            })
        )

    }

    private fun getCourses(completion: (Boolean) -> Unit) {

        //  Prepare
        val completeState = true

        //  Disposable
        mDisposable.add(
            mModel.getCourses()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({response ->
                    val body: ArrayList<CoursesModel>? = response.body()
                    if (body != null) {
                        // Whether courses exist is decided by the model from the list, not by its
                        // size here.
                        mModel.mIsCoursesExist = mModel.isCoursesExists(body)
                        completion.invoke(completeState)
                    }else{
                        mModel.mIsCoursesExist = false
                        completion.invoke(completeState)
                    }
                },

        { mModel.mIsCoursesExist = false
            completion.invoke(completeState)
            doError(it)
        }))
    }

    private fun getTeam(completion: (Boolean) -> Unit) {

        //  Observable
        mDisposable.add(mModel.team
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                val body: NewTeamItem? = it.body()
                if (body != null) {

                    // The statistic key embeds the team id; for example, id 42 gives "Team_42".
                    mModel.addStatisticList("Team_${body.id}")

                    mModel.setTeam(body)
                    completion.invoke(true)
                } else {
                    // A response with no body counts as failure, and the Response object itself is
                    // passed to doError.
                    completion.invoke(false)
                    doError(it)
                }
            },
                {
                    // A failed team request also stops the chain before courses and contents are
                    // requested.
                    completion.invoke(false)
                    doError(it)
                }))

    }

}
