/*
 * Connects the sort view to its model. init lets the view set itself up from the model, then
 * subscribes to two click streams and adds both subscriptions to BasePresenter's
 * CompositeDisposable. A click on the home icon leaves the screen through the model. Each
 * notification checkbox instead writes its current checked state through the matching model setter
 * and marks the sort as changed. Both streams subscribe on the io scheduler and deliver events on
 * the scheduler from androidThread(), where the model calls and checkbox reads run.
 */
package com.prilenix.leads.f_nowwhat_sort.view.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.rx.RxSchedulers

class NowWhatSortPresenter(private val mView: NowWhatSortView,
                           val mModel: NowWhatSortModel,
                           schedulers: RxSchedulers,
                           disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The view is set up from the model before either click stream is subscribed.
        mView.initView(mModel)

        getMDisposable().add(respondToClick())
        getMDisposable().add(respondToSwitchClick())
    }

    private fun respondToClick(): Disposable =
            mView.itemClicks()
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe { resId: Int? ->
                        when (resId) {
                            // Ids other than the home icon are ignored.
                            R.id.iv_home -> mModel.doFilterEvents()
                            else -> { }
                        }
                    }

    private fun respondToSwitchClick(): Disposable =
        mView.itemClickShowPoints()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { resId: Int? ->
                when (resId) {
                    R.id.cb_hot_leads -> {
                        // Each branch reads the checkbox state when the event is handled and sets
                        // isSortChanged, even if repeated toggles bring the box back to where it
                        // started.
                        mModel.setHotLeadsEventsEnabledInstance(mView.mHotLeads.isChecked)
                        mModel.isSortChanged = true
                    }
                    R.id.cb_sys_notification -> {
                        mModel.setSystemEventsEnabledInstance(mView.mSystem.isChecked)
                        mModel.isSortChanged = true
                    }
                    R.id.cb_affiliate_notification -> {
                        mModel.setAffiliateEventsEnabledInstance(mView.mAffiliate.isChecked)
                        mModel.isSortChanged = true
                    }
                    R.id.cb_marketing_service_notification -> {
                        mModel.setMarketingEventsEnabledInstance(mView.mMarketing.isChecked)
                        mModel.isSortChanged = true
                    }
                    R.id.cb_new_prospects_notification -> {
                        mModel.setProspectsEventsEnabledInstance(mView.mNewProspects.isChecked)
                        mModel.isSortChanged = true
                    }
                    R.id.cb_team_notification -> {
                        mModel.setTeamEventsEnabledInstance(mView.mNewTeam.isChecked)
                        mModel.isSortChanged = true
                    }
                    else -> { }
                }
            }

}
