/*
 * Supplies the account screen's view, model and presenter. The presenter takes this module's own
 * view and model bindings plus schedulers, and both the view and the model take the fragment
 * provided by AccountContextModule.
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.account.AccountFragment;
import com.prilenix.leads.d_orgs.account.core.AccountModel;
import com.prilenix.leads.d_orgs.account.core.AccountPresenter;
import com.prilenix.leads.d_orgs.account.core.AccountView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module

public class AccountModule {

    @Provides
    AccountPresenter providePresenter(RxSchedulers schedulers, AccountModel model, AccountView view) {

        // A new CompositeDisposable is created for each presenter and handed over at construction,
        // so the presenter owns the subscriptions it collects.
        CompositeDisposable disposables = new CompositeDisposable();

        return new AccountPresenter(view, model, schedulers, disposables);
    }

    @Provides
    AccountView provideView(AccountFragment context) {
        return new AccountView(context);
    }

    @Provides
    AccountModel provideModel(Api api, RxSchedulers schedulers, AccountFragment context, RxSharedPreferences preferences){
        return new AccountModel(context, api, schedulers, preferences);
    }
}
