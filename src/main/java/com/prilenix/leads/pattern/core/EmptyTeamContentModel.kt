/*
 * Stores the three resource IDs that the empty-team screen shows and routes error reporting to the
 * owning fragment. The presenter sets the IDs from saved state, and the view reads them back
 * through the getters.
 */
package com.prilenix.leads.pattern.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.pattern.EmptyTeamContentFragment

/**
 * The fragment's activity is cast when the model is built. A null activity passes null to the
 * base, and an activity of another type throws ClassCastException.
 */
class EmptyTeamContentModel(private val mContext: EmptyTeamContentFragment,
                            private val mApi: Api,
                            rxSharedPreferences: RxSharedPreferences?) : BaseModel(mContext.activity as RxAppCompatActivity?,
        rxSharedPreferences) {

    /**
     * -1 means the ID has not been set yet. The getters return it until the setters run.
     */
    private var mImageID = -1
    private var mTitleID = -1
    private var mDescriptionID = -1

    /**
     * Each error callback is handled by the fragment, not here.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun getImageResID() = mImageID

    fun getTitleResID() = mTitleID

    fun getDescriptionResID() = mDescriptionID

    /**
     * run wraps the assignment so the expression-bodied setter returns Unit.
     */
    fun setImage(imageID: Int) = run { mImageID = imageID }

    fun setTitle(titleID: Int) = run { mTitleID = titleID }

    fun setDescription(descriptionID: Int) = run { mDescriptionID = descriptionID }
}
