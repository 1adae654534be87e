/*
 * Dagger module that builds the home screen's model, view and presenter. The model is made from
 * the fragment, the API service holder and reactive preferences. The view is made from the
 * fragment and a model, and the presenter from view, model, schedulers and a disposable container.
 */
package com.prilenix.leads.c_main.view.a_home.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.a_home.HomeFragment
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentModel
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentPresenter
import com.prilenix.leads.c_main.view.a_home.core.HomeFragmentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class HomeFragmentModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: HomeFragmentModel,
        view: HomeFragmentView
    ) : HomeFragmentPresenter {
        // A new CompositeDisposable is created for each presenter and handed only to it, so no
        // other object shares its subscriptions.
        val disposable = CompositeDisposable()
        return HomeFragmentPresenter(
            view,
            model,
            schedulers,
            disposable
        )
    }

    @Provides
    fun provideView(
        context: HomeFragment,
        model: HomeFragmentModel
    ) : HomeFragmentView {
        return HomeFragmentView(context, model)
    }

    /**
     * None of these methods is scoped, so each request for a model builds a new one, and the view
     * and presenter each receive their own HomeFragmentModel.
     */
    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: HomeFragment,
        rxSharedPreferences: RxSharedPreferences
    ) : HomeFragmentModel {
        return HomeFragmentModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
