/*
 * Declares how the screen's view, model and presenter are built, all in EmailChooseScope so each
 * is made once per component. The view and model take the fragment. The presenter is assembled
 * from the scoped view and model plus the schedulers shared from the AppComponent.
 */
package com.prilenix.leads.b_login.view.a_email.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.b_login.view.a_email.EmailChooseFragment;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseModel;
import com.prilenix.leads.b_login.view.a_email.core.EmailChoosePresenter;
import com.prilenix.leads.b_login.view.a_email.core.EmailChooseView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class EmailChooseModule {

    @Provides
    @EmailChooseScope
    EmailChoosePresenter providePresenter(RxSchedulers schedulers, EmailChooseModel model, EmailChooseView view) {
        // Each presenter gets its own new CompositeDisposable, so its subscriptions are not shared
        // with any other presenter instance.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new EmailChoosePresenter(view, model, schedulers, compositeDisposable);
    }

    @Provides
    @EmailChooseScope
    EmailChooseView provideView(EmailChooseFragment context) {
        return new EmailChooseView(context);
    }

    @Provides
    @EmailChooseScope
    EmailChooseModel provideModel(EmailChooseFragment context, Api apiService, RxSharedPreferences rxPreferences) {
        return new EmailChooseModel(context, apiService, rxPreferences);
    }
}
