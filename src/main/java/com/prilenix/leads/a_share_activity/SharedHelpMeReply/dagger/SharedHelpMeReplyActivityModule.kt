/*
 * Tells Dagger how to build the screen's presenter, view and model, with the presenter assembled
 * from the view and model this module also provides.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityModel
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityPresenter
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SharedHelpMeReplyActivityModule {
    /**
     * Each call creates a new CompositeDisposable, so every presenter gets its own subscription
     * container.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: SharedHelpMeReplyActivityModel,
                         view: SharedHelpMeReplyActivityView
    ): SharedHelpMeReplyActivityPresenter {
        return SharedHelpMeReplyActivityPresenter(view, model, schedulers, CompositeDisposable())
    }

    /**
     * Carries no scope annotation, so every injection request builds a new view and inflates its
     * layout again.
     */
    @Provides
    fun provideView(context: SharedHelpMeReplyActivity): SharedHelpMeReplyActivityView {
        return SharedHelpMeReplyActivityView(context)
    }

    /**
     * Needs the activity plus Api, RxSharedPreferences and APIServiceHolder, so each must be bound
     * somewhere in the component graph or Dagger fails at compile time.
     */
    @Provides
    fun provideModel(context: SharedHelpMeReplyActivity,
                     api: Api, rxSharedPreferences: RxSharedPreferences,
                     apiHolder: APIServiceHolder): SharedHelpMeReplyActivityModel {

        return SharedHelpMeReplyActivityModel(context, api, rxSharedPreferences, apiHolder)
    }
}
