/*
 * Supplies the share screen's model, view and presenter, with the fragment passed into both the
 * model and the view, and the presenter wired from the view, the model, RxSchedulers and its own
 * CompositeDisposable. The fragment, RxSchedulers, RxSharedPreferences and Api are not provided
 * here, so the component's other sources must bind them. None of the methods carries a scope
 * annotation, so Dagger calls each provider again for every request.
 */
package com.prilenix.leads.f_share.Social.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.f_share.Social.ShareSocialFragment
import com.prilenix.leads.f_share.Social.core.ShareSocialModel
import com.prilenix.leads.f_share.Social.core.ShareSocialPresenter
import com.prilenix.leads.f_share.Social.core.ShareSocialView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ShareSocialModule {

    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: ShareSocialModel,
            view: ShareSocialView
    ): ShareSocialPresenter {
        // A new CompositeDisposable is created per presenter, so its subscriptions are held apart
        // from any other presenter's.
        return ShareSocialPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: ShareSocialFragment): ShareSocialView {
        return ShareSocialView(context)
    }

    @Provides
    fun provideModel(
        context: ShareSocialFragment,
        rxSharedPreferences: RxSharedPreferences,
        api: Api
    ): ShareSocialModel {
        return ShareSocialModel(context, rxSharedPreferences, api)
    }

}
