/*
 * Supplies the tab's model, view and presenter. The model needs the fragment plus the app-wide
 * Api, schedulers and preferences, the view takes the fragment and model, and the presenter
 * combines view, model and schedulers.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class ActiveTabModule
{
    @Provides
    ActiveTabPresenter providePresenter(RxSchedulers schedulers, ActiveTabModel model, ActiveTabView view)
    {
        // Each call makes its own CompositeDisposable, so presenters from separate calls get
        // separate containers.
        CompositeDisposable disposable = new CompositeDisposable();
        return new ActiveTabPresenter(view, model, schedulers, disposable);
    }

    @Provides
    ActiveTabView provideView(ActiveTabFragment context, ActiveTabModel model)
    {
        return new ActiveTabView(context, model);
    }

    @Provides
    ActiveTabModel provideModel(ActiveTabFragment context, Api apiService, RxSchedulers schedulers, RxSharedPreferences preferences)
    {
        return new ActiveTabModel(context, apiService, schedulers, preferences);
    }
}
