/*
 * Builds the screen's view, model and presenter from the inputs each method receives. It keeps no
 * fields, so every instance behaves the same, which is what lets the component's builder
 * substitute a default one.
 */
package com.prilenix.leads.b_login.view.b_password.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.b_password.PasswordChooseFragment;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseModel;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChoosePresenter;
import com.prilenix.leads.b_login.view.b_password.core.PasswordChooseView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class PasswordChooseModule {
    /**
     * Creates a new CompositeDisposable on every call, so each presenter gets its own; because the
     * component caches the presenter, that means one per component.
     */
    @Provides
    PasswordChoosePresenter providePresenter(RxSchedulers schedulers, PasswordChooseModel model, PasswordChooseView view){
        CompositeDisposable disposable = new CompositeDisposable();
        return new PasswordChoosePresenter(view, model, schedulers, disposable);
    }



    /**
     * The view is built from the fragment alone, so it needs nothing from AppComponent.
     */
    @Provides
    PasswordChooseView provideView(PasswordChooseFragment context){
        return new PasswordChooseView(context);
    }

    /**
     * The model receives the fragment plus the Api, the RxSharedPreferences and the
     * APIServiceHolder, which come from AppComponent, and passes them on in that order.
     */
    @Provides
    PasswordChooseModel provideModel(PasswordChooseFragment context
                                   , Api api
                                   , RxSharedPreferences rxSharedPreferences
                                   , APIServiceHolder apiServiceHolder) {
        return new PasswordChooseModel(context
                                     , api
                                     , rxSharedPreferences
                                     , apiServiceHolder);
    }
}
