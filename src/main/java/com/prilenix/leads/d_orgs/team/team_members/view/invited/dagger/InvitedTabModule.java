/*
 * Holds the recipes for the tab's model, view and presenter. The model is built from the fragment
 * and the app-level services. The view is built from the fragment and the model, and the presenter
 * from the view, the model, the schedulers and a disposable container of its own.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class InvitedTabModule {

    @Provides
    InvitedTabPresenter providePresenter(RxSchedulers rxSchedulers, InvitedTabModel model, InvitedTabView view){
        // A fresh CompositeDisposable per presenter means no other object shares or clears its
        // subscriptions; it is created here rather than injected.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new InvitedTabPresenter(view, model, rxSchedulers, compositeDisposable);
    }

    @Provides
    InvitedTabView provideView(InvitedTabFragment context, InvitedTabModel model){
        return new InvitedTabView(context, model);
    }

    @Provides
    InvitedTabModel provideModel(InvitedTabFragment context, Api api, RxSchedulers rxSchedulers, RxSharedPreferences rxSharedPreferences){
        return new InvitedTabModel(context, api, rxSchedulers, rxSharedPreferences);
    }
}
