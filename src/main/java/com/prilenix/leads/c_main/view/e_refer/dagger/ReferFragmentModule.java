/*
 * Tells Dagger how to build the refer screen's presenter, view and model. The model takes the
 * upline API from the service holder. The presenter takes the model, the view and the schedulers,
 * plus its own disposable container.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentModel;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentPresenter;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class ReferFragmentModule {

    @Provides
    ReferFragmentPresenter providePresenter(
                                            RxSchedulers rxSchedulers,
                                            ReferFragmentModel mModel,
                                            ReferFragmentView mView) {

        // Every presenter gets a new CompositeDisposable. The click and fetch subscriptions made
        // in init are added to it, so they are tied to this presenter alone.
        CompositeDisposable compositeDisposable =  new CompositeDisposable();
        return new ReferFragmentPresenter(mView, mModel, rxSchedulers, compositeDisposable);
    }

    @Provides
    ReferFragmentView provideView(ReferFragment coreContext) {
        return new ReferFragmentView(coreContext);
    }

    @Provides
    ReferFragmentModel provideModel(APIServiceHolder apiServiceHolder,
                                 ReferFragment fragment,
                                 RxSharedPreferences rxSharedPreferences) {
        // Only the upline API is taken out of the holder; the model never sees the holder itself.
        return new ReferFragmentModel(fragment, apiServiceHolder.apiUpline(), rxSharedPreferences);
    }

}
