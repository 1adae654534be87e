/*
 * Drives the team manager screen: it restores the team into the model, binds the view, loads the
 * first member page, and listens for toolbar clicks and member taps. Every request shows progress
 * before it starts and hides it on success and on error; join, leave and chat also block and then
 * unblock the UI. A successful join or leave posts EventJoinUpdateActionModel on the default
 * EventBus, and leaving also closes the activity. All subscriptions go into the shared
 * CompositeDisposable.
 */
package com.prilenix.leads.d_orgs.TeamManager.core

import android.os.Build
import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.team.EventJoinUpdateActionModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_orgs.TeamManager.dagger.TeamManagerScope
import com.prilenix.leads.d_orgs.TeamManager.list.MembersCallBack
import com.prilenix.leads.d_orgs.joinTeam.dagger.JoinTeamScope
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kom.raw.base_app.utilits.rx.RxSchedulers
import org.greenrobot.eventbus.EventBus

class TeamManagerPresenter @Inject constructor(
    private val mView: TeamManagerView,
    val mModel: TeamManagerModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel), MembersCallBack {


    /**
     * The order matters: initData must set teamDetails before teamMembers reads its team id, and
     * the view must be bound before the first page arrives.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        initData(savedInstanceState)
        mView.initView(this, mModel)
        // Reading this property starts the first page load.
        teamMembers
        mDisposable.add(respondToClick())
        mDisposable.add(respondItemClick())

    }

    /**
     * Each tapped member opens a chat with just that member's account id. Progress and the UI
     * block are set on the main thread before the request starts. The inner onErrorResumeNext
     * turns a failed request into an empty stream, so the click stream survives and later taps
     * still work.
     */
    private fun respondItemClick(): Disposable {

        return mView.itemClickListener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap {
                mView.showProgress()
                mModel.blockUi()
                mModel.getNewChat(arrayListOf(it.getMemberAccountId().toString()))
                    .observeOn(mRxSchedulers.androidThread())
                    .doOnError { e ->
                        doError(e)
                        mView.hideProgress()
                        mModel.unblockUi()
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                {

                    // A response with no body goes to doError along with the response.
                    if (it.body() != null) {
                        mModel.showOpenChatScreenDialog(it.body()!!)
                    } else {
                        doError(it)
                    }
                    mModel.unblockUi()
                    mView.hideProgress()
                },
                {
                    doError(it)
                    mView.hideProgress()
                    mModel.unblockUi()
                }
            )

    }

    fun initData(savedInstanceState: Bundle?) {
        // With no saved state or no key, teamDetails keeps its current value, which may be null.
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamManagerScope.TEAM_DETAILS)) {
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // one.
            mModel.teamDetails =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getParcelable(
                    TeamManagerScope.TEAM_DETAILS,
                    TeamContainer::class.java
                )
                else savedInstanceState.getParcelable(TeamManagerScope.TEAM_DETAILS)

        }
    }


    private fun respondToClick(): Disposable {

        // The home view goes back and the action view toggles between leave and join; other ids
        // are ignored.
        return mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when (it) {

                    R.id.iv_home -> {
                        mModel.onBackPressedActivity()
                    }

                    R.id.tv_action -> {
                        // A missing status counts as membership here, so this path leaves the
                        // team.
                        if (mModel.isTeamMember()) {
                            leaveTeam()
                        } else {
                            joinTeam()
                        }
                    }

                }
            }
    }

    private fun joinTeam() {
        mView.showProgress()
        mModel.blockUi()
        mDisposable.add(
            mModel
                .joinTeam()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        // Either join call that returns a body sets the local status to member,
                        // shows the confirmation text through doError, posts the event and
                        // refreshes the action view.
                        if (it.body() != null && mModel.teamDetails != null) {
                            mModel.setMemberStatus(
                                JoinTeamScope.TEAM_STATUS_MEMBER
                            )
                            doError(String.format(
                                SingletonContext.getString(R.string.ask_to_join_true),
                                mModel.teamDetails?.team?.name
                            ))

                            EventBus.getDefault().post(
                                EventJoinUpdateActionModel()
                            )
                            mView.updateStatus(mModel)
                        } else {
                            doError(SingletonContext.getString(R.string.unexpected_error))
                        }
                        mView.hideProgress()
                        mModel.unblockUi()

                    },

                    {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(it)
                    }
                )
        )
    }

    private fun leaveTeam() {
        mView.showProgress()
        mModel.blockUi()
        mDisposable.add(
            mModel.leaveTeam()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                    {
                        // Success is not checked for a body: the done text is shown, the event is
                        // posted and the activity is closed, and only then are progress and the UI
                        // block cleared.
                        doError(SingletonContext.getString(R.string.done))

                        EventBus.getDefault().post(
                            EventJoinUpdateActionModel()
                        )

                        mModel.getClose()

                        mView.hideProgress()
                        mModel.unblockUi()

                    },

                    {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(it)
                    }
                )
        )

    }


    /**
     * This getter has side effects and is exposed through MembersCallBack. Each read requests the
     * next page from the model's current offset.
     */
    override val teamMembers: Unit
        get() {
            mView.showProgress()
            mDisposable.add(
                mModel.getOrganizationMembers()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .flatMap {
                        // The page is added to the model before the view gets it, so the next
                        // offset counts it. A null body gives the view an empty, final list.
                        if (it.body() != null) {
                            mModel.setMembers(it.body()!!)
                            mView.setIsTeamMember(mModel.isTeamMember())
                            mView.setMembers(it.body()!!, mModel.isLast(it.body()!!))

                        } else {
                            mView.setMembers(arrayListOf(), true)
                        }
                        Observable.just(it)
                    }
                    .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe(
                        {
                            mView.hideProgress()
                            mView.hideSkeleton()

                        },
                        {
                            mView.hideProgress()
                            mView.hideSkeleton()
                            doError(it)
                        }
                    )

            )
        }


}
