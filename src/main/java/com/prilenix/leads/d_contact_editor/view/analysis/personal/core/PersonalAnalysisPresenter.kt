/*
 * Drives the personal analysis screen: on init it restores the shown analysis into the model, lets
 * the view render it, and then turns clicks from the view into model actions. The click
 * subscription is added to the CompositeDisposable given at construction, so it is disposed along
 * with that container.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger.PersonalAnalysisScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.rx.RxSchedulers

class PersonalAnalysisPresenter(
    private val mView: PersonalAnalysisView,
    val mModel: PersonalAnalysisModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A bundle without the key leaves mModel.info as it was, so whatever the model already
        // holds is shown.
        if (savedInstanceState != null && savedInstanceState.containsKey(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL)) {
            mModel.info = savedInstanceState.getParcelable(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL)
        }
        // Runs after the restore so initView sees the restored info; swapping these two lines
        // would render the info as it was before the restore.
        mView.initView(mModel)
        mDisposable.add(respondToClick())
    }

    /**
     * Home closes the screen.
     */
    private fun respondToClick(): Disposable {
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                // Only ll_home is handled; any other id emitted by itemClicks is ignored.
                when (it) {
                    R.id.ll_home -> mModel.onBackPressedActivity()
                }
            }
    }
}
