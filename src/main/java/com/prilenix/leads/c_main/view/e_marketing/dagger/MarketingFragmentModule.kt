/*
 * Supplies the marketing screen's view, model and presenter to Dagger. The view and model are
 * built around the injected MarketingFragment, and the model also gets RxSharedPreferences. The
 * presenter is then assembled from the view, the model and the app's RxSchedulers. None of the
 * provider methods is scoped, so each request builds a fresh instance.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentModel
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentPresenter
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class MarketingFragmentModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: MarketingFragmentModel,
        view: MarketingFragmentView
    ): MarketingFragmentPresenter {
        // Each presenter gets its own new CompositeDisposable rather than a shared one.
        val compositeDisposable = CompositeDisposable()
        return MarketingFragmentPresenter(
            view,
            model,
            schedulers,
            compositeDisposable
        )
    }

    @Provides
    fun provideView(context: MarketingFragment) = MarketingFragmentView(context)

    @Provides
    fun provideModel(
        context: MarketingFragment,
        rxSharedPreferences: RxSharedPreferences
    ) = MarketingFragmentModel(context, rxSharedPreferences)

}
