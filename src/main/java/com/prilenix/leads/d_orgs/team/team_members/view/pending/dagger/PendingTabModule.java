/*
 * Declares how the pending-tab model, view and presenter are built, each under PendingTabScope so
 * that one component keeps a single copy of each. The model takes the fragment and app services,
 * the view takes the fragment and model, and the presenter takes the view, model, schedulers and a
 * disposable container. These dependencies force the creation order model, view, presenter.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class PendingTabModule {

    @PendingTabScope
    @Provides
    PendingTabPresenter providePresenter(RxSchedulers scheduler, PendingTabModel model, PendingTabView view){
        // Each presenter gets its own new CompositeDisposable, so its subscriptions are never
        // mixed with those of another component's presenter.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new PendingTabPresenter(view,model,scheduler,compositeDisposable);
    }

    @PendingTabScope
    @Provides
    PendingTabView provideView(PendingTabFragment context, PendingTabModel model){
        return new PendingTabView(context,model);
    }

    @PendingTabScope
    @Provides
    PendingTabModel provideModel(PendingTabFragment fragment, Api apiService, RxSchedulers schedulers, RxSharedPreferences preferences){
        return new PendingTabModel(fragment,apiService,schedulers,preferences);
    }

}
