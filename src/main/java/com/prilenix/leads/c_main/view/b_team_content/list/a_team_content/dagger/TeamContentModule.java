/*
 * Builds the team-content view, model and presenter; each is marked TeamContentScope, so a
 * component makes at most one of each.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentModel;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentPresenter;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core.TeamContentView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class TeamContentModule {


    @TeamContentScope
    @Provides
    TeamContentPresenter providePresenter(RxSchedulers schedulers, TeamContentModel model, TeamContentView view) {
        // A fresh CompositeDisposable per presenter; because the presenter is scoped, one
        // container exists per component and is handed to the presenter with the view, model and
        // schedulers.
        CompositeDisposable bag = new CompositeDisposable();
        return new TeamContentPresenter(view, model, schedulers, bag);
    }

    @TeamContentScope
    @Provides
    TeamContentView provideView(TeamContentFragment mContext) {
        // The view wraps the fragment itself, the same instance the context module holds.
        return new TeamContentView(mContext);
    }

    @TeamContentScope
    @Provides
    TeamContentModel provideModel(TeamContentFragment context, RxSchedulers schedulers, Api api, RxSharedPreferences preferences, BriteDatabase database) {
        return new TeamContentModel(context, schedulers, api, preferences);
    }
}
