/*
 * Starts the marketing screen. It restores notification state from the bundle into the model,
 * opens at most one section based on that state, sets up the view, subscribes to section taps and
 * sets which sections are visible. Taps arrive as view ids from the view's subject. They are
 * throttled, then dispatched to a model navigation call, and most of them also record a statistic
 * label. The tap subscription is held in mDisposable, so it ends when that container is disposed.
 */
package com.prilenix.leads.c_main.view.e_marketing.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.e_marketing.dagger.MarketingFragmentScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers

class MarketingFragmentPresenter(
    private val mView: MarketingFragmentView,
    val mModel: MarketingFragmentModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
): BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Each key is checked on its own, so a missing key leaves the model's default value, which
        // is null or false.
        if (savedInstanceState != null && savedInstanceState.containsKey(MarketingFragmentScope.NOTIFICATION_CHAT_ID)) {
            mModel.setNotificationChatId(savedInstanceState.getString(MarketingFragmentScope.NOTIFICATION_CHAT_ID))
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(MarketingFragmentScope.NOTIFICATION_SUGGESTED_READY)) {
            mModel.setNotificationSuggestedReady(savedInstanceState.getBoolean(MarketingFragmentScope.NOTIFICATION_SUGGESTED_READY))
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(MarketingFragmentScope.NOTIFICATION_SHARED_CONTENT)) {
            mModel.setNotificationNewSharedContent(savedInstanceState.getBoolean(MarketingFragmentScope.NOTIFICATION_SHARED_CONTENT))
        }

        // Priority is chat id, then social, then shared content, and only one opens. For example,
        // a bundle with a chat id and suggested-ready true opens customer messages and skips
        // social.
        if (mModel.isNeedShowChatByID()) {
            mModel.showCustomerMessages()
        } else if (mModel.isNeedSocial) {
            mModel.showSocial()
        } else if (mModel.isNeedShowSharedWithMe) {
            mModel.showCustomerContent()
        }

        // initView touches the lateinit bound fields, so the view must already be attached and
        // bound before init runs. Otherwise the first access throws.
        mView.initView(mModel)
        // Subscribes after the startup navigation, so that navigation never passes through the
        // throttle.
        mDisposable.add(respondListener())

        checkPermissions()
    }

    /**
     * Sets section visibility from the model's availability checks; the two chat sections are
     * hidden whatever the model holds.
     */
    private fun checkPermissions() {
        mView.checkSmsSection(mModel)
        mView.checkPubNubSection(mModel)
        mView.checkLandingSection(mModel)
        mView.checkContentMarketingSection(mModel)
        mView.checkSocialMarketingSection(mModel)
    }

    private fun respondListener(): Disposable {
        // throttleFirst applies across all ids. After one tap, a tap on a different section within
        // the AppScope.DURATION_1000 millisecond window is dropped too, not only repeats of the
        // same section.
        return mView.listener()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    // Ids not listed here are ignored. The social branch is the only one that
                    // records no statistic.
                    when (it) {
                        R.id.cl_social -> mModel.showSocial()
                        R.id.cl_teamMessages -> {
                            mModel.showTeamMessages()
                            mModel.addStatisticList("Team Messages")
                        }
                        R.id.cl_customerMessages -> {
                            mModel.showCustomerMessages()
                            mModel.addStatisticList("Team Chat Messages")
                        }
                        R.id.cl_smsMessages -> {
                            mModel.showSmsMessages()
                            mModel.addStatisticList("SMS Messages")
                        }
                        R.id.cl_customerContent -> {
                            mModel.showCustomerContent()
                            mModel.addStatisticList("My Content")
                        }
                        R.id.cl_teamContent -> {
                            mModel.showJoinedContent()
                            mModel.addStatisticList("Joined Team Content")
                        }
                        R.id.cl_websites -> {
                            mModel.showWebsites()
                            mModel.addStatisticList("Marketing/Website")
                        }
                    }
                }
    }
}
