/*
 * Carries the dialog's two mode flags and sends every error display request to the hosting
 * SocialDialogFragment. The fragment's activity reaches BaseModel through a nullable cast, so a
 * missing activity arrives as null, while an activity that is not an RxAppCompatActivity would
 * throw.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment

class SocialDialogModel(
    private val mContext: SocialDialogFragment,
    private val apiServiceHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences
) :
    BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    val context: Context?
        get() = mContext.context

    /**
     * Both flags stay false until the presenter copies them from the saved-state bundle, and the
     * view reads them once in initView.
     */
    var isSocial = false
    var isImage = false

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

}
