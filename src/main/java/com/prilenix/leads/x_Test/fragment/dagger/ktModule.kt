/*
 * Dagger module that builds the fragment's model, view and presenter. The view needs the model,
 * and the presenter needs both the view and the model, so Dagger resolves the model first. No
 * provider has a scope, so every injection request builds new instances.
 */
package com.prilenix.leads.x_Test.fragment.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.x_Test.fragment.core.ktModel
import com.prilenix.leads.x_Test.fragment.core.ktPresenter
import com.prilenix.leads.x_Test.fragment.core.ktView
import com.prilenix.leads.x_Test.fragment.ktFragment
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ktModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ktModel, view: ktView): ktPresenter {
        // Each presenter gets its own new CompositeDisposable to hold its subscriptions.
        val disposable = CompositeDisposable()
        return ktPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: ktFragment?, model: ktModel?): ktView {
        return ktView(context!!, model!!)
    }

    @Provides
    fun provideModel(api: Api?, context: ktFragment?, rxSharedPreferences: RxSharedPreferences?): ktModel {
        return ktModel(context!!, api!!, rxSharedPreferences)
    }

}
