/*
 * Supplies the original page's presenter, view and model to OriginalComponent, each built once per
 * component under OriginalScope. The fragment, Api, RxSharedPreferences and RxSchedulers come from
 * the component's other sources. Dagger builds the model first, then the view, then the presenter,
 * so the presenter receives that same view and model.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core.OriginalView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class OriginalModule {

    @Provides
    @OriginalScope
    fun providePresenter(schedulers: RxSchedulers, model: OriginalModel, view: OriginalView): OriginalPresenter {
        // Each presenter gets its own new CompositeDisposable, which under the scope means one per
        // component graph.
        val disposable = CompositeDisposable()
        return OriginalPresenter(view, model, schedulers, disposable)
    }

    @Provides
    @OriginalScope
    fun provideView(context: OriginalFragment, model: OriginalModel): OriginalView {
        return OriginalView(context, model)
    }

    /**
     * Scoped: the view and the presenter receive the same OriginalModel instance, so state set
     * on one is visible to the other.
     */
    @Provides
    @OriginalScope
    fun provideModel(api: Api, context: OriginalFragment, rxSharedPreferences: RxSharedPreferences): OriginalModel {
        return OriginalModel(context, api, rxSharedPreferences)
    }
}
