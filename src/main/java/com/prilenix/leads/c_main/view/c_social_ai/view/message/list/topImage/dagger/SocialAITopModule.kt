/*
 * Supplies the top-image screen's model, view and presenter, each cached once per SocialAITopScope
 * component; the presenter is assembled from the view and model provided here plus the schedulers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.core.SocialAITopView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialAITopModule {

    @SocialAITopScope
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: SocialAITopModel,
        view: SocialAITopView
    ): SocialAITopPresenter {
        // A fresh CompositeDisposable for each presenter keeps its subscriptions apart from those
        // of other screens.
        val disposable = CompositeDisposable()
        return SocialAITopPresenter(view, model, schedulers, disposable)
    }

    @SocialAITopScope
    @Provides
    fun provideView(context: SocialAITopFragment, model: SocialAITopModel): SocialAITopView {
        return SocialAITopView(context)
    }

    @SocialAITopScope
    @Provides
    fun provideModel(
        context: SocialAITopFragment,
        rxSharedPreferences: RxSharedPreferences
    ):
            SocialAITopModel {
        // Built with the fragment and the injected RxSharedPreferences; because of the scope, the
        // view and the presenter share this single instance.
        return SocialAITopModel(context, rxSharedPreferences)
    }

}
