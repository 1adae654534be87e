/*
 * Provides the model, view and presenter for the bottom-image screen, and each one is cached once
 * per SocialAIBottomScope component. The model and view are both built around the injected
 * fragment. The presenter is then assembled from those same scoped instances plus the schedulers,
 * so all three objects share one fragment and one lifetime.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.core.SocialAIBottomView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialAIBottomModule {

    /**
     * Every parameter is forced with !!, so a null binding fails here with a NullPointerException.
     * Each presenter gets a fresh CompositeDisposable.
     */
    @Provides
    @SocialAIBottomScope
    fun providePresenter(
        schedulers: RxSchedulers?,
        model: SocialAIBottomModel?,
        view: SocialAIBottomView?
    ): SocialAIBottomPresenter = SocialAIBottomPresenter(
        mView = view!!,
        mModel = model!!,
        schedulers = schedulers!!,
        disposable = CompositeDisposable()
    )

    /**
     * The view is built from the same fragment instance that the model receives.
     */
    @Provides
    @SocialAIBottomScope
    fun provideView(
        context: SocialAIBottomFragment?,
        model: SocialAIBottomModel?
    ): SocialAIBottomView = SocialAIBottomView(context = context!!)

    /**
     * RxSharedPreferences is not provided by this module, so it must come from another module or
     * from AppComponent.
     */
    @Provides
    @SocialAIBottomScope
    fun provideModel(
        context: SocialAIBottomFragment?,
        rxSharedPreferences: RxSharedPreferences?
    ): SocialAIBottomModel = SocialAIBottomModel(
        mContext = context!!,
        rxSharedPreferences = rxSharedPreferences!!
    )
}
