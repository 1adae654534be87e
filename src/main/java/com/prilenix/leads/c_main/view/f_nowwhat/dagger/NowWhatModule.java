/*
 * Declares how the screen's model, view and presenter are built, all under NowWhatScope, so each
 * is created once per component. The view is built from the same model instance, and the presenter
 * then takes that view and model together with the app's schedulers. Because the scope shares
 * instances, the presenter and the fragment work on one view object.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatModel;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatPresenter;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class NowWhatModule {

    /**
     * A new CompositeDisposable is made per presenter, so the presenter owns its own
     * subscriptions.
     */
    @Provides
    @NowWhatScope
    NowWhatPresenter providePresenter(RxSchedulers rxSchedulers, NowWhatModel nowWhatModel, NowWhatView nowWhatView) {
        CompositeDisposable disposable = new CompositeDisposable();
        return new NowWhatPresenter(nowWhatView, nowWhatModel, rxSchedulers, disposable);
    }

    @Provides
    @NowWhatScope
    NowWhatView provideView(NowWhatFragment context, NowWhatModel nowWhatModel) {
        return new NowWhatView(context, nowWhatModel);
    }

    @Provides
    @NowWhatScope
    NowWhatModel provideModel(Api api, NowWhatFragment context, RxSharedPreferences rxSharedPreferences, APIServiceHolder apiServiceHolder) {
        return new NowWhatModel(context, api, rxSharedPreferences, apiServiceHolder);
    }
}
