/*
 * Supplies SocialPagerComponent with the pager's presenter, view and model, each scoped so that
 * one component builds it only once. The model is shared: provideView and providePresenter both
 * receive the one scoped SocialPagerModel, which is built from the fragment, the API service
 * holder and the preferences. Schedulers, the fragment and the other inputs come from the
 * component's other sources.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerModel
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerPresenter
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialPagerModule {

    /**
     * Scoped to the component, so the fragment gets one presenter with its own CompositeDisposable.
     */
    @Provides
    @SocialPagerScope
    fun providePresenter(schedulers: RxSchedulers, model: SocialPagerModel, view: SocialPagerView): SocialPagerPresenter {
        // A new CompositeDisposable per presenter, so its subscriptions are not shared with any
        // other graph.
        val disposable = CompositeDisposable()
        return SocialPagerPresenter(view, model, schedulers, disposable)
    }

    /**
     * The model passed here is the presenter's own: SocialPagerModel is scoped, so one component
     * builds it once.
     */
    @Provides
    @SocialPagerScope
    fun provideView(context: SocialPagerFragment, model: SocialPagerModel): SocialPagerView {
        return SocialPagerView(context, model)
    }

    /**
     * Because this binding is scoped, the instance given to provideView is the same one
     * providePresenter receives.
     */
    @Provides
    @SocialPagerScope
    fun provideModel(apiServiceHolder: APIServiceHolder, context: SocialPagerFragment, rxSharedPreferences: RxSharedPreferences): SocialPagerModel {
        return SocialPagerModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
