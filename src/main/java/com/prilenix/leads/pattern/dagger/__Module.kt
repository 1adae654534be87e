/*
 * Builds __Model, __View and __Presenter for __Fragment. The model and view depend on the
 * fragment, and the presenter combines view, model and schedulers.
 */
package com.prilenix.leads.pattern.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.pattern.__Fragment
import com.prilenix.leads.pattern.core.__Model
import com.prilenix.leads.pattern.core.__Presenter
import com.prilenix.leads.pattern.core.__View
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class __Module {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers?,
        model: __Model?,
        view: __View?,
    ): __Presenter {
        // Unscoped providers build a new object per request, so the presenter gets its own
        // disposable and a separate model instance.
        val disposable = CompositeDisposable()
        return __Presenter(view!!, model!!, schedulers, disposable)
    }

    @Provides
    fun provideView(
        context: __Fragment?,
        model: __Model?,
    ): __View {
        return __View(context!!, model)
    }

    @Provides
    fun provideModel(
        api: Api?,
        context: __Fragment?,
        rxSharedPreferences: RxSharedPreferences?,
    ): __Model {
        return __Model(context!!, api!!, rxSharedPreferences)
    }
}
