/*
 * Builds the team screen's view, model and presenter from the fragment and from app-level
 * dependencies. The presenter receives the view and model it is given, so which instances it
 * shares with the fragment depends on how the component supplies them.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.TeamFragment;
import com.prilenix.leads.d_orgs.team.core.TeamModel;
import com.prilenix.leads.d_orgs.team.core.TeamPresenter;
import com.prilenix.leads.d_orgs.team.core.TeamView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class TeamModule {

    @Provides
    TeamPresenter providePresenter(RxSchedulers rxSchedulers,
                                   TeamModel model,
                                   TeamView view){
        // A new CompositeDisposable is made for each presenter built, so presenters never share
        // one.
        CompositeDisposable disposable=new CompositeDisposable();
        return new TeamPresenter(view,model,rxSchedulers,disposable);
    }

    @Provides
    TeamView provideView(TeamFragment context ){
        // The view is built straight from the fragment, with no further dependencies.
        return new TeamView(context);
    }


    @Provides
    TeamModel provideModel(Api api,
                            RxSchedulers rxSchedulers,
                            TeamFragment context,
                            RxSharedPreferences preferences){
        // Note that the constructor's argument order (context, api, schedulers, preferences)
        // differs from this method's parameter order.
        return new TeamModel(context,api,rxSchedulers,preferences);
    }







}
