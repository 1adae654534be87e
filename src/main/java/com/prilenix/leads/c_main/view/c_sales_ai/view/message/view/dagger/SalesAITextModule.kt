/*
 * Supplies the text page's model, view and presenter to Dagger; none of the methods is scoped, so
 * each injection builds new instances. Every argument is declared nullable but dereferenced with
 * !!, so a null binding fails at provision time.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextModel
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesAITextModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers?,
        model: SalesAITextModel?,
        view: SalesAITextView?
    ): SalesAITextPresenter {
        // Each presenter gets its own CompositeDisposable for its subscriptions.
        val disposable = CompositeDisposable()
        return SalesAITextPresenter(view!!, model!!, schedulers, disposable)
    }

    @Provides
    fun provideView(context: SalesAITextFragment?, model: SalesAITextModel?): SalesAITextView {
        return SalesAITextView(context!!)
    }

    @Provides
    fun provideModel(api: Api?, context: SalesAITextFragment?, rxSharedPreferences: RxSharedPreferences?): SalesAITextModel {
        // The model receives the fragment both to reach its activity and to forward error display
        // calls to it.
        return SalesAITextModel(context!!, api!!, rxSharedPreferences)
    }
}
