/*
 * Builds the model, view and presenter, making a new object on each call. The parameters define
 * the dependency graph: the model needs the API service, the fragment and the reactive
 * preferences; the view needs the fragment and the model; and the presenter needs the schedulers,
 * the model and the view.
 */
package com.prilenix.leads.c_main.view.b_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_content.TeamContentPagerFragment;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerModel;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class TeamContentPagerModule {

    @Provides
    TeamContentPagerPresenter providePresenter(RxSchedulers schedulers,
                                            TeamContentPagerModel model,
                                            TeamContentPagerView view) {

        // Each presenter gets its own new CompositeDisposable, so no two presenters share a
        // subscription container.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new TeamContentPagerPresenter(view, model, schedulers, compositeDisposable);
    }

    @Provides
    TeamContentPagerView provideView(TeamContentPagerFragment context, TeamContentPagerModel model) {
        return new TeamContentPagerView(context, model);
    }

    @Provides
    TeamContentPagerModel provideModel(Api api, TeamContentPagerFragment context, RxSharedPreferences rxSharedPreferences) {
        // The constructor takes the fragment first, ahead of the API service and preferences,
        // which is not the order of this method's parameters.
        return new TeamContentPagerModel(context, api, rxSharedPreferences);
    }
}
