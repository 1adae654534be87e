/*
 * Supplies the fragment's model, view and presenter, each built by a direct constructor call from
 * the fragment and from shared services. Dagger resolves them in order: model first, then view,
 * then presenter, because the view needs a model and the presenter needs both. No method here
 * carries a scope, so every request builds new objects.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyModel
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyPresenter
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SharedHelpMeReplyModule {


    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model : SharedHelpMeReplyModel,
        view: SharedHelpMeReplyView
    ) : SharedHelpMeReplyPresenter {
        // Each presenter gets its own new CompositeDisposable rather than a shared one.
        return  SharedHelpMeReplyPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SharedHelpMeReplyFragment, model : SharedHelpMeReplyModel): SharedHelpMeReplyView {
        return SharedHelpMeReplyView(context, model)
    }


    @Provides
    fun provideModel(
        context: SharedHelpMeReplyFragment,
        apiServiceHolder: APIServiceHolder,
        rxSharedPreferences: RxSharedPreferences
    ): SharedHelpMeReplyModel {
        return SharedHelpMeReplyModel(mContext = context, apiServiceHolder = apiServiceHolder, rxSharedPreferences = rxSharedPreferences)
    }

}
