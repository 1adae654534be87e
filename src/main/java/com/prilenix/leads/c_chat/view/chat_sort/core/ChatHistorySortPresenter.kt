/*
 * Wires the sort screen's clicks to the model and keeps the four sort checkboxes mutually
 * exclusive. init first lets the view apply the theme colours and the saved selection, then
 * subscribes to the view's click stream and adds that subscription to the shared
 * CompositeDisposable. A row tap only records a pending value in the model and updates the
 * checkboxes. Nothing is saved until tv_apply is tapped, and ll_home leaves without saving.
 */
package com.prilenix.leads.c_chat.view.chat_sort.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

class ChatHistorySortPresenter(private val mView: ChatHistorySortView,
                               val mModel: ChatHistorySortModel,
                               schedulers: RxSchedulers,
                               disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {


    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        respondToClick()
    }

    /**
     * Row IDs map to sort codes: all is 0, team is 1, group is 2 and one-to-one is 3. These are
     * the same codes setDefaultSort reads back. For example, tapping ll_sortGroup stores 2 and
     * leaves only mGroupApply checked.
     */
    private fun respondToClick() {
        // Clicks are observed on the androidThread scheduler because the handler changes checkbox
        // widgets.
        mDisposable.add(mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { clickId ->
                    when (clickId) {
                        R.id.ll_home -> {
                            mModel.onBackPressedActivity()
                        }
                        // saveNewSortStatus writes the preference only if a row was tapped, but it
                        // still returns RESULT_OK and closes the screen.
                        R.id.tv_apply -> {
                            mModel.saveNewSortStatus()
                        }
                        R.id.ll_sortAll -> {
                            mModel.setNewSortStatus(0L)
                            mView.mAllApply.isChecked = true
                            mView.mTeamApply.isChecked = false
                            mView.mOneToOneApply.isChecked = false
                            mView.mGroupApply.isChecked = false
                        }
                        R.id.ll_sortTeam -> {
                            mModel.setNewSortStatus(1L)
                            mView.mAllApply.isChecked = false
                            mView.mTeamApply.isChecked = true
                            mView.mOneToOneApply.isChecked = false
                            mView.mGroupApply.isChecked = false
                        }
                        R.id.ll_sortOneToOne -> {
                            mModel.setNewSortStatus(3L)
                            mView.mAllApply.isChecked = false
                            mView.mTeamApply.isChecked = false
                            mView.mOneToOneApply.isChecked = true
                            mView.mGroupApply.isChecked = false
                        }
                        R.id.ll_sortGroup -> {
                            mModel.setNewSortStatus(2L)
                            mView.mAllApply.isChecked = false
                            mView.mTeamApply.isChecked = false
                            mView.mOneToOneApply.isChecked = false
                            mView.mGroupApply.isChecked = true
                        }
                    }
                })
    }
}
