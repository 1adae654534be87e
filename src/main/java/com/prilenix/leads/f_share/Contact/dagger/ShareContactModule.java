/*
 * Builds the view, model and presenter of the share-contact screen, each marked ShareContactScope
 * so one component holds one of each. The presenter is assembled from the other two plus the
 * schedulers. The model also takes preferences and the Api from the parent component.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_share.Contact.ShareContactFragment;
import com.prilenix.leads.f_share.Contact.core.ShareContactModel;
import com.prilenix.leads.f_share.Contact.core.ShareContactPresenter;
import com.prilenix.leads.f_share.Contact.core.ShareContactView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class ShareContactModule {
    @ShareContactScope
    @Provides
    ShareContactPresenter providePresenter(
            RxSchedulers schedulers,
            ShareContactModel model,
            ShareContactView view
    ) {
        // Each presenter gets its own new CompositeDisposable, passed in rather than shared, so
        // presenters from different components keep separate subscription sets.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        ShareContactPresenter presenter = new ShareContactPresenter(
                view,
                model,
                schedulers,
                compositeDisposable
        );
        return presenter;
    }

    @ShareContactScope
    @Provides
    ShareContactView provideView(ShareContactFragment context) {
        return new ShareContactView(context);
    }

    @ShareContactScope
    @Provides
    ShareContactModel provideModel(
            ShareContactFragment context,
            RxSharedPreferences rxSharedPreferences,
            Api apiService
    ) {
        return new ShareContactModel(context, rxSharedPreferences, apiService);
    }

}
