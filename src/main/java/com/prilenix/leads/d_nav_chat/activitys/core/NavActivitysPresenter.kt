/*
 * Drives the screen. init reads the navigation id, sets up the view, subscribes to view events and
 * loads the activity list from the network. Every subscription is added to mDisposable, the
 * composite passed in at construction. Picking a row posts an update event when the id changes,
 * stores the selection and calls the model's onBackPressedActivity.
 */
package com.prilenix.leads.d_nav_chat.activitys.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.nav.NavActiveProfileUpdateEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_nav_chat.NavFragment.dagger.NavChatScope
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.rx.RxSchedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NavActivitysPresenter(
        private val mView: NavActivitysView,
        val mModel: NavActivitysModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {


    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The id is read once and the bundle is then cleared, so passing the same Bundle again
        // would not set it a second time. With no id, onBackPressedActivity is called, but the
        // view is still set up and the list still loads.
        if (savedInstanceState != null && savedInstanceState.containsKey(NavChatScope.NAV_ID)) {
            mModel.setNavID(savedInstanceState.getInt(NavChatScope.NAV_ID))
            savedInstanceState.clear()
        } else mModel.onBackPressedActivity()
        //INIT VIEW
        mView.initView(mModel)
        // CLICK LISTENER
        mDisposable.add(clickListener())
        // RESPOND
        mDisposable.add(respondListener())
        mDisposable.add(itemClickListener())
        mModel.addStatisticList("Nav_Dashboard")
        getNavActivities()
    }

    private fun itemClickListener(): Disposable {
        return mView.itemClickListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ teamItem ->
                    val teamID = teamItem?.valueID
                    // The event is posted only when the chosen id differs from the current one, a
                    // null id included. A null id is stored as -1.
                    if (teamID != mModel.mNavID) EventBus.getDefault().post(NavActiveProfileUpdateEvent(teamID))
                    mModel.setNavSelectedBusinessProfileIDInstance(teamID ?: -1)
                    mModel.onBackPressedActivity()
                })
    }

    private fun clickListener(): Disposable {
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    when (it) {
                        R.id.ll_close -> mModel.onBackPressedActivity()
                    }
                })
    }

    /**
     * The UI is blocked and progress is shown before the request. The success path and the error
     * path both unblock it and hide the progress and the skeleton, so neither leaves the screen
     * locked. A response with no body clears the list and passes -1 as the selected id.
     */
    private fun getNavActivities() {
        mModel.blockUi()
        mView.showProgress()
        mDisposable.add(mModel.getNavActivities().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        {
                            result ->
                            if (result.body() != null) mView.setProspects(mModel.getNavActivities(result.body()!!.sessionData), mModel.mNavID)
                            else mView.setProspects(mutableListOf(), -1)
                            mModel.unblockUi()
                            mView.hideProgress()
                            mView.hideSkeleton()
                        },
                        { mModel.unblockUi()
                            mView.hideProgress()
                            mView.hideSkeleton()
                            doError(it) }))
    }

    /**
     * Shares the view's click stream with clickListener. Every emission hides the keyboard, and a
     * refresh also shows the skeleton at once. Only the first emission in each DURATION_1000
     * millisecond window reaches the subscriber, where a refresh reloads the list and hides the
     * refresh indicator.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap {
                    val v = it
                    mModel.hideSearchKeyboard()
                    if (v == AppScope.SWIPE_REFRESH_ID) mView.showSkeleton()
                    Observable.just(v)
                }
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ viewID ->
                    when (viewID) {
                        AppScope.SWIPE_REFRESH_ID -> {
                            getNavActivities()
                            mView.hideRefresh()
                        }
                    }
                }, {
                    doError(it)
                    Timber.d(it)
                })
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    fun getDisposable(): CompositeDisposable = mDisposable

    fun getSchedulers(): RxSchedulers = mRxSchedulers
}
