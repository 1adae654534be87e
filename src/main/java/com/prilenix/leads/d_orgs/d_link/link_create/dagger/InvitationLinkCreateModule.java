/*
 * Builds the screen's view, model and presenter from the fragment and the app-wide services, with
 * Dagger feeding each method's parameters from other providers. The module keeps no fields, so any
 * instance behaves the same, which lets the builder create one by default.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateModel;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreatePresenter;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class InvitationLinkCreateModule {

    @Provides
    InvitationLinkCreatePresenter providePresenter(RxSchedulers rxSchedulers, InvitationLinkCreateModel model, InvitationLinkCreateView view) {
        // Each presenter gets its own new CompositeDisposable, so disposables are not shared
        // between presenters built from this module.
        CompositeDisposable disposable = new CompositeDisposable();
        return new InvitationLinkCreatePresenter(view,
                model, rxSchedulers,  disposable);
    }

    @Provides
    InvitationLinkCreateView provideView(InvitationLinkCreateFragment context) {
        return new InvitationLinkCreateView(context);
    }

    @Provides
    InvitationLinkCreateModel provideModel(InvitationLinkCreateFragment context, Api api, BriteDatabase dbBriteDatabase, RxSharedPreferences rxSharedPreferences) {
        // Parameters arrive as api then database, but the model constructor takes the database
        // before the api.
        return new InvitationLinkCreateModel(context,
                dbBriteDatabase, api, rxSharedPreferences);
    }
}
