/*
 * Binds the landing screen's model, view and presenter, each scoped to LandingsFragmentScope so
 * one component holds a single instance of each. The model is built from the API, fragment and
 * preferences, and the view from the fragment and that model. The presenter is built from view,
 * model and schedulers, so the view and presenter share the same model.
 */
package com.prilenix.leads.c_main.view.c_landing.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentModel;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentPresenter;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class LandingsFragmentModule {

    @Provides
    @LandingsFragmentScope
    LandingsFragmentPresenter providePresenter(
            RxSchedulers            schedulers,
            LandingsFragmentModel   model,
            LandingsFragmentView    view
    ) {
        // A new CompositeDisposable per presenter; since the presenter is scoped, one component
        // creates it once.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new LandingsFragmentPresenter(view, model, schedulers, compositeDisposable);
    }

    @Provides
    @LandingsFragmentScope
    LandingsFragmentView provideView(
            LandingsFragment        mContext,
            LandingsFragmentModel   model
    ) {
        return new LandingsFragmentView(mContext, model);
    }

    @Provides
    @LandingsFragmentScope
    LandingsFragmentModel provideModel(
            Api                         mApi,
            LandingsFragment            mContext,
            RxSharedPreferences         mPreferences
    ) {
        return new LandingsFragmentModel(mContext, mApi, mPreferences);
    }
}
