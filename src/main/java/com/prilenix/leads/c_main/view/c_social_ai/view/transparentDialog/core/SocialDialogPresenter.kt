/*
 * Restores the dialog's mode from the saved-state bundle into the model, has the view fill its
 * texts from that model, and then listens for clicks. A click on the close area only closes the
 * screen. A click on the post button first posts one of two EventBus events, chosen by isSocial,
 * and then closes. The click subscription is held in the CompositeDisposable passed in from
 * outside.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.social.JustOpenSalesApp
import com.prilenix.leads._base_leadsy.eventbus.social.JustOpenSocialApp
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope.Names.SOCIALAI_DIALOG_IS_IMAGE
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope.Names.SOCIALAI_DIALOG_IS_SOCIAL

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class SocialDialogPresenter(
    mView: SocialDialogView,
    val mModel: SocialDialogModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) :
    BasePresenter(schedulers, disposable, mView, mModel) {

    private val mView: SocialDialogView

    /*
     * SETUP
     */
    init {
        this.mView = mView
    }

    override fun init(savedInstanceState: Bundle?) {
        // super.init runs first. If either key is missing, the screen is asked to close, but
        // initView below still runs with both flags false and shows the message variant.
        super.init(savedInstanceState)

        //Restore state/ Main state
        if (savedInstanceState != null && savedInstanceState.containsKey(SOCIALAI_DIALOG_IS_SOCIAL) && savedInstanceState.containsKey(
                SOCIALAI_DIALOG_IS_IMAGE
            )
        ) {
            if (savedInstanceState.containsKey(SOCIALAI_DIALOG_IS_SOCIAL)) mModel.isSocial =
                savedInstanceState.getBoolean(
                    SOCIALAI_DIALOG_IS_SOCIAL
                )
            if (savedInstanceState.containsKey(SOCIALAI_DIALOG_IS_IMAGE)) mModel.isImage =
                savedInstanceState.getBoolean(
                    SOCIALAI_DIALOG_IS_IMAGE
                )
            // Both flags are copied before clearing, so emptying the bundle loses nothing this
            // method needs.
            savedInstanceState.clear()
        } else {
            // Nothing to show without the dialog arguments
            mModel.onBackPressedActivity()
        }

        //View screen
        mView.initView(mModel)

        //Click
        mDisposable.add(respondToClick())
    }

    /**
     * Work is subscribed on the io scheduler but delivered on the Android thread, so closing the
     * screen and posting events happen on the main thread.
     */
    private fun respondToClick(): Disposable {
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer: Int ->
                if (integer == R.id.rl_close) {
                    mModel.onBackPressedActivity()
                } else if (integer == R.id.btn_post) {
                    if (mModel.isSocial) {
                        EventBus.getDefault().post(JustOpenSocialApp())
                    } else {
                        EventBus.getDefault().post(JustOpenSalesApp())
                    }
                    mModel.onBackPressedActivity()
                }
            }
    }
}
