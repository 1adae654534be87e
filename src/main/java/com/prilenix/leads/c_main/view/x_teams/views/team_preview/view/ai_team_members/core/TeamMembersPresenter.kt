/*
 * Runs a team members screen. On init it takes a team ID from the saved bundle, or asks the model
 * to close the activity if there is none. It then wires the view and loads the team, then the team
 * settings, then the members, keeping each result on the model for the view to read. Two
 * subscriptions share the view's click stream: one handles the home button, the other handles
 * swipe-to-refresh by reloading members. Every request is observed on the Android main thread
 * before the model or view is touched.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import timber.log.Timber

class TeamMembersPresenter(private val mView: TeamMembersView, val mModel: TeamMembersModel, schedulers: RxSchedulers, disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // With no saved team ID the screen is closed through the model, but the rest of init still
        // runs.
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamPreviewPagerScope.TEAM_ID)) {
            mModel.setTeamID(savedInstanceState.getInt(TeamPreviewPagerScope.TEAM_ID))
            // Clearing removes the ID, so a later read of this same bundle finds no key.
            savedInstanceState.clear()
        }
        else
            mModel.onBackPressedActivity()

        mView.initView(this, mModel)
        mDisposable.add(clickListener())
        mDisposable.add(respondListener())
        // Settings load only after the team loads. The settings callback ignores its flag, so
        // members load once settings respond, whether or not they succeeded.
        getTeam { success ->
            if (success)
                getTeamSettings {
                    getTeamMembers
                }
        }
    }

    private fun clickListener(): Disposable =
        mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { viewID ->
                if (viewID != null)
                    when(viewID) {
                        // Both the home icon and its layout close the screen.
                        R.id.iv_home, R.id.ll_home -> mModel.onBackPressedActivity()
                    }

            }



    /**
     * get team settings to determine if the user is allowed to see members
     */
    private fun getTeamSettings(completion: (Boolean) -> Unit) {
        mDisposable.add(mModel.getTeamSettings()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (it.body() != null)
                {
                    // A null membersViewDisabled counts as false.
                    mModel.setNeedToShowInfo(it.body()?.membersViewDisabled ?: false)
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, {
                completion(false)
                doError(it)
            }))
    }

    /**
     * getTeam - get team by ID
     */
    private fun getTeam(completion: (Boolean) -> Unit) {
        mDisposable.add(mModel.getTeam()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (it.body() != null)
                {
                    // This assignment must happen before getTeamMembers, which dereferences mTeam
                    // with !!.
                    mModel.mTeam = it.body()!!
                    completion(true)
                } else {
                    completion(false)
                    doError(it)
                }
            }, {
                completion(false)
                doError(it)
            }))
    }

    /**
     * Get members And Prospects
     */
    private val getTeamMembers: Unit
        get() {
            // Block UI and load all members

            mModel.blockUi()
            // Both subscribe branches below undo blockUi and hide the progress and skeleton.
            mView.showProgress()
            mDisposable.add(mModel.getMembers()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    // Fetched members are used only when the list is non-empty and the model does
                    // not report show-info as disabled. Otherwise the team is built with an empty
                    // list, so the view still gets a list.
                    if (it.body() != null && it.body()!!.size > 0 && !mModel.isShowInfoDisabled()) {
                        mModel.mTeamMembers = mModel.initMembersWithoutCollapse(mModel.mTeam!!, it.body()!!)
                    } else {
                        mModel.mTeamMembers = mModel.initMembersWithoutCollapse(mModel.mTeam!!, arrayListOf())
                    }
                    // The free members request is chained only after mTeamMembers has been
                    // rebuilt.
                    mModel.getFreeWithoutCollapse()
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    // Free members are merged only when the response is non-empty, but
                    // setProspects runs either way.
                    if (it.body() != null && it.body()!!.size > 0) {
                        mModel.updateFreeMembersWithoutCollapse(it.body()!!)
                    }
                    mView.setProspects(mModel.mTeamMembers)
                    Observable.just(true)
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mModel.unblockUi()
                    mView.hideProgress()
                    mView.hideSkeleton()
                }, {
                    mModel.unblockUi()
                    mView.hideProgress()
                    mView.hideSkeleton()
                    doError(it)
                }))
        }



    /**
     * Handles swipe-to-refresh: shows the skeleton and reloads the members
     */
    private fun respondListener(): Disposable =
        mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                mModel.hideSearchKeyboard()
                // The skeleton is shown before the throttle, so a second refresh within the window
                // shows it but does not reload.
                if (it == AppScope.SWIPE_REFRESH_ID) {
                    mView.showSkeleton()
                }
                Observable.just(it)
            }
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ viewID ->
                if (viewID != null) {
                    when (viewID) {
                        AppScope.SWIPE_REFRESH_ID -> {
                            // Reading this property starts the load. hideRefresh runs right away,
                            // not when the load finishes.
                            getTeamMembers
                            mView.hideRefresh()
                        }
                    }
                }

            }, {
                doError(it)
                Timber.d(it)
            })

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    /**
     * These getters let other callers reuse the presenter's disposable and schedulers.
     */
    fun getDisposable(): CompositeDisposable = mDisposable

    fun getSchedulers(): RxSchedulers = mRxSchedulers
}
