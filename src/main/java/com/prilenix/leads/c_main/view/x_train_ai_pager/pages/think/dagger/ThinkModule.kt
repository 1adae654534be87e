/*
 * Supplies the think page's model, view and presenter to the component. The model is built from
 * the fragment, Api and preferences, the view wraps the fragment and a model, and the presenter
 * joins view, model and schedulers. None of these methods carries a scope, so Dagger calls them
 * again for each request.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkPresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core.ThinkView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ThinkModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: ThinkModel,
        view: ThinkView
    ): ThinkPresenter {
        // Each presenter gets its own new CompositeDisposable, so its subscriptions are held apart
        // from any other instance.
        val disposable = CompositeDisposable()
        return ThinkPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: ThinkFragment, model: ThinkModel): ThinkView {
        return ThinkView(context, model)
    }

    @Provides
    fun provideModel(api: Api, context: ThinkFragment, rxSharedPreferences: RxSharedPreferences): ThinkModel {
        return ThinkModel(context, api, rxSharedPreferences)
    }
}
