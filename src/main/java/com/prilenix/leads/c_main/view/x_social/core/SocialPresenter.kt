/*
 * Drives the social screen: on init it lets the view set itself up with the model, then listens to
 * the view's click stream and turns each id into a back navigation or a create-post event on
 * EventBus.
 */
package com.prilenix.leads.c_main.view.x_social.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostFabAction
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_social.dagger.SocialScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class SocialPresenter(
    private val mView: SocialView,
    val mModel: SocialModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        // The subscription goes into the shared CompositeDisposable so it is disposed together
        // with the presenter's other subscriptions.
        mDisposable.add(respondListener())
    }

    private fun respondListener(): Disposable {
        // throttleFirst lets through only the first id in each AppScope.DURATION_1000 millisecond
        // window, so a fast double tap acts once.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { viewId ->
                when (viewId) {
                    R.id.iv_home -> {
                        mModel.onBackPressedActivity()
                    }
                    SocialScope.SOCIAL_MARKETING_CREATE_ACTION -> {
                        // Posted to the default EventBus, so whichever subscriber is registered
                        // for SocialPostFabAction reacts; the presenter holds no reference to it.
                        EventBus.getDefault().post(SocialPostFabAction())
                    }
                    else -> {

                    }
                }
            }

    }


}
